/*
 * On click, sends the request built by PacketFactory.buildEventTableRequest(40) through the shared
 * BaseGame session, then lets ClickListener finish its own click handling. The stored owner is not
 * read.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class FlexibleEventClickListener extends ClickListener {
    final FlexibleEventBadge owner;

    FlexibleEventClickListener(FlexibleEventBadge owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BaseGame.session.send(PacketFactory.buildEventTableRequest(40));
        super.clicked(event, x, y);
    }
}
