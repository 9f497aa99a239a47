/*
 * A click closes the popup by calling dismiss on the ContentPanel that owns the given
 * HistoryPopup, read through its package-visible owner field.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
    final HistoryPopup popup;

    CloseClickListener(HistoryPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.owner.dismiss();
    }
}
