/*
 * Handles the open-app image in PopupDialog2's OTP entry view: it plays a press bounce on the
 * image and opens GameState.appOtpUrl through Gdx.net when that URL is set.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class OpenUrlResizeListener extends ClickListener {

    final PopupDialog2 owner;
    final Image image;

    OpenUrlResizeListener(PopupDialog2 owner, Image image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The bounce starts and ends at scale 1 because this image keeps its default scale: 0.8,
        // then 1, over 0.03 s each.
        image.addAction(sequence(scaleTo(0.8f, 0.8f, .03f), scaleTo(1f, 1f, .03f)));
        // When the URL is empty, the click only plays the animation.
        if (!GameState.appOtpUrl.equals("")) {
            Gdx.net.openURI(GameState.appOtpUrl);
        }
    }
}
