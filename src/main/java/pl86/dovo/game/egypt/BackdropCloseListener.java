/*
 * Closes the payline popup when its dimmed backdrop is clicked.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackdropCloseListener extends ClickListener {
		final PaylinePopup popup;
		
		BackdropCloseListener(PaylinePopup parentPopup) {
			this.popup = parentPopup;
		}
		
		@Override 
		public void clicked(InputEvent event, float x, float y){
			super.clicked(event, x, y);
			// Hiding first stops the popup from drawing at once; the queued removeActor action
			// only detaches it from its parent when the stage next acts.
			popup.setVisible(false);
			popup.addAction(Actions.removeActor());
		}
}
