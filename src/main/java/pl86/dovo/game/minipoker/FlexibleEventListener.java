/*
 * Click handler for the event badge that, after base click handling, sends an event-table request
 * through the shared BaseGame session.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class FlexibleEventListener extends ClickListener {
	final FlexibleEventGroup owner;
	
	FlexibleEventListener(FlexibleEventGroup owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		BaseGame.session.send(PacketFactory.buildEventTableRequest(31));
	}
}
