/*
 * Handles a click on the popup's all tab: it records choice 1 on the slot screen, makes the all
 * tab the only active one, selects every line item together with the board symbol at the same list
 * position, then refreshes the board once after the loop.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AllTabListener extends ClickListener {

	final PaylinePopup popup;

	AllTabListener(PaylinePopup parentPopup) {
		this.popup = parentPopup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SlotScreen.getInstance().selectedLine = 1;
		popup.noneTab.setActive(false);
		popup.allTab.setActive(true);
		popup.oddTab.setActive(false);
		popup.evenTab.setActive(false);
		for (LineItem item : popup.items) {
			item.setSelected(true);
			SlotScreen.getInstance().getSymbolBoard().getSymbols().get(popup.items.indexOf(item))
					.setSelected(true);
		}
		SlotScreen.getInstance().getSymbolBoard().refresh();
	}
}
