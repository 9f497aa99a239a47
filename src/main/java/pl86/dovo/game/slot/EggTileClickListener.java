/*
 * On a tap, pulses the tile, flips its selection and copies the new state to the line button at
 * index number minus one. For example, tile 7 maps to button 6. It then recomputes the bet totals.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EggTileClickListener extends ClickListener {
	final EggBoard board;
	final EggTile tile;

	EggTileClickListener(EggBoard board, EggTile tile) {
		this.board = board;
		this.tile = tile;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		tile.setOrigin(80, 0);
		// Each scale step lasts 0.02 s around origin (80, 0), so the shrink-and-restore pulse
		// takes about 0.04 s.
		tile.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1f, 1f, 0.02f)));
		tile.setSelected(!tile.isSelected());
		SlotScreen.getInstance().getBetManager().getLineButtons().get(tile.getNumber() - 1).setSelected(tile.isSelected());
		SlotScreen.getInstance().getBetManager().updateTotals();
	}
}
