/*
 * Wraps a symbol image in a fixed-size group. After start, two overlay images turn in opposite
 * directions behind the symbol until elapsed passes ReelScreen.helper.value1.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class RotatingGlow extends Group {
	private boolean active = false;
	// Counted in frames, not seconds.
	private float elapsed = 0f;

	private float leftAngle = 0f;
	private float rightAngle = 0f;
	private Image lightCircle;
	private Image eventBackground;

	private Image content;
	private int index;

	public RotatingGlow(Image content, int width, int height, int index) {
		setWidth(width);
		setHeight(height);
		setOrigin(width / 2, height / 2);
		this.content = content;

		// Centres the content in the width by height box; ReelColumn creates these groups at 150
		// by 220.
		this.content.setPosition(getWidth() / 2 - this.content.getWidth() / 2, getHeight() / 2 - this.content.getHeight() / 2);
		addActor(this.content);

		this.index = index;
	}

	public void start() {
		// The overlays are created once and reused. addActor re-appends them on every start, and
		// content.toFront keeps the symbol drawn above both.
		if (lightCircle == null) {
			lightCircle = Assets.newIosImage("rungxanh/light_circle_2");
			eventBackground = Assets.newIosImage("rungxanh/flexible_event_bg");
			lightCircle.setPosition(getWidth() / 2 - lightCircle.getWidth() / 2, getHeight() / 2 - lightCircle.getHeight() / 2);

			eventBackground.setPosition(getWidth() / 2 - eventBackground.getWidth() / 2, getHeight() / 2 - eventBackground.getHeight() / 2);
			eventBackground.setOrigin(Align.center);
			lightCircle.setOrigin(Align.center);
			eventBackground.setScale(0.85f);
			lightCircle.setScale(0.85f);
			lightCircle.setVisible(false);
			eventBackground.setVisible(false);
		}

		addActor(eventBackground);
		addActor(lightCircle);

		active = true;
		leftAngle = 0f;
		rightAngle = 0f;

		content.toFront();
		elapsed = 0f;
	}

	@Override
	public void act(float delta) {

		if (active) {
			// The overlays first become visible on the first act after start, not in start itself.
			if (!lightCircle.isVisible()) {
				lightCircle.setVisible(true);
				eventBackground.setVisible(true);
			}
			leftAngle -= 6; 
			rightAngle += 6; 
			lightCircle.setRotation(leftAngle);
			eventBackground.setRotation(rightAngle);

			// elapsed is checked before it is incremented. With a limit of 30, the overlays hide
			// on the 32nd act after start, each having turned 192 degrees.
			if (elapsed > ReelScreen.helper.value1) {
				lightCircle.setVisible(false);
				eventBackground.setVisible(false);
				active = false;
			}
		}
		// Counts every act, active or not; start resets it to 0.
		elapsed += 1f;
	}
}
