/*
 * Hides its PasswordRecoveryPopup owner once the default ClickListener handling of a click has
 * run.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final PasswordRecoveryPopup owner;

    CloseListener(PasswordRecoveryPopup owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.setVisible(false);
    }
}
