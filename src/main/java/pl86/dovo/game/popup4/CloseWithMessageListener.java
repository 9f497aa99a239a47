package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// === Listener xử lý click nút "Đồng ý" trên dialog ===
class CloseWithMessageListener extends ClickListener {
    private final PopupController owner;
    /**
     * Only used if the owner has no window yet when clicked; toggleFade builds only while window
     * is null.
     */
    private final String message;

    CloseWithMessageListener(PopupController owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * OK hides the owner's current window with the 0.3 s fade.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Ẩn dialog sau khi đồng ý
        owner.toggleFade(message, false, true);
    }
}
