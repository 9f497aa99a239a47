/*
 * Fast-auto toggle: a flag shown by a two-image NumberButton and flipped by
 * FastAutoToggleListener.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class FastAutoButton extends Group {
	boolean fastAutoOn = false;
	NumberButton fastAutoImage = new NumberButton(
			"new_images/trungrong/fastauto-unactive",
			"new_images/trungrong/fastauto-active", true);

	public FastAutoButton() {
		this.fastAutoImage.addListener(new FastAutoToggleListener(this));
		addActor(this.fastAutoImage);
	}

	public boolean isFastAuto() {
		return this.fastAutoOn;
	}

	/**
	 * Sets only the flag. The listener updates the image, so a direct call leaves the image
	 * unchanged.
	 */
	public void setFastAuto(boolean fastAuto) {
		this.fastAutoOn = fastAuto;
	}
}
