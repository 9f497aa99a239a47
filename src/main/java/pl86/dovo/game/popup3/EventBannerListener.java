/*
 * Click handler for EventBanner: every click sends one event-table request, built from the value
 * 30, through the shared BaseGame session.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class EventBannerListener extends ClickListener {
    final EventBanner banner;

    EventBannerListener(EventBanner banner) {
        this.banner = banner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        BaseGame.session.send(PacketFactory.buildEventTableRequest(30));
    }
}
