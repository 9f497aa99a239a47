/*
 * Wraps a spin button and, after startSpin, rotates it 15 degrees per frame for about a second and
 * a half.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class SpinningWheel extends Group {
	
	private boolean spinning = false;
	private float elapsed = 0.0f;
	private float angle = 0.0f;
	private NumberButton spinImage = null;
	
	public SpinningWheel() {
		spinImage = new NumberButton("new_images/trungrong/spin-unactive", "new_images/trungrong/spin", true);
		spinImage.setAlternate(true);
		spinImage.setOrigin(87, 87);
		addActor(spinImage);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (spinning) {
			angle += 15.0f;
			spinImage.setRotation(angle);
			
			// Checked before elapsed advances, so the spin stops on the first frame after elapsed
			// passes 1.5 seconds; rotation is per frame, not scaled by delta.
			if (elapsed > 1.5f) spinning = false;
		}
		
		elapsed += delta;
	}
	
	/**
	 * Ignored while a spin is running, so repeated calls do not restart it.
	 */
	public void startSpin() {
		if (!spinning) {
			elapsed = 0.0f;
			spinning = true;
			angle = 0.0f;
		}
	}
	
	public NumberButton getSpinImage() {
		return spinImage;
	}

}
