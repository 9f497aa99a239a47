/*
 * Draws a strip of 20 TaiXiuView markers for recent rounds, plus a click area that zooms the board
 * panel. loadEntries turns bet records into entries and one state string per row. setValues pushes
 * states into the rows and marks the panel loaded, which starts row 0 bobbing in act. build() has
 * to run first, because toggle uses its click area and act reads rows.get(0).
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.model.HistoryEntry;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

public class ResultPanel extends Group {
	private Vector<HistoryEntry> entries = new Vector<>();

	/**
	 * One state per entry, so at most 20 entries fit, one for each of the 20 rows build() creates.
	 */
	private String[] rowStates = new String[20];

	private ArrayList<TaiXiuView> rows = new ArrayList<>();

	private TaiXiuView lastRow;

	private Image tableBackground;

	private Image clickArea;

	private boolean loaded = false;

	private boolean rising = true;
	
	private boolean expanded = false;

	public void loadEntries(Vector<MinigamePlayer> values, int result) {
		// Any other result, or null values, leaves the earlier entries and states in place.
		if (values == null || result != 1) {
			return;
		}
		entries.removeAllElements();
		// Reading from last to first stores the entries in reverse order of values.
		for (int i = values.size() - 1; i >= 0; i--) {
			MinigamePlayer playerInfo = values.get(i);
			HistoryEntry entry = new HistoryEntry();
			entry.uid = playerInfo.getUid();
			entry.matchNum = playerInfo.getMatchNum();
			entry.betTime = playerInfo.getBetTime();
			entry.type = playerInfo.getType();
			entry.betMoney = playerInfo.getBetMoney();
			entry.returnMoney = playerInfo.getReturnMoney();
			entry.winMoney = playerInfo.getWinMoney();
			entry.dice = playerInfo.getDice();
			entry.username = playerInfo.getUsername();
			this.entries.add(entry);
		}
		// A dice total above 10 marks the row as 1, otherwise 0; unused slots get -1
		int state = 0;
		Arrays.fill(rowStates, null);
		for (HistoryEntry historyEntry2 : this.entries) {
			// Only the fourth '#'-separated field is checked; e.g. "2#5#6#13" gives 13 > 10 and
			// state "1", while "1#2#3#6" gives "0".
			String[] dice = historyEntry2.dice.split("#", 4);
			if (Integer.parseInt(dice[3]) > 10) {
				state = 1;
			} else if (Integer.parseInt(dice[3]) <= 10) {
				state = 0;
			}
			rowStates[entries.indexOf(historyEntry2)] = String.valueOf(state);
		}
		for (int i2 = 0; i2 < rowStates.length; i2++) {
			if (rowStates[i2] == null) {
				rowStates[i2] = String.valueOf(-1);
			}
		}
	}

	public void build() {
		this.tableBackground = Assets.newNewImagesNinePatchImage("his-tablebg-tx");
		this.tableBackground.setWidth(882.0f);
		this.tableBackground.setHeight(81.0f);
		this.tableBackground.setPosition(394.0f, 290.0f);
		addActor(this.tableBackground);
		
		int startRight = 1210;
		for (int i = 0; i < 20; i++) {
			this.lastRow = new TaiXiuView("-1");
			// Row 0 is rightmost at x 1210 and each next row sits 43 further left, so row 19 lands
			// at 1210 - 43 * 19 = 393 and is the one left in lastRow.
			int position = startRight - 43 * i;
			this.lastRow.setPosition((float) position, 315.0f);
			this.rows.add(this.lastRow);
			addActor(this.lastRow);
		}
		
		// Because it is added after the rows, the transparent area is hit first and takes clicks
		// across the whole strip.
		this.clickArea = new Image(Assets.getNinePatch("tranferent"));
		this.clickArea.setWidth(849.0f);
		this.clickArea.setHeight(88.0f);
		this.clickArea.setPosition(410.0f, 284.0f);
		this.clickArea.addListener(new ToggleListener(this));
		addActor(this.clickArea);
	}

	public void setValues(String[] values) {
		int index = 0;
		for (TaiXiuView gamePanel : this.rows) {
			// Rows past values.length keep their earlier state, and values past the 20 rows are
			// ignored.
			if (index >= values.length) {
				break;
			}
			if (values != null) {
				gamePanel.update(values[index], index);
				index++;
			}
		}
		setLoaded(true);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Row 0 rises 1 per frame from 315 to 360, then falls 1.2 per frame back to 315, which
		// takes 45 frames up and about 38 down.
		if (isLoaded()) {
			if (isRising()) {
				this.rows.get(0).setPosition(1210.0F, this.rows.get(0).getY() + 1.0F);
				if (this.rows.get(0).getY() >= 360.0F) {
					setRising(false);
				}
			} else {
				this.rows.get(0).setPosition(1210.0F, this.rows.get(0).getY() - 1.2f);
				if (this.rows.get(0).getY() <= 315.0f) {
					setRising(true);
				}
			}
		}
	}
	
	public void toggle() {
		// Expanding puts the click area at the back of this group at 1000 x 520 and moves the
		// board panel to (-700, -160) at double scale over 0.2 s. Collapsing restores the area
		// from build() and returns the board to its origin and normal scale.
		if (!isExpanded()) {
			this.clickArea.toBack();
			clickArea.setWidth(1000.0F);
			clickArea.setHeight(520.f);
			clickArea.setPosition(370.f, 100.f);
			TaiXiuPanel.getInstance().getBoardPanel().addAction(Actions.parallel(
					Actions.moveTo(-700.f, -160.f, 0.2f),
					Actions.scaleTo(2.0f, 2.0f, 0.2f)));
		} else {
			this.clickArea.toFront();
			TaiXiuPanel.getInstance().getBoardPanel().addAction(Actions.parallel(Actions.moveTo(0.f, 0.0f, 0.2f),
					Actions.scaleTo(1.0f, 1.0f, 0.2f)));
			clickArea.setWidth(849.0F);
			clickArea.setHeight(88.0f);
			clickArea.setPosition(410.0F, 284.0F);
		}

		// The flag flips after the branch, so calls alternate, starting from the collapsed state.
		setExpanded(!isExpanded());
	}

	public Vector<HistoryEntry> getEntries() {
		return this.entries;
	}

	public String[] getRowStates() {
		return this.rowStates;
	}

	public TaiXiuView getLastRow() {
		return this.lastRow;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isRising() {
		return rising;
	}

	public void setRising(boolean rising) {
		this.rising = rising;
	}
}
