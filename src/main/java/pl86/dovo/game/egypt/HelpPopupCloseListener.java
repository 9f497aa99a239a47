/*
 * Closes the help popup by calling dismiss on the ContentPanel that was handed to HelpPopup; the
 * popup itself is not touched here.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpPopupCloseListener extends ClickListener{

    final HelpPopup popup;
    final ContentPanel screen;

    HelpPopupCloseListener(HelpPopup popup, ContentPanel screen){
        this.popup = popup;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.dismiss();
    }

}
