/*
 * Handles the left-row TẮT label: it slides in ChangePhonePopup's OtpConfirmDialog with state 0.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OffStateClickListener extends ClickListener {
    final ChangePhonePopup owner;

    OffStateClickListener(ChangePhonePopup changePhonePopup) {
        super();
        this.owner = changePhonePopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.showFirstPanel(0);
    }
}
