package pl86.dovo.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The type Reset click listener.
 *
 */
class ResetClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final ReaderDialog owner;

	/**
	 * Instantiates a new Reset click listener.
	 *
	 * @param owner the owner
	 */
	ResetClickListener(ReaderDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// currentMode is static, so this resets it for every ReaderDialog; unlike the mode
		// listeners, tabs are not refreshed here.
		ReaderDialog.currentMode = 0;
		this.owner.showWindow(false, true);
		this.owner.setOpen(false);
	}
}
