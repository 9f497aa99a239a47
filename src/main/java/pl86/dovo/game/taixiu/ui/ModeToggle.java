/*
 * A single button that switches the TaiXiu panel between its full view and its mini view.
 * ToggleClickListener flips active on click; setActive then shows the panel's black background in
 * full mode or its mini background otherwise, and restores full panel alpha only when entering
 * full mode.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class ModeToggle extends Group {

    private boolean active = true;
    NumberButton toggleButton = new NumberButton(
            new LabeledButton(
                    "", "new_images/taixiu/light-tx", 233.0f, "roboto-font", 1.0f,
                    -1937726209, 0.0f),
            new LabeledButton(
                    "", "new_images/taixiu/light-tx", 233.0f, "roboto-font", 1.0f,
                    -16777217, 0.0f),
            true);

    public ModeToggle() {

        this.toggleButton.setOrigin(Align.center);

        this.toggleButton.addListener(new ToggleClickListener(this));

        // Only the button's look is set here; the panel backgrounds are left alone until setActive
        // runs, so construction does not call TaiXiuPanel.getInstance().
        this.toggleButton.setActive(isActive());
        addActor(this.toggleButton);
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
        TaiXiuPanel.getInstance().getBlackBg().setVisible(active);
        TaiXiuPanel.getInstance().getMiniBg().setVisible(!active);
        if (active) {
            TaiXiuPanel.getInstance().getColor().a = 1.0f;
        }
    }

    public NumberButton getToggleButton() {
        return this.toggleButton;
    }
}
