/*
 * Clicking the header logo leaves for the home screen. A 0.2 s scale pulse is queued on the logo.
 * Then the static jackpot widgets are torn down, the GameBoard singleton is reset, a new
 * HomeScreen is shown and a sound effect is played.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

class LogoClickListener extends ClickListener {
    final HomeHeader header;
    final BaseGame game;

    LogoClickListener(HomeHeader header, BaseGame game) {
        this.header = header;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        header.logoImage.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .1f), Actions.scaleTo(1f, 1f,.1f)));
        try {
            // Any exception in these teardown calls skips every step after it, including
            // showScreen, and is only printed.
            JackpotCarousel.dismiss();
            JackpotPanel2.destroyInstance();
            ResultPopup.close();
            WinnersPopup.dismiss();
            // This HelpPopup is the one imported from the jackpot package, not this package's
            // HelpPopup.
            HelpPopup.close();
            JackpotPercentBar.release();
            GameBoard.getInstance().reset();
            game.showScreen(new HomeScreen(game), ScreenType.HOME_SCREEN);
            AudioManager.INSTANCE.playEffect(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
