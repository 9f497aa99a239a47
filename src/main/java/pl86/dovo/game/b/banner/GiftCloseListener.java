/*
 * Click handler on the gift popup's close icon; after the base ClickListener handling it calls
 * close on its owning popup.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftCloseListener extends ClickListener {
    final GiftPopup popup;

    GiftCloseListener(GiftPopup owner) {
        popup = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.close();
    }
}
