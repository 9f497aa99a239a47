/*
 * Horizontal strip of numbered page indicators inside a scroll pane, one per page, with index 0
 * selected at start. Clicks on indicators go to StripItemListener, which writes selectedIndex and
 * items directly and asks the CashflowPanel for a page. selectPrevious and selectNext only move
 * the highlight and the scroll position, without requesting a page.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class NumberStrip extends Group {

	private ScrollPane scrollPane;
	private int itemCount;

	int selectedIndex;
	ArrayList<PageIndicator> items;
	private Table table;

	public NumberStrip(CashflowPanel panel, int count) {
		itemCount=count;
		selectedIndex=0;
		items = new ArrayList<PageIndicator>();
		table = new Table();
		table.setHeight(537);
		table.defaults().expandY();
		for (int i = 0; i < count; ++i) {
			PageIndicator ind = new PageIndicator(i + 1, i == 0);
			ind.addListener(new StripItemListener(this, ind, i, panel));
			table.add(ind).width(108).height(56).padLeft(12).padRight(12);
			items.add(ind);
		}
		scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
		scrollPane.setZIndex(1);
		scrollPane.setWidth(659);
		scrollPane.setHeight(56);
		addActor(scrollPane);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void selectPrevious() {
		if (selectedIndex > 0) {
			items.get(selectedIndex).setSelected(false);
			selectedIndex--;
			items.get(selectedIndex).setSelected(true);

			// The scroll position keeps the selection about three slots from the left edge. With
			// itemCount 10 and selectedIndex 5, the value is (5 - 3) * (1 / 5) = 0.4.
			scrollPane.setScrollPercentX((selectedIndex - 3)*(1.0f / (itemCount - 5.0f)));
		}
	}

	public void selectNext() {
		if (selectedIndex < items.size() - 1) {
			items.get(selectedIndex).setSelected(false);
			selectedIndex++;
			items.get(selectedIndex).setSelected(true);

			scrollPane.setScrollPercentX((selectedIndex - 3)*(1.0f / (itemCount - 5.0f)));
		}
	}

}
