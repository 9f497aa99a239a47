/*
 * Draws a per-item delete checkbox as two stacked images. The disabled look is always shown, and
 * the enabled look lies on top only while selected. toggle flips the flag through setSelected, so
 * the flag and the overlay's visibility always change together.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

/**
 * Toggle for delete selection.
 */
public class DeleteToggle extends Group {
    private Image disableImage;
    private Image enabledImage;
    private boolean selected = false;

    public DeleteToggle() {
        disableImage = new Image(Assets.INSTANCE.skin.getDrawable("new_images/popup/delele-disable-pp"));
        disableImage.setOrigin(Align.center);
        addActor(disableImage);
        enabledImage = new Image(Assets.INSTANCE.skin.getDrawable("new_images/popup/delele-enable-pp"));
        enabledImage.setOrigin(Align.center);
        addActor(enabledImage);
        // Hidden at start to match selected being false.
        enabledImage.setVisible(false);
    }

    public void toggle() {
        setSelected(!isSelected());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean z) {
        selected = z;
        if (z) {
            enabledImage.setVisible(true);
        } else {
            enabledImage.setVisible(false);
        }
    }
}
