/*
 * Shows play history as a fixed header over a scrolling list of RecordRow lines. build draws the
 * header strip, four separators and a title row at y 763. showRecords rebuilds the list from a
 * player vector, and setPanelVisible overlays a loading spinner. The field table is the reused
 * outer container; each showRecords call replaces its single child with a new scroll pane.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.widgets.LoadingSpinner;

public class RecordPanel extends Group {

	private ScrollPane scroll;
	private LoadingSpinner topBar;
	private Table table;

	public RecordPanel()
	{
		table = new Table();
		// build also creates the spinner, which setPanelVisible needs before it can be called.
		build();
	}

	public void build()
	{
		topBar = new LoadingSpinner();

		Image img = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
		img.setWidth(1697);
		img.setHeight(65);
		img.setPosition(36, 763);
		addActor(img);

		Image img1 = Assets.newImage("popup/top-bar-separator");
		img1.setWidth(16);
		img1.setHeight(71);
		img1.setPosition(400, 760);
		addActor(img1);

		Image img2 = Assets.newImage("popup/top-bar-separator");
		img2.setWidth(16);
		img2.setHeight(71);
		img2.setPosition(705, 760);
		addActor(img2);

		Image img3 = Assets.newImage("popup/top-bar-separator");
		img3.setWidth(16);
		img3.setHeight(71);
		img3.setPosition(935, 760);
		addActor(img3);

		Image img4 = Assets.newImage("popup/top-bar-separator");
		img4.setWidth(16);
		img4.setHeight(71);
		img4.setPosition(1313, 760);
		addActor(img4);

		RecordRow row = new RecordRow();
		row.setPosition(36, 763);
		addActor(row);
	}

	public void showRecords(Vector<MinigamePlayer> players)
	{
		// A null list leaves the panel exactly as it was.
		if (players != null) {

			if (scroll != null) {
				scroll.addAction(Actions.removeActor());
			}

			// This local table shadows the field; it holds only the rows and goes inside the
			// scroll pane.
			Table table = new Table();
			table.setHeight(525);
			boolean flip = false;
			for (MinigamePlayer p : players) {

				try {
					// while a spin is running, the newest record is not shown yet
					if (SailorScreen.getInstance().state == SlotState.STATE_ROTATE &&
							SailorScreen.getInstance().isBusy()) {
						// The newest entry is matched by identity with firstElement and left out
						// while a spin is running. flip toggles only when a row is actually added,
						// so striping stays alternate. Example: three players during a spin give
						// rows for players 2 and 3, the first unstriped and the second striped.
						if (p != players.firstElement()) {
							table.add(new RecordRow(flip, p.getBetTime(), p.getWinMoney(), p.getBetMoney(),
									p.getBets(), p.getDice())).width(1697).height(65).align(Align.top);

							if (!flip) {
								flip = true;
							} else {
								flip = false;
							}

							table.row();
						}
					} else {
						table.add(new RecordRow(flip, p.getBetTime(), p.getWinMoney(), p.getBetMoney(),
								p.getBets(), p.getDice())).width(1697).height(65).align(Align.top);

						if (!flip) {
							flip = true;
						} else {
							flip = false;
						}

						table.row();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


			scroll = new ScrollPane(table);

			scroll.setZIndex(1);
			// Asks the pane to start scrolled to its far end.
			scroll.setScrollPercentY(100);
			scroll.setWidth(1697);
			scroll.setHeight(730);

			this.table.setWidth(1697);
			this.table.setHeight(730);
			this.table.setPosition(40, 30);

			// Clearing first keeps only the newest scroll pane in the outer table; re-adding the
			// table as an actor just moves it to the end of the children.
			this.table.clearChildren();
			this.table.add(scroll).expand().align(Align.top);
			addActor(this.table);
		}
	}

	public void setPanelVisible(boolean visible)
	{
		// The spinner is re-added and raised on each call, so it stays above the table that
		// showRecords adds later.
		topBar.setPosition(840, 400);
		addActor(topBar);
		topBar.setLoadingVisible(visible);
		topBar.setVisible(visible);
		topBar.toFront();
	}
}
