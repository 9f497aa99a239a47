/*
 * Closes the popup when its close icon is clicked by queuing a removeActor action on it, so the
 * popup leaves the stage on its next act.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final PopupWindow popup;

    PopupCloseListener(PopupWindow popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.addAction(Actions.removeActor());
    }
}
