/*
 * Hides the titled popup when its close icon is clicked. It asks the owning controller to fade out
 * whichever window that controller currently holds.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// === Listener xử lý click icon đóng popup ===
class CloseIconListener extends ClickListener {
    private final PopupController owner;

    CloseIconListener(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Ẩn popup
        owner.toggleFade("", false, true);
    }
}
