/*
 * On each click, removes the slot screen's jackpot table from its parent at once, with no hiding
 * step or queued action.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveActorClickListener extends ClickListener {
	
	final SlotScreen screen;
	
	RemoveActorClickListener(SlotScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y){
		super.clicked(event, x, y);
		screen.jackpotTable.remove();
	}

}
