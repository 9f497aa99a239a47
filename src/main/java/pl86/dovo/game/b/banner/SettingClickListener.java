/*
 * Handles the setting icon: after the base click handling, it shows the game screen's popup panel,
 * passing true for both arguments of show.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener extends ClickListener {
    final LineupScreen lineupScreen;
    final SlotScreen gameScreen;

    SettingClickListener(LineupScreen lineupScreen, SlotScreen gameScreen) {
        this.lineupScreen = lineupScreen;
        this.gameScreen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        gameScreen.popupPanel.show(true, true);
    }
}
