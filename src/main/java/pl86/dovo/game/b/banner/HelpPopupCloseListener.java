/*
 * Click handler for the help popup's close button; it closes the popup by calling dismiss() on the
 * ResultPanel it was given.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpPopupCloseListener extends ClickListener {
    final HelpPopup popup;

    final ResultPanel owner;

    HelpPopupCloseListener(HelpPopup helpPopup, ResultPanel resultPanel) {
        this.popup = helpPopup;
        owner = resultPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.dismiss();
    }
}
