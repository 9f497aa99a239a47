/*
 * Select-all preset: highlights its own button and clears the other three. It then selects every
 * tile and the line button at the same index, and recomputes the bet totals once after the loop.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectAllListener extends ClickListener {
	final EggBoard board;

	SelectAllListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		board.bochonButton.setAlternate(false);
		board.tatcaButton.setAlternate(true);
		board.dongChanButton.setAlternate(false);
		board.dongleButton.setAlternate(false);
		for (EggTile eggTile : board.eggTiles) {
			eggTile.setSelected(true);
			// indexOf returns the loop position here because each tile occurs once in the list,
			// though each lookup scans the list.
			SlotScreen.getInstance().getBetManager().getLineButtons().get(board.eggTiles.indexOf(eggTile)).setSelected(true);
		}
		SlotScreen.getInstance().getBetManager().updateTotals();
	}
}
