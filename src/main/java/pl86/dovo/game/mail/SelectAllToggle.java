/*
 * Draws the select-all checkbox: a base image with an enabled mark laid over it at offset 14,14,
 * shown only while selected. toggle goes through setSelected, so the flag and the mark's
 * visibility always change together.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

/**
 * Toggle for select all.
 */
public class SelectAllToggle extends Group {
    private Image allInboxImage;
    private Image enabledOverlay;
    private boolean selected = false;

    public SelectAllToggle() {
        allInboxImage = new Image(Assets.INSTANCE.skin.getDrawable("new_images/popup/choose-allinbox-pp"));
        allInboxImage.setOrigin(Align.center);
        addActor(allInboxImage);
        enabledOverlay = new Image(Assets.INSTANCE.skin.getDrawable("new_images/popup/delele-enable-pp"));
        enabledOverlay.setOrigin(Align.center);
        enabledOverlay.setPosition(14.0f, 14.0f);
        addActor(enabledOverlay);
        // Hidden at start to match selected being false. SelectAllClickListener flips it on each
        // click on the group.
        enabledOverlay.setVisible(false);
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
            enabledOverlay.setVisible(true);
        } else {
            enabledOverlay.setVisible(false);
        }
    }
}
