/*
 * A click on the only tab reselects tab 0 and rebuilds the content. The current form, its typed
 * text and any reward card are replaced by a fresh GiftCodePopup.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftTabClickListener extends ClickListener {
    final GiftCodeContent content;

    GiftTabClickListener(GiftCodeContent content) {
        this.content = content;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        content.selectTab(0);
        content.refreshContent();
    }
}
