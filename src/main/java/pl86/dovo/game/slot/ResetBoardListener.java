/*
 * Click handler that closes the slot game. It queues removal of SlotScreen and EggBoard, releases
 * the board, marks the screen inactive, closes the guide and resets the screen.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetBoardListener extends ClickListener {
	final SlotScreen panel;

	ResetBoardListener(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.panel.addAction(Actions.removeActor(SlotScreen.getInstance()));
		this.panel.addAction(Actions.removeActor(EggBoard.getInstance()));
		EggBoard.getInstance().release();
		SlotScreen.active = false;
		GuideDialog.close();
		SlotScreen.getInstance().reset();

		// Each win table is queued for removal only when it is not null.
		if (this.panel.winTableLower != null) {
			this.panel.winTableLower.addAction(Actions.removeActor());
		}

		if (this.panel.winTableUpper != null) {
			this.panel.winTableUpper.addAction(Actions.removeActor());
		}
	}
}
