/*
 * Auto-play checkbox built from a background, a caption and a two-state NumberButton, with a
 * listener that flips it on each click. It keeps two flags: on, which setOn mirrors into the check
 * image, and checked, which setChecked only stores; the listener and ShowFreeGameTask derive
 * checked from on and the game state.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class AutoPlayToggle extends Group {
	boolean on = false;
	boolean checked = false;
	
	private Image bg = Assets.newNewImagesNinePatchImage("minipoker-bet-inactive-bg");
	private Image txt;
	private NumberButton check;
	
	public AutoPlayToggle() {
		bg.setWidth(172);
    	addActor(bg);
    	
    	txt = Assets.newImage("minipoker/auto-text");
    	txt.setPosition(19, 34);
    	addActor(txt);
    	
    	check = new NumberButton("new_images/minipoker/check-off", "new_images/minipoker/check-on", true);
    	check.setPosition(37.5f, 4);
    	addActor(check);
    	
    	addListener(new AutoPlayToggleListener(this));
	}
	
	public boolean isChecked() {
		return checked;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public boolean isOn() {
		return on;
	}
	
	public void setOn(boolean on) {
		this.on = on;
		check.setAlternate(on);
	}
}
