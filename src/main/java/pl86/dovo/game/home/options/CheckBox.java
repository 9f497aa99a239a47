/*
 * Draws a two-state check box by stacking a checked and an unchecked image in one Group, and after
 * each setChecked it shows exactly one of them. The constructor calls neither updateImages nor
 * setChecked, so both images stay visible, with the unchecked one on top, until setChecked is
 * first called.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class CheckBox extends Group {
    private boolean checked = false;
    private Image checkedImage = Assets.newImage("sanh/checked");
    private Image uncheckedImage;

    public CheckBox() {
        super();

        checkedImage.setOrigin(Align.center);
        addActor(checkedImage);

        uncheckedImage = Assets.newImage("sanh/unchecked");
        uncheckedImage.setOrigin(Align.center);
        addActor(uncheckedImage);
    }

    public void updateImages() {
        checkedImage.setVisible(isChecked());
        uncheckedImage.setVisible(!isChecked());
    }

    public boolean isChecked() { return this.checked; }
    public void setChecked(boolean checked) {
        this.checked  = checked;
        updateImages();
    }
}
