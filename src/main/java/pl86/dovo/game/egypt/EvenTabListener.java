package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EvenTabListener extends ClickListener {

	final PaylinePopup popup;

	EvenTabListener(PaylinePopup parentPopup) {
		this.popup = parentPopup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		SlotScreen.getInstance().selectedLine = 3;
		popup.noneTab.setActive(false);
		popup.allTab.setActive(false);
		popup.oddTab.setActive(false);
		popup.evenTab.setActive(true);

		// Every item is cleared first, then every second one is set again, starting with the
		// second.
		int k = 0;
		for (LineItem item : popup.items) {
			item.setSelected(false);
			SlotScreen.getInstance().getSymbolBoard().getSymbols().get(popup.items.indexOf(item))
					.setSelected(false);
			// Odd k picks items 2, 4, 6 … 20. Those are the even line numbers shown on the items.
			if (k % 2 == 1) {
				item.setSelected(true);
				SlotScreen.getInstance().getSymbolBoard().getSymbols().get(popup.items.indexOf(item))
						.setSelected(true);
			}
			k++;
		}
		SlotScreen.getInstance().getSymbolBoard().refresh();
	}
}
