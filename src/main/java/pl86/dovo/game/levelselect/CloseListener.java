/*
 * On click, passes closing to the BonusScreen given at construction; the popup itself is left
 * untouched here.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final ResultPopup popup;

    final BonusScreen callback;

    CloseListener(ResultPopup popup, BonusScreen callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.close();
    }
}
