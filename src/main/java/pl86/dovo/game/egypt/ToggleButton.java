/*
 * Shows an icon with an on/off switch on top; ToggleClickListener reads the package-private fields
 * to flip the on flag and the switch look.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class ToggleButton extends Group {

	NumberButton switchButton;
	/**
	 * Starts false; the button's look follows it only after the first click.
	 */
	boolean on = false;
	private Image icon;

	public ToggleButton() {
		icon = Assets.newImage("egypt/btn-fast");
		addActor(icon);
		switchButton = new NumberButton("new_images/egypt/off", "new_images/egypt/on", true);
		switchButton.setPosition(15, 14);
		addActor(switchButton);
		this.addListener(new ToggleClickListener(this));
	}

	public boolean getOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}
}
