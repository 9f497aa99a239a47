package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The type Set mode one click listener.
 *
 */
class SetModeOneClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Instantiates a new Set mode one click listener.
	 *
	 * @param owner the owner
	 */
	SetModeOneClickListener(ReaderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Selects mode one on the shared static field, then refreshTabs applies the change to the
		// owner's tabs.
		ReaderDialog.currentMode = 1;
		this.owner.refreshTabs();
	}
}
