/*
 * Click handler for the third transparent strip of LineupScreen, from x 982 to 1438. It runs the
 * base click handling, disables the game screen's bottom area, then reports slot index 2.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SlotTwoClickListener extends ClickListener {
    final LineupScreen lineupScreen;
    final SlotScreen gameScreen;

    SlotTwoClickListener(LineupScreen lineupScreen, SlotScreen gameScreen) {
        this.lineupScreen = lineupScreen;
        this.gameScreen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        gameScreen.setBottomEnabled(false);
        lineupScreen.onSlotSelected(2);
    }
}
