/*
 * Handles the open-app image in PopupDialog2's confirmation view: it plays a press bounce sized to
 * that image's reduced scale, then opens GameState.appOtpUrl through Gdx.net when the URL is set.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class OpenUrlScaleListener extends ClickListener {

    final PopupDialog2 owner;
    final Image image;

    OpenUrlScaleListener(PopupDialog2 owner, Image image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The image rests at scale 0.72 in that view, so the bounce dips by 0.1 to 0.62 and ends
        // back at 0.72; a 0.8-to-1 bounce would leave it enlarged.
        image.addAction(sequence(scaleTo(0.62f, 0.62f, 0.03f), scaleTo(0.72f, 0.72f, 0.03f)));
        if (!GameState.appOtpUrl.equals("")) {
            Gdx.net.openURI(GameState.appOtpUrl);
        }
    }
}
