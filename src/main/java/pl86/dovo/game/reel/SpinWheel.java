/*
 * Shows a spin button under a round image. After startSpin the image turns 6 degrees per act for
 * about 1.5 seconds of summed delta.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class SpinWheel extends Group {

	private boolean spinning = false;
	private float elapsed = 0f;
	private float angle = 0f;
	
	private NumberButton spinner = new NumberButton("ios/rungxanh/unspin", "ios/rungxanh/spin", true);
	private Image roundImage;
	
	public SpinWheel() {
		spinner.setAlternate(true);
		spinner.setOrigin(106, 106);
		spinner.setPosition(75, 75);
		addActor(spinner);
		
		
		roundImage = Assets.newIosImage("rungxanh/round");
		roundImage.setOrigin(182, 182);
		addActor(roundImage);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (spinning) {
			
			angle -= 6f;
			spinner.setAlternate(false);
			roundImage.setRotation(angle);
			
			// Here elapsed sums delta seconds. The angle is not reset when spinning stops, so the
			// image stays where it stopped until the next startSpin.
			if (elapsed > 1.5f) {
				spinning = false;
			}
		}
		
		elapsed += delta;
	}

	public void startSpin() {
		// Calls made while spinning are ignored, so the timer keeps running from its first start.
		if (!spinning) {
			elapsed = 0f;
			angle = 0f;
			spinning = true;
		}
	}
	

	public NumberButton getSpinner() {
		return spinner;
	}
}
