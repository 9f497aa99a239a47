/*
 * Click listener bound to an ImageButton2. Its clicked handler only runs the base ClickListener
 * behaviour, so a tap triggers no game action.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImageButtonListener extends ClickListener {
    final ImageButton2 button;

    ImageButtonListener(ImageButton2 button) {
        super();
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }
}
