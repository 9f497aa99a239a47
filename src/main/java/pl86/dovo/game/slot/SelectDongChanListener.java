/*
 * Preset that highlights its own button, clears the other three, and leaves only tiles at odd list
 * positions selected, mirroring each state onto the matching line button before recomputing totals
 * once.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectDongChanListener extends ClickListener {
	final EggBoard board;

	SelectDongChanListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		board.bochonButton.setAlternate(false);
		board.tatcaButton.setAlternate(false);
		board.dongChanButton.setAlternate(true);
		board.dongleButton.setAlternate(false);	
		int count = 0;
		for (EggTile eggTile : board.eggTiles) {
			eggTile.setSelected(false);
			SlotScreen.getInstance().getBetManager().getLineButtons().get(board.eggTiles.indexOf(eggTile)).setSelected(false);
			// count is the zero-based position, so positions 1, 3, …, 13 select tiles numbered 2,
			// 4, …, 14, which is seven of fifteen lines. Each tile is cleared first, so the result
			// does not depend on the earlier selection.
			if (count % 2 == 1) {
				eggTile.setSelected(true);
				SlotScreen.getInstance().getBetManager().getLineButtons().get(board.eggTiles.indexOf(eggTile)).setSelected(true);
			}
			count++;
		}
		SlotScreen.getInstance().getBetManager().updateTotals();
	}
}
