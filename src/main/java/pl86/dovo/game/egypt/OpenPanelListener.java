/*
 * Opens the EgyptGameScreen's popup panel when the attached actor is clicked, calling show(true,
 * true) on it after the default click handling.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenPanelListener extends ClickListener {
	final BaseScreen owner;
	final EgyptGameScreen controlPanel;

	OpenPanelListener(BaseScreen owner, EgyptGameScreen controlPanel) {
		this.owner = owner;
		this.controlPanel = controlPanel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		controlPanel.popupPanel.show(true, true);
	}
}
