/*
 * Click handler for the download image in a type 1 transfer popup.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * Download image for type 1. It bounces, then opens the link held in GameState.appOtpUrl.
 */
class OpenDownloadLinkListener extends ClickListener{

    final TransferPopup popup;
    final Image image;

    OpenDownloadLinkListener(TransferPopup popup, Image appDownload) {
        this.popup = popup;
        this.image = appDownload;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        // TransferPopup rests this image at scale 0.72, so the bounce dips to 0.62 and returns to
        // 0.72 rather than to 1. If that resting scale changes, this one must change too.
        image.addAction(Actions.sequence(Actions.scaleTo(0.62f, 0.62f, 0.03f), Actions.scaleTo(0.72f, 0.72f, 0.03f)));
        // An empty URL skips openURI, leaving only the bounce.
        if (!GameState.appOtpUrl.equals("")) Gdx.net.openURI(GameState.appOtpUrl);
    }
}
