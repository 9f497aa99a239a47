/*
 * On a click, tears down the jackpot, popup, slot and board singletons, shows a popup with empty
 * texts and switches to the home LoginScreen as SANH_SCREEN. Meanwhile a zero-delay timer task
 * runs the server version check on a later timer pass, not inside this call.
 */
package pl86.dovo.game.menu2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.home.options.LoginScreen;
import pl86.dovo.game.jackpot.HelpPopup;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.WinnersPopup;
import pl86.dovo.game.b.banner.SlotGameGroup;
import pl86.dovo.game.egypt.SlotScreen;
import pl86.dovo.game.levelselect.GameBoard;

class DelayedExitClickListener extends ClickListener {
    final GameScreen owner;

    DelayedExitClickListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Scheduling comes first but only queues the task, and nothing in clicked waits for the
        // check to finish.
        DelayedExitTimerTask task = new DelayedExitTimerTask(this);
        Timer.schedule(task, 0.0F);
        JackpotPanel2.destroyInstance();
        JackpotPercentBar.release();
        JackpotCarousel.dismiss();
        WinnersPopup.dismiss();
        HelpPopup.close();
        ResultPopup.close();
        SlotGameGroup.destroyInstance();
        SlotScreen.destroy();
        GameBoard.release();
        owner.dialog.showPopup("", "", null, false, false, true);
        owner.game.showScreen(new LoginScreen(owner.game), ScreenType.SANH_SCREEN);
    }
}
