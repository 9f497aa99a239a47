/*
 * Animates the type-1 download image and opens GameState.appOtpUrl through the platform's URI
 * handler when that string is not empty.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * Opens the link held in GameState.appOtpUrl from the type-1 layout.
 */
class OpenDownloadListener extends ClickListener {
    final private ConfirmPopup owner;
    private final Image img3;
    OpenDownloadListener(ConfirmPopup owner, Image img3) {

        this.img3 = img3;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Dips from the popup's 0.72 rest scale to 0.62 and back, 0.03 s each way, so the image
        // ends at its original size.
        img3.addAction(Actions.sequence(Actions.scaleTo(0.62f,0.62f,0.03f),Actions.scaleTo(0.72f,0.72f,0.03f)));
        // With an empty URL only the animation plays and nothing is opened.
        if(!GameState.appOtpUrl.equals("")){
            Gdx.net.openURI(GameState.appOtpUrl);
        }
    }
}
