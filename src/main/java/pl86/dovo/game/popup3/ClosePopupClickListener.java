/*
 * Click handler that closes whichever session history popup is current through the static close,
 * not through its stored owner.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePopupClickListener extends ClickListener {
    final SessionHistoryPopup owner;

    ClosePopupClickListener(SessionHistoryPopup sessionHistoryPopup) {
        owner = sessionHistoryPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SessionHistoryPopup.close();
    }
}
