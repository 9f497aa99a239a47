/*
 * Shows the round's waiting display with three layers: a closed image, an 80% opacity background
 * and an AnimatedSpinner. setState chooses which of them are visible.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class ResultPanel extends Group{
	public int state = 0;
	private Image closedImage = new Image(Assets.INSTANCE.skin.getDrawable("new_images/taixiu/dangcancua-pp"));
	private Image backgroundImage;
	private AnimatedSpinner animation;

	public ResultPanel () {
		
		closedImage.setPosition(-15,100);
		addActor(closedImage);

		backgroundImage = new Image(Assets.INSTANCE.skin.getDrawable("taixiu-chobg"));
		backgroundImage.getColor().a = .8f;
		backgroundImage.setPosition(7,-60);
		addActor(backgroundImage);
		animation = new AnimatedSpinner();
		animation.setPosition(100, 30);
		animation.setScale(2);
		addActor(animation);
		state = 0;
		// setState(0) also hides all eight spinner frames, which are visible when they are
		// created.
		setState(state);
	}

	/**
	 * State 0 hides both images and stops the spinner, clearing its frames. State 1 hides both
	 * images and leaves the spinner as it is. State 2 shows the closed image and starts the
	 * spinner. State 3 shows only the background. Any other value changes nothing.
	 */
	public void setState(int state) {
		switch (state) {
		case 0:
			this.getAnimation().setPlaying(false);
			this.backgroundImage.setVisible(false);
			this.closedImage.setVisible(false);
			break;
		case 1:
			this.closedImage.setVisible(false);
			this.backgroundImage.setVisible(false);
			break;
		case 2:
			this.closedImage.setVisible(true);
			this.backgroundImage.setVisible(false);
			this.getAnimation().setPlaying(true);
			break;
		case 3:
			this.closedImage.setVisible(false);
			this.backgroundImage.setVisible(true);
			break;
		}
	}

	public AnimatedSpinner getAnimation() {
		return animation;
	}
}
