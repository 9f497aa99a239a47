/*
 * Shows a transfer history table. The constructor sends a history request and draws a four-column
 * header. setEntries, called with the parsed response, then fills a scrollable list of HistoryRow
 * entries below that header.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.json.MessageException;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.TransferHistory;

public class OfferListPopup extends Group {

	/**
	 * The request only goes out here; rows appear once setEntries is given the entries.
	 */
	public OfferListPopup() {
		// 요청 처리
		BaseGame.session.send(PacketFactory.buildTransferHistoryRequest(8));
		this.buildHeader();
	}
	
	/**
	 * Separators at x 145, 630 and 1115 split the 1577-wide bar starting at x 23 into four
	 * columns, and each label spans one. The first column runs from 23 to 145, so it is 122 wide.
	 * Each of the other three is 469 wide and starts 16 units after a separator, so the last one
	 * ends at 1600.
	 */
	private void buildHeader() {

		Image topBar = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
		topBar.setWidth(1577);
		topBar.setHeight(65);
		topBar.setPosition(23, 623);
		addActor(topBar);

		Image separator2 = Assets.newImage("popup/top-bar-separator");
		separator2.setWidth(16);
		separator2.setHeight(71);
		separator2.setPosition(145 , 620);
		addActor(separator2);

		Image separator3 = Assets.newImage("popup/top-bar-separator");
		separator3.setWidth(16);
		separator3.setHeight(71);
		separator3.setPosition(630, 620);
		addActor(separator3);

		Image separator4 = Assets.newImage("popup/top-bar-separator");
		separator4.setWidth(16);
		separator4.setHeight(71);
		separator4.setPosition(1115, 620);
		addActor(separator4);

		{
			Label label1 = new Label(
					Assets.getText("popup-slot18"),
					Assets.INSTANCE.skin, "azuki-font",
					new Color(-1471920897));
			label1.setHeight(65);
			label1.setWidth(122);
			label1.setAlignment(Align.center);
			label1.setPosition(23, 620);
			label1.setFontScale(0.7f);
			addActor(label1);
		}

		{
			Label label1 = new Label(
					Assets.getText("popup-text127"),
					Assets.INSTANCE.skin, "azuki-font",
					new Color(-1471920897));
			label1.setHeight(65);
			label1.setWidth(469);
			label1.setAlignment(Align.center);
			label1.setPosition(161, 620);
			label1.setFontScale(0.7f);
			addActor(label1);
		}

		{
			Label label1 = new Label(
					Assets.getText("popup-text128"),
					Assets.INSTANCE.skin, "azuki-font",
					new Color(-1471920897));
			label1.setHeight(65);
			label1.setWidth(469);
			label1.setAlignment(Align.center);
			label1.setPosition(646, 620);
			label1.setFontScale(0.7f);
			addActor(label1);
		}

		{
			Label label1 = new Label(
					Assets.getText("popup-slot1"),
					Assets.INSTANCE.skin, "azuki-font",
					new Color(-1471920897));
			label1.setHeight(65);
			label1.setWidth(469);
			label1.setAlignment(Align.center);
			label1.setPosition(1131, 620);
			label1.setFontScale(0.7f);
			addActor(label1);
		}
	}

	/**
	 * Each entry becomes a 1577 by 90 row, numbered by its position in the vector. An entry whose
	 * getters throw MessageException is skipped after printing the trace, which leaves a gap in
	 * the numbering. An empty vector yields an empty scroll pane.
	 */
	public void setEntries(Vector<TransferHistory> entries) {

		Table table = new Table();
		for (int i = 0; i < entries.size(); ++i) {
			try {
				HistoryRow historyPopupRow = new HistoryRow(i, (entries.get(i)).getReceiver(),
						(entries.get(i)).getMoney(), (entries.get(i)).getTime());
				table.add(historyPopupRow).width(1577).height(90).align(Align.top);
				table.row();
			} catch (MessageException messageException) {
				messageException.printStackTrace();
			}
		}


		ScrollPane scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);

		// The wrapper spans 1577 by 606 from y 19, ending at y 625, level with the header bar.
		// Expand with top alignment keeps a short list against the top.
		Table tableWrapper = new Table();
		tableWrapper.setWidth(1577);
		tableWrapper.setHeight(606);
		tableWrapper.setPosition(23, 19);

		tableWrapper.add(scrollPane).expand().align(Align.top);
		addActor(tableWrapper);
	}
}
