/*
 * Handles the exit button of the reel screen. It resets the shared ReelScreen singleton, which
 * outlives any one ReelGameScreen, before asking the game to show a newly built HomeScreen.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.screens.HomeScreen;

class ExitClickListener extends ClickListener {
    final ReelGameScreen screen;

    ExitClickListener(ReelGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ReelScreen.getInstance().reset();
        screen.game.showScreen(new HomeScreen(screen.game), ScreenType.IOS_HOME_SCREEN);
    }
}
