/*
 * Builds a static badge from a fixed "multiply" image, a second image picked by type, and a white
 * caption underneath. Nothing changes after construction.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;

public class BonusBadge extends Group {
    public BonusBadge(int type, String item) {
        addActor(Assets.newDrawableImage("multiply"));

        // The drawable name is "0" followed by the type, so type 3 looks up "03" and type 12 looks
        // up "012".
        Image multiply = Assets.newDrawableImage("0" + type);
        multiply.setPosition(36, 0);
        addActor(multiply);

        Label value = new Label(item, Assets.INSTANCE.skin, "avobold-font", Color.WHITE);
        value.setFontScale(0.6f);
        value.setWidth(100);
        value.setAlignment(Align.center);
        value.setPosition(-20, -25);
        addActor(value);
    }
}
