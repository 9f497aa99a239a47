/*
 * Handles the right-row BẬT label: it slides in ChangePhonePopup's PopupDialog2 with state 1.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstPanelClickListener extends ClickListener {
    final ChangePhonePopup owner;

    FirstPanelClickListener(ChangePhonePopup changePhonePopup) {
        super();
        this.owner = changePhonePopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.showSecondPanel(1);
    }
}
