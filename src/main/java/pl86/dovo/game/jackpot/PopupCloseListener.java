/*
 * Click handler for the winners popup's close icon: it marks the popup as not showing, then calls
 * dismiss, which queues the popup's removal and clears the singleton.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final WinnersPopup popup;

    PopupCloseListener(WinnersPopup winnersPopup) {
        this.popup = winnersPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.popup.visible = false;
        WinnersPopup.dismiss();
    }
}
