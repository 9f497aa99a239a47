package pl86.dovo.game.popup6;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * OTP app image: bounces back to its resting scale and opens the link in GameState.appOtpUrl; an
 * empty link opens nothing.
 */
class OpenOtpAppListener extends ClickListener {
    final ConfirmPopup popup;
    final Image image;
    final float restScale;

    OpenOtpAppListener(ConfirmPopup popup, Image image, float restScale) {
        this.popup = popup;
        this.image = image;
        this.restScale = restScale;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(Actions.sequence(Actions.scaleTo(restScale - 0.1f, restScale - 0.1f, 0.03f), Actions.scaleTo(restScale, restScale, 0.03f)));
        if (!GameState.appOtpUrl.equals("")) Gdx.net.openURI(GameState.appOtpUrl);
    }
}
