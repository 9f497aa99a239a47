/*
 * Animates the type-2 download image and opens GameState.appOtpUrl through Gdx.net when that URL
 * is set.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * Opens the link held in GameState.appOtpUrl from the type-2 layout.
 */
class OpenStoreListener extends ClickListener {
    final private ConfirmPopup owner;
    private final Image image;
    OpenStoreListener(ConfirmPopup owner, Image image) {

        this.image = image;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Goes from 1 to 0.8 and back, matching this image's unscaled size; the type-1 image rests
        // at 0.72 instead.
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.03f),Actions.scaleTo(1f,1f,0.03f)));
        // An empty string skips the open call, but the press animation above has already been
        // queued.
        if(!GameState.appOtpUrl.equals("")){
            Gdx.net.openURI(GameState.appOtpUrl);
        }
    }
}
