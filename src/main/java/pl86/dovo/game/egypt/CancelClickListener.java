/*
 * Asks the given slot screen to refresh its selection on every click, the same call the confirm
 * listener makes.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelClickListener extends ClickListener {
	
	final SlotScreen screen;

	CancelClickListener(SlotScreen screen) {
		this.screen = screen;
	}
	
	@Override 
    public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.refreshSelection();
	}
}
