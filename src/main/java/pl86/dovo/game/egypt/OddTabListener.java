/*
 * Handles the odd tab: records choice 2 on the slot screen, leaves only the odd tab active, and
 * selects the odd-numbered lines, mirroring each item's state on the board symbol at the same list
 * position before refreshing the board.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OddTabListener extends ClickListener {

	final PaylinePopup popup;

	OddTabListener(PaylinePopup parentPopup) {
		this.popup = parentPopup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SlotScreen.getInstance().selectedLine = 2;
		popup.noneTab.setActive(false);
		popup.allTab.setActive(false);
		popup.oddTab.setActive(true);
		popup.evenTab.setActive(false);
		int k = 0;
		for (LineItem item : popup.items) {
			// Each item is cleared before the parity test, so lines picked by an earlier tab do
			// not stay on.
			item.setSelected(false);
			SlotScreen.getInstance().getSymbolBoard().getSymbols().get(popup.items.indexOf(item))
					.setSelected(false);
			// k is zero-based, so even k picks items 1, 3, 5 … 19: the odd line numbers shown on
			// the items.
			if (k % 2 == 0) {
				item.setSelected(true);
				SlotScreen.getInstance().getSymbolBoard().getSymbols().get(popup.items.indexOf(item))
						.setSelected(true);
			}
			k++;
		}
		SlotScreen.getInstance().getSymbolBoard().refresh();
	}
}
