package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The type Set mode two click listener.
 *
 */
class SetModeTwoClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Instantiates a new Set mode two click listener.
	 *
	 * @param owner the owner
	 */
	SetModeTwoClickListener(ReaderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Selects mode two on the shared static field, then refreshTabs applies the change to the
		// owner's tabs.
		ReaderDialog.currentMode = 2;
		this.owner.refreshTabs();
	}
}
