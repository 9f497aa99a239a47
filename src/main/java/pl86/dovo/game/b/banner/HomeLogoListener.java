/*
 * Click handler for the header logo that returns to the home screen: after a press animation it
 * tears down the jackpot carousel, panel, popups and percent bar, resets the shared SlotGameGroup,
 * then shows a new HomeScreen and plays a sound effect.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.WinnersPopup;

class HomeLogoListener extends ClickListener {
    final HomeHeader header;

    final BaseGame game;

    HomeLogoListener(HomeHeader homeHeader, BaseGame baseGame) {
        this.header = homeHeader;
        game = baseGame;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        header.logoImage.addAction(Actions.sequence(
            Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)
        ));
        // Steps run in order inside one try, so an exception in any teardown call skips the rest,
        // including the screen switch, and is only printed.
        try {
            JackpotCarousel.dismiss();
            JackpotPanel2.destroyInstance();
            ResultPopup.close();
            WinnersPopup.dismiss();
            pl86.dovo.game.jackpot.HelpPopup.close();
            JackpotPercentBar.release();
            SlotGameGroup.getInstance().resetGame();
            // Teardown and reset come first, so these singletons are cleared before the HomeScreen
            // is created.
            game.showScreen(new HomeScreen(game), ScreenType.HOME_SCREEN);
            AudioManager.INSTANCE.playEffect(0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
