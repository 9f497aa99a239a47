/*
 * Draggable popup panel that starts just below the visible area and slides up when slideIn is
 * called. The constructor attaches the touch and drag listeners, stores the character id, then
 * builds the background, a tab button, a close icon and, for id 2 only, a record panel.
 * buildDialog reads the static id, so the id must be assigned before buildBackground runs.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class PopupWindow extends Group {
    public PopupWindow(int characterId) {
        this.addListener(new PopupTouchListener(this));
        this.addListener(new PopupDragListener(this));
        // characterId is static, so all PopupWindow instances share it, and each new construction
        // overwrites the value seen by earlier ones.
        PopupWindow.characterId = characterId;
        buildBackground();
        positionHidden();
    }

    private NumberButton dialog;
    private RecordPanel mascot;

    private void positionHidden() {
        // A y of -913 matches the background height, which puts the whole panel just under the
        // screen's bottom edge until slideIn moves it to y 56.
        setPosition(76, -913);
    }

    private void buildBackground() {
        Image im = Assets.newNewImagesNinePatchImage("sailor-bg");
        im.setWidth(1750);
        im.setHeight(913);
        im.setPosition(10, 0);
        addActor(im);
        buildDialog();
        Image close = Assets.newImage("popup/" + "ic-close");
        close.setPosition(1710, 865);
        close.addListener(new PopupCloseListener(this));
        addActor(close);
    }

    private void buildDialog() {
        dialog = new NumberButton(
                new LabeledButton(Assets.getText("popup-slot6"),
                        "new_images/popup/" + "tab-content-unactive", 374,
                        "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-slot6"),
                        "new_images/popup/" + "tab-content-active", 374,
                        "azuki-font", 0.9f, 0xffd200ff, 3), true);
        dialog.setPosition(700, 845);
        addActor(dialog);
        // Only character id 2 gets the active tab; any other id leaves the button in its
        // constructed state.
        switch (characterId) {
        case 2:
            dialog.setActive(true);
            break;
        }
        refreshMascot();
    }

    private void refreshMascot() {
        // Detaching the previous panel first keeps at most one record panel attached if this runs
        // again.
        removeMascot();
        switch (characterId) {
        case 2:
            mascot = new RecordPanel();
            mascot.setPanelVisible(true);
            addActor(mascot);
            break;
        }
    }

    private void removeMascot() {
        if (mascot != null) {
            mascot.remove();
        }
    }

    float dragOffsetX;
    float dragOffsetY;
    static public int characterId;

    public void slideIn() {
        this.addAction(
                Actions.moveTo(76f, 56.0f, 0.4f, Interpolation.swingOut));
    }

    public RecordPanel getMascot() {
        return mascot;
    }
}
