/*
 * Closes the popup on tap after resetting the shared selectedTab to 0, so the next window built by
 * setOpen(true, ...) opens on tab 0.
 */
package pl86.dovo.game.popup5;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {

    final PopupController controller;

    CloseListener(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        PopupController.selectedTab = 0;
        controller.setOpen(false, true);
    }
}
