/*
 * Click handler for the first transparent strip of LineupScreen, from x 0 to 399. It runs the base
 * click handling, disables the game screen's bottom area, then reports slot index 0.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SlotZeroClickListener extends ClickListener {
    final LineupScreen lineupScreen;
    final SlotScreen gameScreen;

    SlotZeroClickListener(LineupScreen lineupScreen, SlotScreen gameScreen) {
        this.lineupScreen = lineupScreen;
        this.gameScreen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        gameScreen.setBottomEnabled(false);
        lineupScreen.onSlotSelected(0);
    }
}
