package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The type Owner action click listener.
 *
 */
class OwnerActionClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Instantiates a new Owner action click listener.
	 *
	 * @param owner the owner
	 */
	OwnerActionClickListener(ReaderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Moves the owner's carousel forward one item; SecondActionClickListener does the reverse
		// with showPrevious.
		this.owner.carousel.showNext();
	}
}
