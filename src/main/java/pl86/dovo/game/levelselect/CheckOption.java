/*
 * A clickable option made of a 199 by 56 background, a caption image and a NumberButton checkbox,
 * whose checked flag is flipped by CheckOptionListener. Calling setChecked directly changes only
 * the flag; the checkbox image is updated only by the listener.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class CheckOption extends Group {
    private Image optionImage;
    boolean checked = false;
    NumberButton checkBox;

    public CheckOption() {
        optionImage = Assets.newNewImagesNinePatchImage("thienlong-option-button");
        optionImage.setWidth(199);
        optionImage.setHeight(56);
        addActor(optionImage);

        Image text = Assets.newImage("thienlong/quaynhanh-text");
        text.setPosition(12, 49);
        addActor(text);

        checkBox = new NumberButton("new_images/minipoker/check-off",
                "new_images/minipoker/check-on", true);
        checkBox.setPosition(59, 0);
        addActor(checkBox);

        addListener(new CheckOptionListener(this));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
