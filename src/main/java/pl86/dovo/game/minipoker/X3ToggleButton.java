/*
 * x3 checkbox built like the auto-play toggle, with on and checked flags. Unlike there, setOn only
 * stores the flag, and the listener updates the check image itself through the package-visible
 * check field.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class X3ToggleButton extends Group {
	boolean on = false;
	boolean checked = false;
	
	private Image bg = Assets.newNewImagesNinePatchImage("minipoker-bet-inactive-bg");
	private Image txt;
	NumberButton check;

	public X3ToggleButton() {
		
		bg.setWidth(172);
		addActor(bg);
		
		txt = Assets.newImage("minipoker/x3-text");
		txt.setPosition(19, 34);
		addActor(txt);
		
		check = new NumberButton("new_images/minipoker/check-off", "new_images/minipoker/check-on", true);
    	check.setPosition(37.5f, 4);
		addActor(check);
		addListener(new X3ToggleListener(this));
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public boolean isOn() {
		return on;
	}
	public void setOn(boolean on) {
		this.on = on;	
	}
}
