/*
 * Keeps a scrolling list of recent jackpot rows and refreshes it through the game session.
 * Construction and every 60 seconds of act send a feed request; loadEntries replaces the rows from
 * a history response, and addEntry puts a single new win on top. Both end in rebuild, which
 * recreates the tables and the show-all button and, while selectedEntry is set, pulses that row
 * and starts a particle effect that DismissEffectTask removes 3 seconds later. selectedEntry,
 * overlay, showAllButton and stage are package-visible for the listener and task classes.
 */
package pl86.dovo.game.drag;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.ParticleEffectActor;
import pl86.dovo.game.b.popup.PopupFrame;

public class TopListPanel extends Group {
	private Table rowTable;
	private Table containerTable;
	private ScrollPane scrollPane;
	/**
	 * Row to highlight on the next rebuild; set by addEntry and cleared by DismissEffectTask.
	 */
	JackpotRow selectedEntry;
	private ParticleEffectActor effect;
	LabeledButton showAllButton;
	PopupFrame overlay;

	/**
	 * All rows, newest first once addEntry has run; loadEntries replaces them and addEntry only
	 * adds.
	 */
	private ArrayList<JackpotRow> entries = new ArrayList<JackpotRow>();
	private long startTime = 0, elapsed = 0;
	private boolean needsStart = true;
	Stage stage;

	public TopListPanel(Stage stage) {
		this.stage = stage;
		// First feed request goes out at construction; act repeats it every 60 seconds.
		BaseGame.session.send(PacketFactory.buildFeedRequest(1));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (needsStart) {
			startTime = TimeUtil.nowSeconds();
			needsStart = false;
		} else {
			elapsed = TimeUtil.secondsSince(startTime);
			// Same timer pattern as the carousel: after 60 seconds the feed is requested again and
			// the time is re-stamped on the next frame.
			if (elapsed >= 60) {
				needsStart = true;
				BaseGame.session.send(PacketFactory.buildFeedRequest(1));
			}
		}
	}

	public void loadEntries(JackpotHistory response) {
		entries.clear();
		for (JackpotEntry entry : response.getHistory()) {
			try {
				// Only these six game ids get a row, the same set addEntry accepts; an entry whose
				// row fails to build is printed and skipped.
				if (entry.getGameId() == 32 || entry.getGameId() == 34 || entry.getGameId() == 33 || entry.getGameId() == 31 || entry.getGameId() == 40 || entry.getGameId() == 37) {
					JackpotRow row = new JackpotRow(entry.getGameId(), entry.getFullName(), entry.getWinMoney(), entry.getTime());
					entries.add(row);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// re-build rows
		rebuild(entries, true);
	}

	/**
	 * Lays out dataList as given: loadEntries passes every entry, addEntry at most 20. The
	 * previous tables and button are removed first so repeated rebuilds do not stack copies.
	 */
	public void rebuild(ArrayList<JackpotRow> dataList, boolean addSelected) {
		if (rowTable != null) {
			rowTable.remove();
		}
		if (containerTable != null) {
			containerTable.remove();
		}
		if (scrollPane != null) {
			scrollPane.remove();
		}
		if (showAllButton != null) {
			showAllButton.remove();
		}
		// top level "container" table
		containerTable = new Table();
		// table with data rows only
		rowTable = new Table();
		// add rows
		for (JackpotRow entry : dataList) {
			rowTable.add(entry).width(377).height(132);
			rowTable.row();
		}
		// scrollable version
		scrollPane = new ScrollPane(rowTable, Assets.INSTANCE.skin);
		// add scrollable table to parent
		containerTable.add(scrollPane).expand().align(Align.top);
		containerTable.setWidth(377);
		containerTable.setHeight(700);
		containerTable.setPosition(4, 4);
		// add parent
		addActor(containerTable);
		// highlight the newest entry
		if (selectedEntry != null) {
			// Earlier pulses are cleared and scales reset on every row, so only the selected row
			// scales; its pulse runs 10 cycles of 0.6 s up and 0.6 s down.
			for (JackpotRow row : dataList) {
				row.clearActions();
				row.setScale(1, 1);
			}
			selectedEntry.setOrigin(172, 58);
			selectedEntry.addAction(repeat(10, sequence(scaleTo(1.1f, 1.1f, 0.6f), scaleTo(1.f, 1f, 0.6f))));
			// An effect starts only when none is showing; DismissEffectTask, run 3 seconds later,
			// removes it and clears selectedEntry, so later rebuilds stop highlighting.
			if (effect == null) {
				showEffect(6, 50, 520, 150, 100, 3, 3, true);
				effect.addAction(sequence(delay(3), run(new DismissEffectTask(this))));
			}
		}
		// "show all" button
		showAllButton = new LabeledButton(Assets.getText("popup-text15"), "tophu/show-all-button", "azuki-font", 383, 0.6f, 0x580e01ff, -3);
		showAllButton.setPosition(3, 0);
		showAllButton.setOrigin(191, 28);
		showAllButton.addListener(new ShowAllListener(this));
		// Added after the container table, so the button draws above the list.
		addActor(showAllButton);
	}

	public void addEntry(int gameId, String playerName, long winMoney) {
		// filter type
		if (gameId == 32 || gameId == 34 || gameId == 33 || gameId == 31  || gameId == 40  || gameId == 37) {
			// Only listed ids become a new highlighted row at index 0; other ids still rebuild
			// with the current rows.
			try {
				selectedEntry = new JackpotRow(gameId, playerName, winMoney, "0");
				entries.add(0, selectedEntry);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// show at most 20 rows
		ArrayList<JackpotRow> targetList = new ArrayList<JackpotRow>();
		targetList.clear();
		try {
			// i counts copied rows and the loop stops after the 20th, so 25 entries give the
			// newest 20 while entries keeps all 25.
			int i =0;
			for (JackpotRow any : entries) {
				targetList.add(any);
				i++;
				if (i > 19) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		rebuild(targetList, false);
	}

	/**
	 * Replaces the effect field with a new actor configured from the arguments and starts it.
	 */
	public void showEffect(int type, float x, float y, int spawnRange, int multiX, int multiY, int interval, boolean blend) {
		effect = new ParticleEffectActor();
		effect.configure(type, x, y, spawnRange, multiX, multiY, interval, blend);
		addActor(effect);
		effect.setActive(true);
	}

	public void hideEffect(float timeInSec) {
		try {
			if (effect != null) {
				// The field is nulled after removal so rebuild can start a new effect later.
				effect.addAction(Actions.removeActor());
				effect.clearEffects();
				effect = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
