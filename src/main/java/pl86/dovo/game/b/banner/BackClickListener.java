/*
 * Handles the back button on the lineup screen. After the base click handling, it closes the
 * jackpot carousel, panel, result, winners and help popups and the percent bar. It then resets the
 * shared slot game group, switches to a new home screen and plays sound effect 0.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.jackpot.HelpPopup;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.WinnersPopup;

class BackClickListener extends ClickListener {
    final LineupScreen lineupScreen;
    final BaseGame game;

    BackClickListener(LineupScreen lineupScreen, BaseGame game) {
        this.lineupScreen = lineupScreen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The teardown calls run before showScreen, so the home screen is built only after the
        // jackpot singletons and the slot game state have been closed or reset.
        JackpotCarousel.dismiss();
        JackpotPanel2.destroyInstance();
        ResultPopup.close();
        WinnersPopup.dismiss();
        HelpPopup.close();
        JackpotPercentBar.release();

        SlotGameGroup.getInstance().resetGame();

        game.showScreen(new HomeScreen(game), ScreenType.HOME_SCREEN);
        AudioManager.INSTANCE.playEffect(0);
    }
}
