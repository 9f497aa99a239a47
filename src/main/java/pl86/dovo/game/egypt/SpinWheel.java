/*
 * Draws a spin control whose light layer turns while a spin is running, with a disabled overlay
 * that callers show through its getter. startSpin starts a 1.5 s spin; act speeds up the turn each
 * frame and stops it once the time is up.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class SpinWheel extends Group {
	private boolean spinning = false;
	private float elapsed = 0;
	private float angle = 0;
	private float speed = 5f;
	private Image mainImage, disableImage, lightImage;

	public SpinWheel() {
		Image leftImage = Assets.newImage("egypt/spin-left");
		Image rightImage = Assets.newImage("egypt/spin-right");
		mainImage = Assets.newImage("egypt/spin-main");
		disableImage = Assets.newImage("egypt/spin-disable");
		lightImage = Assets.newImage("egypt/spin-light");
		// position
		mainImage.setPosition(75, 4);
		disableImage.setPosition(75, 4);
		rightImage.setPosition(247, 0);
		// A centre origin makes the light turn about its middle.
		lightImage.setPosition(11, -109);
		lightImage.setOrigin(Align.center);
	
		// Add child
		addActor(mainImage);
		addActor(disableImage);
		addActor(lightImage);
		addActor(leftImage);
		addActor(rightImage);

		// Hidden at start; callers toggle it through getDisableImage.
		disableImage.setVisible(false);
		addListener(new SpinClickListener(this));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (spinning) {
			// Speed is in degrees per frame and grows 0.5 per frame from 5 to 20, taking 30
			// frames, so the turn rate depends on frame rate.
			if (speed < 20)
				speed += 0.5f;
			// Subtracting turns the light clockwise; angle is not wrapped and keeps growing
			// negative until the next startSpin resets it.
			angle -= speed;
			lightImage.setRotation(angle);
			// Checked before this frame's delta is added; on stop the light keeps its last
			// rotation.
			if (elapsed > 1.5f) {
				spinning = false;
				speed = 5f;

			}
		}
		// Runs on every frame, spinning or not; startSpin resets it.
		elapsed += delta;
	}

	public void startSpin() {
		// Calls made while a spin runs are ignored, so the 1.5 s window is not extended.
		if (!spinning) {
			elapsed = 0;
			angle = 0;
			spinning = true;
		}

	}

	public Image getDisableImage() {
		return disableImage;
	}
}
