/*
 * Handles the download image of the turn-on dialog by pulsing the image and opening
 * GameState.appOtpUrl through Gdx.net.openURI.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class DownloadLinkListener extends ClickListener {
    final OtpConfirmDialog dialog;
    final Image downloadImage;

    DownloadLinkListener(OtpConfirmDialog dialog, Image downloadImage) {
        this.dialog = dialog;
        this.downloadImage = downloadImage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Dips from the resting scale of 0.72 that the dialog sets to 0.62 and back, over 0.06 s
        // in total. Ending at 0.72 keeps the image at its laid-out size.
        downloadImage.addAction(Actions.sequence(Actions.scaleTo(0.62f, 0.62f, 0.03f), Actions.scaleTo(0.72f, 0.72f, 0.03f)));
        // An empty appOtpUrl opens nothing, but the pulse still plays.
        if (!GameState.appOtpUrl.equals("")) {
            Gdx.net.openURI(GameState.appOtpUrl);
        }
    }
}
