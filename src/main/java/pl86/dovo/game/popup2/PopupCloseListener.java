/*
 * Closes the rank popup on click through the static RankPopup.hide, which acts on the current
 * singleton rather than the stored panel.
 */
package pl86.dovo.game.popup2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener
{
	final RankPopup panel;
	
	PopupCloseListener(RankPopup panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		RankPopup.hide();
	}
}
