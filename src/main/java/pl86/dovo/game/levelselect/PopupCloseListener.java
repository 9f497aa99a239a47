/*
 * When the popup's close image is clicked, this listener calls close on the BonusScreen it was
 * built with.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final HelpPopup popup;
    final BonusScreen handler;

    PopupCloseListener(HelpPopup helpPopup, BonusScreen bonusScreen) {
        this.popup = helpPopup;
        this.handler = bonusScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        handler.close();
    }
}
