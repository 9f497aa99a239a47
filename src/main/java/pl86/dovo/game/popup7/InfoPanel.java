/*
 * Builds a fixed-layout panel of titled rule rows that TransferPopup2 fills with transfer limits
 * and rates. The constructor places two titles and eight rows at absolute coordinates. It also
 * decides once, from GameState.keyAmount, whether the rate and commission rows show. updateInfo
 * later rewrites the row texts and picks between the free row and the fee row.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class InfoPanel extends Group {
	private InfoRow balanceRow;
	private InfoRow rateRow;
	private InfoRow commissionRow;
	private InfoRow limitRow;
	private InfoRow freeRow;
	private InfoRow feeRow;
	private InfoRow statusRow;
	private InfoRow notesRow;

	public InfoPanel() {
		Label title = new Label(Assets.getText("popup-text138"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-139743489));
		title.setWidth(478F);
		title.setHeight(50F);
		title.setAlignment(9);
		title.setFontScale(0.9F);
		title.setPosition(1035F, 624F);
		addActor(title);

		balanceRow = new InfoRow(Assets.getText("popup-text139"));
		balanceRow.setPosition(1040F, 585F);
		addActor(balanceRow);

		rateRow = new InfoRow(Assets.getText("popup-text140"));
		rateRow.setPosition(1040F, 536F);
		addActor(rateRow);

		commissionRow = new InfoRow(Assets.getText("popup-text141"));
		commissionRow.setPosition(1040F, 488F);
		addActor(commissionRow);

		limitRow = new InfoRow(Assets.getText("popup-text142"));
		limitRow.setPosition(1040F, 441F);
		addActor(limitRow);

		freeRow = new InfoRow(Assets.getText("popup-text143"));
		// freeRow and feeRow share one position, and each updateInfo call leaves only one of them
		// visible.
		freeRow.setPosition(1040F, 350F);
		addActor(freeRow);

		feeRow = new InfoRow(Assets.getText("popup-text144"));
		feeRow.setPosition(1040F, 350F);
		addActor(feeRow);

		Label notesTitle = new Label(Assets.getText("popup-text146"), Assets.INSTANCE.skin,
				"azuki-font", new Color(-139743489));
		notesTitle.setWidth(112F);
		notesTitle.setHeight(46F);
		notesTitle.setAlignment(9);
		notesTitle.setFontScale(0.9F);
		notesTitle.setPosition(1035F, 230F);
		addActor(notesTitle);

		statusRow = new InfoRow(Assets.getText("popup-text145"));
		statusRow.setPosition(1040F, 195F);
		addActor(statusRow);

		notesRow = new InfoRow(Assets.getText("popup-text147"));
		notesRow.setPosition(1040F, 110F);
		addActor(notesRow);

		// Only the exact string "1" shows the rate and commission rows; any other value hides
		// them, though updateInfo still sets their text.
		if (GameState.keyAmount.equals("1")) {
			commissionRow.setVisible(true);
			rateRow.setVisible(true);
		} else {
			commissionRow.setVisible(false);
			rateRow.setVisible(false);
		}
	}

	/**
	 * TransferPopup2.applyLimits passes, in this order, the minimum transfer, tax rate, agent tax
	 * rate, remaining amount and maximum transfer. A fee of 0 shows freeRow, which keeps its
	 * constructor text. A fee of 5000 instead hides freeRow and shows feeRow with the grouped
	 * number and GameState.tipText.
	 */
	public void updateInfo(int balance, int rate, int commission, int limit, int fee) {
		balanceRow.setText(Assets.getText("popup-text148") + " " + FormatUtil.formatGrouped(balance) + " " + GameState.tipText);
		rateRow.setText(Assets.getText("popup-text140") + " " + rate + "%");
		commissionRow.setText(Assets.getText("popup-text141") + " " + commission + "%");
		limitRow.setText(Assets.getText("popup-text149") + " " + FormatUtil.formatGrouped(limit) + " " + GameState.tipText);
		if (fee == 0) {
			freeRow.setVisible(true);
			feeRow.setVisible(false);
		} else {
			freeRow.setVisible(false);
			feeRow.setVisible(true);
			feeRow.setText(Assets.getText("popup-text150") + " " + FormatUtil.formatGrouped(fee) + " " + GameState.tipText);
		}
	}

	/**
	 * A row holds a rule-mark icon at its origin and a wrapped, top-left aligned label 28 units to
	 * the right. setText replaces the whole label, so callers rebuild any prefix.
	 */
	public class InfoRow extends Group {
		private Label label;

		public InfoRow(String text) {
			Image icon = Assets.newImage("popup/ic-rule-mark");
			addActor(icon);

			label = new Label(text, Assets.INSTANCE.skin, "azuki-font",
					new Color(-2075440129));
			label.setWidth(490F);
			label.setHeight(26F);
			label.setWrap(true);
			label.setFontScale(0.68F);
			label.setAlignment(Align.topLeft);
			label.setPosition(28F, 0F);
			addActor(label);
		}

		public void setText(String text) {
			label.setText(text);
		}
	}
}
