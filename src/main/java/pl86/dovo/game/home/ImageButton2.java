/*
 * Wraps one skin drawable, looked up by path, in an Image inside a group and attaches a click
 * listener to that image.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class ImageButton2 extends Group {

    private Image image;
    public ImageButton2(String path, int index) {

        // The skin must already hold a drawable under this path when the button is built.
        image = new Image(Assets.INSTANCE.skin.getDrawable(path));

         image.addListener(new ImageButtonListener(this));

        addActor(image);
    }

}
