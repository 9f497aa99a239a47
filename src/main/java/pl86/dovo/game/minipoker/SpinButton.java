/*
 * Spin button that, after startSpin, rotates its NumberButton with a per-frame speed that rises
 * from 5 by 0.5 each frame up to 20, until about 1.5 seconds have passed.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class SpinButton extends Group {
	private boolean spinning = false;
	private float elapsed = 0;
	private float angle = 0;
	private float speed = 5;
	private NumberButton spinner = new NumberButton("new_images/minipoker/spin-disable", "new_images/minipoker/spin", true);
	
	public SpinButton() {
		addActor(spinner);
		spinner.setOrigin(72.5f, 72.5f);
		spinner.setAlternate(true);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (spinning) {
			if (speed < 20) speed += 0.5f;
			angle += speed;
			
			spinner.setAlternate(false);
			spinner.setRotation(angle);
			
			if (elapsed > 1.5f) {
				spinning = false;
				speed = 5;
			}
		}
		
	// elapsed grows every frame, even when idle; startSpin resets it, and the check above comes
	// before this add, so a spin stops on the first frame after 1.5 s.
	elapsed += delta;
	}
	
	public void startSpin() {
		// Calls made during a spin are ignored, so the timer and angle are not restarted.
		if (!spinning) {
			elapsed = 0;
			angle = 0;
			spinning = true;
		}
	}
	
	public NumberButton getSpinner() {
		return spinner;
	}
}
