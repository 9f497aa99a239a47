/*
 * Preset that highlights its own button, clears the other three, and leaves only tiles at even
 * list positions selected, mirroring each state onto the matching line button before recomputing
 * totals once.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectDongleListener extends ClickListener {
	final EggBoard board;

	SelectDongleListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		board.bochonButton.setAlternate(false);
		board.tatcaButton.setAlternate(false);
		board.dongleButton.setAlternate(true);
		board.dongChanButton.setAlternate(false);
		int count = 0;
		for (EggTile eggTile : board.eggTiles) {
			eggTile.setSelected(false);
			SlotScreen.getInstance().getBetManager().getLineButtons().get(board.eggTiles.indexOf(eggTile)).setSelected(false);
			// count is the zero-based position, so positions 0, 2, …, 14 select tiles numbered 1,
			// 3, …, 15, which is eight of fifteen lines. Every other tile stays cleared from the
			// step above.
			if (count % 2 == 0) {
				eggTile.setSelected(true);
				SlotScreen.getInstance().getBetManager().getLineButtons().get(board.eggTiles.indexOf(eggTile)).setSelected(true);
			}
			count++;
		}
		SlotScreen.getInstance().getBetManager().updateTotals();
	}
}
