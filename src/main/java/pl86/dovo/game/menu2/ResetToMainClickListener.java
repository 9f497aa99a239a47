/*
 * On a click, tears down the same jackpot, popup, slot and board singletons as the delayed exit
 * and sends a logout request over BaseGame.session. It then resets the pause, active and event
 * flags, switches to the home LoginScreen as SANH_SCREEN, plays sound effect 0 and finally
 * dismisses the owner's overlays.
 */
package pl86.dovo.game.menu2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.common.GameState;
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
import pl86.dovo.game.model.PacketFactory;

class ResetToMainClickListener extends ClickListener {
    final GameScreen owner;

    ResetToMainClickListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        JackpotPanel2.destroyInstance();
        JackpotPercentBar.release();
        JackpotCarousel.dismiss();
        WinnersPopup.dismiss();
        HelpPopup.close();
        ResultPopup.close();
        SlotGameGroup.destroyInstance();
        SlotScreen.destroy();
        GameBoard.release();
        // The logout packet goes out after the teardown and before the flags change and the screen
        // switches.
        BaseGame.session.send(PacketFactory.buildLogoutRequest());
        DovoGame.isPaused = false;
        DovoGame.isActive = false;
        GameState.eventActive = true;
        owner.game.showScreen(new LoginScreen(owner.game), ScreenType.SANH_SCREEN);
        AudioManager.INSTANCE.playEffect(0);
        // Overlays are dismissed last, after the new screen has already been requested.
        owner.dismissOverlays();
    }
}
