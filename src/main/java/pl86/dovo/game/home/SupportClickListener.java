package pl86.dovo.game.home;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * A tap pulses otpIcon, then routes appOtpUrl either to the platform browser or to the in-game
 * support panel.
 */
class SupportClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    SupportClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        bottomMenu.otpIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        try {
            // A web address opens in the browser, anything else is shown in-game
            if (!GameState.appOtpUrl.equals("") && GameState.appOtpUrl.contains("http")) {
                // The check is a plain substring test, so "http" anywhere in the label sends the
                // whole text to Gdx.net.openURI.
                Gdx.net.openURI(GameState.appOtpUrl);
            } else {
                // Empty labels also land here. The values 100, 770 and true are passed to
                // showSupportPanel unchanged.
                callbacks.showSupportPanel(GameState.appOtpUrl, 100, 770, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
