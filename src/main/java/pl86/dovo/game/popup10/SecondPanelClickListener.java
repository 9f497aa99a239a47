/*
 * Handles the right-row TẮT label: it slides in ChangePhonePopup's PopupDialog2 with state 0.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondPanelClickListener extends ClickListener {
    final ChangePhonePopup owner;

    SecondPanelClickListener(ChangePhonePopup changePhonePopup) {
        super();
        this.owner = changePhonePopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.showSecondPanel(0);
    }
}
