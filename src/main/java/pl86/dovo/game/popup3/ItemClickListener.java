/*
 * Handles a click on a TaiXiuView row: it toggles the singleton TaiXiuPanel's board panel,
 * requests history for the row's betIndex, then stores that index as roundIndex.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

class ItemClickListener extends ClickListener {
	final TaiXiuView row;

	ItemClickListener(TaiXiuView taiXiuView) {
		this.row = taiXiuView;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		TaiXiuPanel.getInstance().getBoardPanel().toggle();
		TaiXiuPanel.getInstance().requestHistory(row.betIndex);
		TaiXiuPanel.getInstance().roundIndex = row.betIndex;
	}
}
