/*
 * Centres a target image, resized to 190x190, and adds two line images that spin in opposite
 * directions for a limited number of frames after startEffect. A glow overlay is also added. The
 * line images are created on the first startEffect and reused afterwards. Every act, running or
 * not, shows the glow exactly while SlotScreen's bonus meter is locked.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class RotatingLineEffect extends Group {
	private Image effectLine1;
	private Image effectLine2;
	private boolean running = false;
	private float elapsed = 0f;
	private float rotation1 = 0;
	private float rotation2 = 0;

	private Image target;
	private Image glowImage;
	private int kind;

	public RotatingLineEffect(Image target, int width, int height, int kind) {
		this.setWidth(width);
		this.setHeight(height);
		// Integer division truncates here; for example, width 201 gives an origin x of 100.
		this.setOrigin(width / 2, height / 2);

		this.target = target;
		this.target.setWidth(190);
		this.target.setHeight(190);
		this.target.setPosition(getWidth() / 2f - this.target.getWidth() / 2f, getHeight() / 2f - this.target.getHeight() / 2f);
		addActor(this.target);

		glowImage = new Image(Assets.INSTANCE.skin.getDrawable("dragonball/choithu-img"));
		glowImage.setScale(0.8f);
		glowImage.setPosition(-10, 30);
		glowImage.setVisible(false);
		addActor(glowImage);
		this.kind = kind;
	}

	public void startEffect() {
		// The line images are created and centred only once; later calls reuse them.
		if (effectLine1 == null) {
			effectLine1 = Assets.newImage("effect/show-line");
			effectLine2 = Assets.newImage("effect/show-line");

			effectLine1.setPosition(getWidth() / 2 - effectLine1.getWidth() / 2, getHeight() / 2 - effectLine1.getHeight() / 2);
			effectLine2.setPosition(getWidth() / 2 - effectLine2.getWidth() / 2, getHeight() / 2 - effectLine2.getHeight() / 2);

			effectLine2.setOrigin(Align.center);
			effectLine1.setOrigin(Align.center);

			effectLine1.setScale(1f);

			effectLine1.setVisible(false);
			effectLine2.setVisible(false);
		}

		// addActor first removes an actor from its current parent, so repeat calls reorder the
		// lines rather than duplicate them. target.toFront then lifts the target above both lines.
		addActor(effectLine2);
		addActor(effectLine1);
		running = true;
		rotation1 = 0f;
		rotation2 = 0f;
		target.toFront();
		elapsed = 0;
	}

	@Override
	public void act(float delta) {
		if (running) {
			// The lines become visible on the first running frame, since they were created hidden.
			if (!effectLine1.isVisible()) {
				effectLine1.setVisible(true);
				effectLine2.setVisible(true);
			}

			// the two lines spin in opposite directions
			rotation1 -= 6f;
			rotation2 += 6f;
			effectLine1.setRotation(rotation1);
			effectLine2.setRotation(rotation2);

			// elapsed counts frames and is compared to SlotScreen.instance.startX. It keeps growing
			// while the effect is idle and is reset by startEffect.
			if (elapsed > SlotScreen.instance.startX) {
				// Example: if startX held 30, frames with elapsed 0 to 30 rotate the lines and the
				// frame at 31 hides them and stops.
				effectLine1.setVisible(false);
				effectLine2.setVisible(false);
				running = false;

			}
		}
		elapsed += 1f;
		// Needs SlotScreen's instance and bonus meter on every frame, even when no effect is
		// running.
		setGlowVisible(SlotScreen.getInstance().getBonusMeter().locked);
	}

	/**
	 * toFront keeps the glow drawn above the target and the spinning lines.
	 */
	public void setGlowVisible(boolean visible) {
		glowImage.toFront();
		glowImage.setVisible(visible);
	}

	public Image getGlow() {
		return glowImage;
	}
}
