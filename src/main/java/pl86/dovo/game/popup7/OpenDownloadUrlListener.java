/*
 * Click handler for the download image in a type 2 transfer popup, where the image sits at its
 * natural scale.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * Download image for type 2. It bounces back to scale 1 and opens GameState.appOtpUrl.
 */
class OpenDownloadUrlListener extends ClickListener {

    final TransferPopup popup;
    final Image image;

    OpenDownloadUrlListener(TransferPopup popup, Image downloadRegistryButton) {
        this.popup = popup;
        this.image = downloadRegistryButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The bounce goes 0.03 s to 0.8, then 0.03 s back to 1, which matches the unscaled image.
        // The pivot is the centre origin set by TransferPopup.
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.03f), Actions.scaleTo(1f, 1f, 0.03f)));
        // With an empty GameState.appOtpUrl nothing is opened.
        if (!GameState.appOtpUrl.equals("")) Gdx.net.openURI(GameState.appOtpUrl);
    }
}
