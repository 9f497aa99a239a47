/*
 * On a click, sends a pick request built from 5 and the chest's id, but only while the chest's
 * opened flag is false.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ChestClickListener extends ClickListener
{
	final TreasureChest chest;
	
	ChestClickListener(TreasureChest chest) {
	this.chest = chest;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		
		if (!chest.opened)
			BaseGame.session.send(PacketFactory.buildEgyptPickRequest(5, chest.chestId));
	}
}
