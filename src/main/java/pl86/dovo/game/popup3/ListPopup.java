/*
 * Shows a draggable, scrolling list of a player's bet records below a fixed header bar.
 * PopupTouchListener2 and PopupDragListener2 share the dragX and dragY grab point on this group.
 * Each showEntries call builds a fresh table of HistoryRow2 rows and swaps it into the single
 * content table.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.response.MinigamePlayer;

public class ListPopup extends Group {
	private ScrollPane scrollPane;

	private Table content = new Table();

	/**
	 * Local x of the last press, stored by PopupTouchListener2 and used by PopupDragListener2 to
	 * work out each move.
	 */
	float dragX;

	float dragY;

	public ListPopup() {
		addListener(new PopupTouchListener2(this));
		addListener(new PopupDragListener2(this));
		buildTopBar();
	}

	/**
	 * The bar sits at y 763, right above the 720-high list that starts at y 43 (43 + 720 = 763),
	 * and both are 1697 wide; six separators split the bar at fixed x positions.
	 */
	public void buildTopBar() {
		Image popupTopBarBg = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
		popupTopBarBg.setWidth(1697.0f);
		popupTopBarBg.setHeight(65.0f);
		popupTopBarBg.setPosition(36.0f, 763.0f);
		addActor(popupTopBarBg);

		Image topBarSeparator = Assets.newImage("popup/top-bar-separator");
		topBarSeparator.setWidth(16.0f);
		topBarSeparator.setHeight(71.0f);
		topBarSeparator.setPosition(204.0f, 760.0f);
		addActor(topBarSeparator);

		Image topBarSeparator2 = Assets.newImage("popup/top-bar-separator");
		topBarSeparator2.setWidth(16.0f);
		topBarSeparator2.setHeight(71.0f);
		topBarSeparator2.setPosition(557.0f, 760.0f);
		addActor(topBarSeparator2);

		Image topBarSeparator3 = Assets.newImage("popup/top-bar-separator");
		topBarSeparator3.setWidth(16.0f);
		topBarSeparator3.setHeight(71.0f);
		topBarSeparator3.setPosition(654.0f, 760.0f);
		addActor(topBarSeparator3);

		Image topBarSeparator4 = Assets.newImage("popup/top-bar-separator");
		topBarSeparator4.setWidth(16.0f);
		topBarSeparator4.setHeight(71.0f);
		topBarSeparator4.setPosition(856.0f, 760.0f);
		addActor(topBarSeparator4);

		Image topBarSeparator5 = Assets.newImage("popup/top-bar-separator");
		topBarSeparator5.setWidth(16.0f);
		topBarSeparator5.setHeight(71.0f);
		topBarSeparator5.setPosition(1150.0f, 760.0f);
		addActor(topBarSeparator5);

		Image topBarSeparator6 = Assets.newImage("popup/top-bar-separator");
		topBarSeparator6.setWidth(16.0f);
		topBarSeparator6.setHeight(71.0f);
		topBarSeparator6.setPosition(1446.0f, 760.0f);
		addActor(topBarSeparator6);

		// Added last, so the header row draws over the background and separators.
		HistoryRow2 topBar = new HistoryRow2(true);
		topBar.setPosition(36.0f, 763.0f);
		addActor(topBar);
	}

	public void showEntries(Vector<MinigamePlayer> values) {
		// Removal runs as an action; clearing content below also detaches the old pane at once.
		if (this.scrollPane != null) {
			this.scrollPane.addAction(Actions.removeActor(this.scrollPane));
		}
		Table table = new Table();
		// With 90-high rows, a 720-high list shows 720 / 90 = 8 rows before it has to scroll.
		table.setHeight(720.0f);
		table.defaults().expandX();
		Date d = new Date();
		try {
			// A record whose bet time fails to parse is logged and skipped, so fewer rows than
			// records can appear.
			for (MinigamePlayer playerInfo : values) {
				try {
					// The HH field is 24-hour, so the text carries 00 to 23 hours.
					d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(playerInfo.getBetTime());
					// Gives 0 or 1, alternating with the record's position; e.g. the third record
					// gives 2 % 2 = 0.
					int indexOf = values.indexOf(playerInfo) % 2;
					long matchNum = playerInfo.getMatchNum();
					String formatTime = FormatUtil.formatTime(d);
					String formatDate = FormatUtil.formatDate(d);
					table.add(new HistoryRow2(indexOf, matchNum, formatTime, formatDate, playerInfo.getType(),
							playerInfo.getDice(), playerInfo.getBetMoney(), playerInfo.getReturnMoney(),
							playerInfo.getWinMoney())).width(1697.0f).height(90.0f).align(Align.top);
					table.row();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			HistoryRow2 historyRow2 = new HistoryRow2(false);
			table.add(historyRow2).width(1697.0f).height(90.0f).align(Align.top);
			table.row();
			table.add(historyRow2).width(1697.0f).height(90.0f).align(Align.top);
			table.row();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// Each call replaces the cells of content with the new pane and re-adds content to this
		// group.
		this.scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
		this.content.setWidth(1697.0f);
		this.content.setHeight(720.0f);
		this.content.setPosition(35.0f, 43.0f);
		this.content.clearChildren();
		this.content.add(this.scrollPane).expand().align(Align.top);
		// Re-adding content when it is already a child keeps one copy and moves it to the end of
		// the child list, so it draws above the header.
		addActor(this.content);
	}
}
