package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// === Listener xử lý các sự kiện click cho xác nhận dialog ===
class ReopenListener extends ClickListener {
    /**
     * The controller that built the dialog holding this Cancel button.
     */
    private final PopupController owner;

    ReopenListener(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Always hides, with animation, through the owner's toggleFade.
        owner.toggleFade("", false, true);
    }
}
