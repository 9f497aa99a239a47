/*
 * Shows a background image with a centred text label; setState picks the label text from a state
 * number.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class StatePopup extends Group {
	
	private Label statusLabel;
	
	public StatePopup() {
		Image statePopup = Assets.newImage("popup/state-otp-pp");
		statePopup.setOrigin(Align.center);
		addActor(statePopup);
		
		// The label starts with empty text and stays at the group's origin, because no position is
		// set; its 237 by 103 box centres the text.
		statusLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xFF));
		statusLabel.setWidth(237);
		statusLabel.setHeight(103);
		statusLabel.setAlignment(Align.center);
		addActor(statusLabel);
	}
	
	public void setState(int state) {
		// Only 0 and 1 change the text, each to its own fixed word; any other value leaves the
		// label as it was.
		switch (state) {
		case 0:
			statusLabel.setText("TẮT");
			break;
		case 1:
			statusLabel.setText("BẬT");
			break;
		}
	}

}
