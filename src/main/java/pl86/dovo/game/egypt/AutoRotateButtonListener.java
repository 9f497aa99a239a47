/*
 * Reacts to clicks on the auto-spin button by flipping autoOn and updating the toggle, then
 * adjusting autoActive according to the slot screen's spin state.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoRotateButtonListener extends ClickListener{
	
	final AutoRotateButton button;
	
	AutoRotateButtonListener(AutoRotateButton btn){
		this.button=btn;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        
		button.autoOn=!button.autoOn;
		button.setAutoOn(button.autoOn);
		
		// while the reels spin, each click flips whether auto-rotate is pending
		if (SlotScreen.getInstance().state == SpinState.STATE_ROTATE){
			button.setAutoActive(button.autoActive ? false : true);
		}
		else if (button.autoActive){
			button.setAutoActive(false);
			
		} 
	}

}
