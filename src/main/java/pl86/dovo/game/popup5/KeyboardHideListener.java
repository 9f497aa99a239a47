/*
 * Attached to the backdrop behind the popup window; any tap that reaches the backdrop hides the
 * on-screen keyboard.
 */
package pl86.dovo.game.popup5;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener extends ClickListener {

    final PopupController controller;

    KeyboardHideListener(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
