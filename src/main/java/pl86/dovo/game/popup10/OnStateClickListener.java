/*
 * Handles the left-row BẬT label: it slides in ChangePhonePopup's OtpConfirmDialog with state 1.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OnStateClickListener extends ClickListener {
    final ChangePhonePopup owner;

    OnStateClickListener(ChangePhonePopup changePhonePopup) {
        super();
        this.owner = changePhonePopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.showFirstPanel(1);
    }
}
