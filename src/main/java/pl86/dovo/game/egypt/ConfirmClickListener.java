/*
 * On every click, passes on to the slot screen's refreshSelection, exactly as the cancel listener
 * does; the two differ only in their names.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmClickListener extends ClickListener {
	
	final SlotScreen screen;
	
	ConfirmClickListener(SlotScreen screen) {
		this.screen = screen;
	}
	
	@Override 
    public void clicked(InputEvent event, float x, float y)
    {
      super.clicked(event, x, y);
      screen.refreshSelection();
    }
}
