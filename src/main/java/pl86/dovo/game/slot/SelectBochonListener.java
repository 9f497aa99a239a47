/*
 * Clear-all preset: highlights its own button and clears the other three. It then deselects every
 * tile and the line button at the same index, and recomputes the bet totals once after the loop.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectBochonListener extends ClickListener {
	final EggBoard board;

	SelectBochonListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		board.bochonButton.setAlternate(true);
		board.tatcaButton.setAlternate(false);
		board.dongChanButton.setAlternate(false);
		board.dongleButton.setAlternate(false);
		for (EggTile eggTile : board.eggTiles) {
			eggTile.setSelected(false);
			SlotScreen.getInstance().getBetManager().getLineButtons().get(board.eggTiles.indexOf(eggTile)).setSelected(false);
		}
		SlotScreen.getInstance().getBetManager().updateTotals();
	}
}
