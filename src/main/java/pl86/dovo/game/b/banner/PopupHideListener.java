/*
 * Closes the line picker when the dim backdrop is clicked. The popup is hidden at once and then
 * queued for removal from its parent, so it disappears in this frame even before the removal
 * action runs.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupHideListener extends ClickListener {

    final LinePickerPopup popup;

    PopupHideListener(LinePickerPopup linesPopup) {
        super();
        this.popup = linesPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        popup.setVisible(false);
        popup.addAction(Actions.removeActor());
    }
}
