/*
 * Handles a click on the header's center logo: it pulses the logo, closes the jackpot overlays
 * held in static state, resets the SlotScreen instance, then shows a new HomeScreen and plays
 * sound effect 0.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.HelpPopup;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.WinnersPopup;

class LogoClickListener extends ClickListener {

    final HomeHeader header;
    final BaseGame app;

    LogoClickListener(HomeHeader header, BaseGame app){
        this.header = header;
        this.app =app;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        header.logo.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.1f), Actions.scaleTo(1.0f,1.0f,0.1f)));
        // All steps share one try block, so if any close or reset throws, the later steps are
        // skipped, including the screen switch and the sound. The error is only printed, while the
        // pulse, queued before the try, still plays.
        try{
            JackpotCarousel.dismiss();

            JackpotPanel2.destroyInstance();
            ResultPopup.close();
            WinnersPopup.dismiss();
            HelpPopup.close();
            JackpotPercentBar.release();
            SlotScreen.getInstance().reset();
            app.showScreen(new HomeScreen(app), ScreenType.HOME_SCREEN);
            AudioManager.INSTANCE.playEffect(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
