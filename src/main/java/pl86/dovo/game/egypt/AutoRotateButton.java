/*
 * Builds the auto-spin button from a background image and a two-state toggle, and holds two flags
 * that its click listener flips: autoOn, whose every change through setAutoOn is mirrored on the
 * toggle, and autoActive, which its setter only stores.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class AutoRotateButton extends Group {

	boolean autoOn=false;
	boolean autoActive=false;
	private Image autoImage;
	private NumberButton toggle;
	
	public AutoRotateButton() {
		autoImage = Assets.newImage("egypt/btn-auto");
		addActor(autoImage);
		toggle = new NumberButton("new_images/egypt/off", "new_images/egypt/on", true);
		toggle.setPosition(15,14);
		addActor(toggle);
		addListener(new AutoRotateButtonListener(this));
	}
	
	public boolean getAutoActive(){
		return this.autoActive;
	}
	public void setAutoActive(boolean a){
		this.autoActive=a;
	}
	public boolean getAutoOn(){
		return this.autoOn;
	}
	public void setAutoOn(boolean a){
	this.autoOn=a;
	toggle.setAlternate(autoOn);
	
	}
}
