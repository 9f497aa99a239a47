package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The type Second action click listener.
 *
 */
class SecondActionClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Instantiates a new Second action click listener.
	 *
	 * @param owner the owner
	 */
	SecondActionClickListener(ReaderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Steps the owner's carousel back one item, the mirror of OwnerActionClickListener, which
		// calls showNext instead.
		this.owner.carousel.showPrevious();		
	}
}
