/*
 * Click handler for the close icon. It ignores its stored popup and calls the static
 * HistoryPopup.close, which removes the current singleton and forgets it.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final HistoryPopup popup;

    CloseListener(HistoryPopup widget) {
        super();
        popup = widget;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        HistoryPopup.close();
    }
}
