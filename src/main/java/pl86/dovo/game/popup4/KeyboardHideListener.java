package pl86.dovo.game.popup4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// === Listener xử lý các sự kiện click cho popup cập nhật ===
class KeyboardHideListener extends ClickListener {
    /**
     * Kept but not read in clicked.
     */
    private final UpdatePopup owner;

    KeyboardHideListener(UpdatePopup owner) {
        this.owner = owner;
    }

    /**
     * A click on the blocker behind the popup only closes the on-screen keyboard. The popup stays.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
