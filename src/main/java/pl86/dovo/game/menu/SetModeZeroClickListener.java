package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The type Set mode zero click listener.
 *
 */
class SetModeZeroClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Instantiates a new Set mode zero click listener.
	 *
	 * @param owner the owner
	 */
	SetModeZeroClickListener(ReaderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// currentMode is static and shared by all ReaderDialogs; refreshTabs must follow so the
		// owner's tabs show the new mode.
		ReaderDialog.currentMode = 0;
		this.owner.refreshTabs();
	}
}
