package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class FlexibleEventClickListener extends ClickListener
{

	final FlexibleEventBanner banner;
	FlexibleEventClickListener(FlexibleEventBanner banner){
		this.banner = banner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		// Every click sends an event-table request with 33, before the base click handling runs.
		BaseGame.session.send(PacketFactory.buildEventTableRequest(33));
		super.clicked(event, x, y);
	}
}
