/*
 * Group that shows only the logo texture from Assets at its own origin.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class ImageGroup extends Group {
    public ImageGroup()
    {
        Image logo = new Image(Assets.INSTANCE.textures.logo);
        addActor(logo);
    }
}
