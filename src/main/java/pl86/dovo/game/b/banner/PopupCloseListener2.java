/*
 * Closes the line picker when the close icon is clicked by queueing a removeActor action on the
 * popup. The popup leaves its parent the next time its actions run.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener2 extends ClickListener {

    final LinePickerPopup popup;

    PopupCloseListener2(LinePickerPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        popup.addAction(Actions.removeActor());
    }
}
