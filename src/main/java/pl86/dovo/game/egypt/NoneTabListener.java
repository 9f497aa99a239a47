/*
 * Handles the none tab: records choice 4 on the slot screen, makes the none tab the only active
 * tab, deselects every line item together with the board symbol at the same list position, and
 * refreshes the board once after the loop.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoneTabListener extends ClickListener {

	final PaylinePopup popup;

	NoneTabListener(PaylinePopup parentPopup) {
		this.popup = parentPopup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SlotScreen.getInstance().selectedLine = 4;
		popup.noneTab.setActive(true);
		popup.allTab.setActive(false);
		popup.oddTab.setActive(false);
		popup.evenTab.setActive(false);

		for (LineItem item : popup.items) {
			item.setSelected(false);
			SlotScreen.getInstance().getSymbolBoard().getSymbols().get(popup.items.indexOf(item))
					.setSelected(false);
		}
		SlotScreen.getInstance().getSymbolBoard().refresh();
	}
}
