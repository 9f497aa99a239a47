/*
 * Panel listing SMS top-up amounts for the provider chosen in its FilterPanel. setEntries stores
 * the records and tells the filter which providers occur. rebuildList then builds a scrollable
 * two-column grid of AmountRow from the stored records whose provider equals
 * FilterPanel.currentMode. setEntries must run before rebuildList, which iterates the stored
 * Vector.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;

public class SmsListPanel extends Group {

	private Table rowTable;

	private Table wrapperTable;

	private ScrollPane scrollPane;

	private Vector<SmsRecord> entries;

	public PopupTabs screen;

	private FilterPanel filterPanel;

	public SmsListPanel(PopupTabs screen) {
		this.screen = screen;

		// Header
		Label headerLabel = new Label(Assets.getText("popup-text97") + " "
				+ GameState.tipText.toUpperCase(),
				Assets.INSTANCE.skin, "azuki-font", new Color(0xf1b700ff));
		headerLabel.setWidth(721);
		headerLabel.setHeight(59);
		headerLabel.setAlignment(9);
		headerLabel.setPosition(56, 611);
		headerLabel.setFontScale(1.1f);
		addActor(headerLabel);

		// Subtitle
		Label subtitleLabel = new Label(
				Assets.getText("popup-text98"),
				Assets.INSTANCE.skin, "azuki-font", new Color(0xffbabc80));
		subtitleLabel.setFontScale(0.8f);
		subtitleLabel.setWidth(1065);
		subtitleLabel.setHeight(39);
		subtitleLabel.setAlignment(9);
		subtitleLabel.setPosition(53, 562);
		addActor(subtitleLabel);

		filterPanel = new FilterPanel(this);
		filterPanel.setPosition(59, 450);
		addActor(filterPanel);
	}

	/**
	 * Removes the previous table, scroll pane and wrapper from the panel before rebuilding, so
	 * repeated calls replace the grid instead of stacking grids.
	 */
	public void rebuildList() {
		if (rowTable != null)
			rowTable.remove();
		if (scrollPane != null)
			scrollPane.remove();
		if (wrapperTable != null)
			wrapperTable.remove();
		rowTable = new Table();
		// col counts the cells in the current table row and starts a new row after the second, so
		// five matching records give rows of 2, 2 and 1.
		int col = 0;
		// two rows per line, only for the currently selected provider
		for (SmsRecord e : entries) {
			if (e.getProvider() == FilterPanel.currentMode) {
				col++;
				// Each cell is 720 wide plus 21 padding on each side.
				rowTable.add(new AmountRow(e.getPaymentMoney(),
						e.getReceiveMoney())).width(720).height(86)
						.padLeft(21).padRight(21).padTop(22).padBottom(22)
						.align(Align.top);
				if (col == 2) {
					rowTable.row();
					col = 0;
				}
			}
		}

		// Two 762-wide cells make a 1524-wide line, which fits inside the 1566-wide wrapper.
		scrollPane = new ScrollPane(rowTable, Assets.INSTANCE.skin);

		wrapperTable = new Table();
		wrapperTable.setWidth(1566);
		wrapperTable.setHeight(412);
		// Expanding with top alignment keeps a short list pinned to the top of the 412-high area
		// instead of centered.
		wrapperTable.add(scrollPane).expand().align(Align.top);
		wrapperTable.setPosition(35, 20);
		addActor(wrapperTable);
	}

	/**
	 * This clears the show flags first, then sets them for the providers found. The loop stops
	 * once all three providers are seen; refreshOptions runs either way.
	 */
	public void setEntries(Vector<SmsRecord> entries) {
		this.entries = entries;
		getFilterPanel().showFirst = false;
		getFilterPanel().showSecond = false;
		getFilterPanel().showThird = false;

		for (SmsRecord sms : entries) {
			// Records whose provider matches none of the three modes set no flag.
			if (sms.getProvider() == FilterPanel.MODE_FIRST)
				getFilterPanel().showFirst = true;
			else if (sms.getProvider() == FilterPanel.MODE_SECOND)
				getFilterPanel().showSecond = true;
			else if (sms.getProvider() == FilterPanel.MODE_THIRD)
				getFilterPanel().showThird = true;
			if (getFilterPanel().showFirst
					&& getFilterPanel().showSecond && getFilterPanel().showThird)
				break;
		}
		// refreshOptions sees the new flags; an empty Vector leaves all three false.
		getFilterPanel().refreshOptions();
	}

	public FilterPanel getFilterPanel() {
		return filterPanel;
	}
}
