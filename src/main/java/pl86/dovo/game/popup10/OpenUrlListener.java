/*
 * Handles a button in OtpConfirmDialog: it plays a fast press bounce on the button image, then
 * opens GameState.appOtpUrl through Gdx.net, which hands the URI to the platform.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class OpenUrlListener extends ClickListener {

    final OtpConfirmDialog owner;
    final Image image;

    OpenUrlListener(OtpConfirmDialog owner, Image image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The image goes down to 80% over 0.03 s and back over 0.03 s, 0.06 s in all; the bounce
        // plays even when no URL is set.
        image.addAction(sequence(scaleTo(0.8f, 0.8f, .03f), scaleTo(1f, 1f, .03f)));
        // When the URL is empty, openURI is skipped and the click only animates.
        if (!GameState.appOtpUrl.equals("")) {
            Gdx.net.openURI(GameState.appOtpUrl);
        }
    }
}
