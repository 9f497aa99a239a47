/*
 * Holds an auto-play flag and a pending flag behind a two-image NumberButton. Clicks go to
 * AutoToggleListener, which flips the flag and, through setAuto, keeps the image matching it.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class AutoButton extends Group {
	boolean autoOn = false;
	boolean autoPending = false;

	private NumberButton autoImage = new NumberButton(
			"new_images/trungrong/auto-unactive",
			"new_images/trungrong/auto-active", true);

	public AutoButton() {
		this.autoImage.addListener(new AutoToggleListener(this));
		addActor(this.autoImage);
	}

	public boolean isAutoPending() {
		return this.autoPending;
	}

	public void setAutoPending(boolean autoPending) {
		this.autoPending = autoPending;
	}

	public boolean isAuto() {
		return this.autoOn;
	}

	/**
	 * The flag and the alternate image change together here; setting autoOn alone leaves the image
	 * stale.
	 */
	public void setAuto(boolean auto) {
		this.autoOn = auto;
		this.autoImage.setAlternate(auto);
	}
}
