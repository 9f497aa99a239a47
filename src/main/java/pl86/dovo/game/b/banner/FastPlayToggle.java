/*
 * A clickable fast-play option, built as one group from a 261x64 nine-patch background, a text
 * image and an on/off checkbox, and toggled by FastToggleListener.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public  class FastPlayToggle extends Group {
    boolean selected = false;
    private Image button = Assets.newNewImagesNinePatchImage("tamquoc-play-option-button");
    private Image textImage;

    /**
     * Package-visible so that FastToggleListener can change its look, since setSelected does not
     * touch it.
     */
    NumberButton checkbox;

    public FastPlayToggle() {
        super();
        {
            button.setWidth(261);
            button.setHeight(64);
            this.addActor(button);

            textImage = Assets.newImage("tamquoc/fast-text");
            textImage.setPosition(61, 10);
            this.addActor(textImage);

            checkbox = new NumberButton("new_images/egypt/off", "new_images/egypt/on", true);
            checkbox.setPosition(15, 13);
            this.addActor(checkbox);
        }

        this.addListener(new FastToggleListener(this));
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Stores the flag only. Callers must also call checkbox.setAlternate to keep the picture in
     * step, as the listener does.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
};
