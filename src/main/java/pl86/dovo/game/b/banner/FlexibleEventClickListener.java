/*
 * Click handler that FlexibleEventGroup attaches to the whole banner, so a click on any of its
 * child images bubbles up here. Each click builds an event-table request with argument 34 and
 * sends it on the shared BaseGame session.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class FlexibleEventClickListener extends ClickListener {
    final FlexibleEventGroup flexibleEventGroup;

    FlexibleEventClickListener(FlexibleEventGroup flexibleEventGroup) {
        this.flexibleEventGroup = flexibleEventGroup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Every click sends one event-table request, before the base click handling runs.
        BaseGame.session.send(PacketFactory.buildEventTableRequest(34));
        super.clicked(event, x, y);
    }
}
