/*
 * Builds a spin button over a background button, both faded to 70% opacity and set to alternate
 * mode. The front button sits at (45, 45) and rotates about its (40, 40) origin. start turns it 15
 * degrees per act call until more than 1.5 seconds of delta have passed.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class SailorSpinEffect extends Group {

	private boolean spinning = false;
	private float elapsed = 0;
	private float angle = 0;

	private NumberButton spin;
	private NumberButton backSpin;

	public SailorSpinEffect()
	{
		backSpin = new NumberButton("new_images/sailor/bg-spin", "new_images/sailor/bg-spin", true);
		backSpin.getNormalImage().getColor().a = .7f;
		backSpin.setAlternate(true);
		backSpin.setOrigin(87,87);

		addActor(backSpin);

		spin = new NumberButton("new_images/sailor/spin", "new_images/sailor/spin", true);
		spin.setAlternate(true);
		spin.getNormalImage().getColor().a = .7f;
		spin.setPosition(45, 45);
		spin.setOrigin(40, 40);

		addActor(spin);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (spinning) {
			angle += 15;
			spin.setRotation(angle);

			// The angle counts frames but the stop test counts seconds. At 60 frames per second,
			// about 90 frames turn the button roughly 1350 degrees.
			if (elapsed > 1.5f) {
				spinning = false;
			}
		}

		elapsed += delta;
	}

	public void start()
	{
		// A start call during a spin is ignored, so repeated taps do not restart the timer or the
		// angle.
		if (!spinning) {
			elapsed = 0;
			spinning = true;
			angle = 0;
		}
	}

	public NumberButton getSpin() {
		return spin;
	}

	public NumberButton getBackSpin() {
		return backSpin;
	}
}
