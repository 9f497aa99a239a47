/*
 * Shows three stacked game-name lists one at a time and switches to the next every three seconds
 * until a tab is clicked. The tab bar and the visible list are kept in step: act advances
 * currentSlot, then calls TabBar.selectTab and showSlot with the same number, and the tab
 * listeners do the same after setting locked. Each apply...Records method seeds one tile of every
 * list from a response, and the setSlot... method paired with it later changes that tile's target
 * on a single list.
 */
package pl86.dovo.game.drag;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.response.MiniPokerTurn;
import pl86.dovo.game.levelselect.ThienLongResponse;
import pl86.dovo.game.sailor.SailorMoonResult;
import pl86.dovo.game.slot.DragonEggInfo;

public class CarouselPanel extends Group {
	private GameNameList slotOne, slotTwo, slotThree;
	private Table slotTable;
	private ScrollPane scroll;

	/**
	 * Timer state for the rotation: needsStart makes the next act call stamp startTime, and
	 * elapsed is measured from that stamp.
	 */
	private long startTime = 0L;
	private long elapsed = 0L;
	private boolean needsStart = true;
	/**
	 * Slot now shown, kept at 1, 2 or 3; act cycles it 1 to 2 to 3 and back to 1.
	 */
	private int currentSlot = 1;
	/**
	 * Set by the tab click listeners; while true, act stops switching slots, and nothing in this
	 * class sets it back to false.
	 */
	public boolean locked = false;
	/**
	 * Built during field initialisation, so it receives this panel before the constructor body has
	 * created the lists; its listeners only use the panel when clicked, after setupSlots has run.
	 */
	private TabBar tabBar = new TabBar(this, "100", "1.000", "10.000");

	public CarouselPanel() {
		// y 637 puts the bar just above the scroll pane, which spans y 4 to 636.
		tabBar.setPosition(0, 637);
		this.addActor(tabBar);
		// populate slots
		setupSlots();
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// A restart only stamps the time on this frame; the check runs on later frames, so each
		// cycle spans three seconds plus the stamping frame.
		if (needsStart) {
			startTime = TimeUtil.nowSeconds();
			needsStart = false;
		} else {
			elapsed = TimeUtil.secondsSince(startTime);

			// Example: stamped at t, elapsed reaches 3 at t+3, the slot goes from 1 to 2 and
			// needsStart forces a fresh stamp next frame. While locked, the old stamp is kept and
			// nothing switches.
			if (elapsed >= 3 && !locked) {
				// every three seconds
				needsStart = true;
				// switch to next slot
				if (currentSlot == 1) {
					currentSlot = 2;
				} else if (currentSlot == 2) {
					currentSlot = 3;
				} else if (currentSlot == 3) {
					currentSlot = 1;
				}
				// Keeps the tab highlight matched to the list that showSlot brings in.
				tabBar.selectTab(currentSlot);
				showSlot(currentSlot);
			}
		}
	}

	public void setupSlots() {
		slotOne = new GameNameList(1);
		slotTwo = new GameNameList(2);
		slotThree = new GameNameList(3);
		// add to table
		slotTable = new Table();
		// Table.addActor adds children without cells, so the three lists are not laid out by the
		// table and overlap at their own positions; showSlot decides which one is visible.
		slotTable.addActor(slotOne);
		slotTable.addActor(slotTwo);
		slotTable.addActor(slotThree);
		// add to scroller
		scroll = new ScrollPane(slotTable, Assets.INSTANCE.skin);
		scroll.setWidth(377);
		scroll.setHeight(632);
		scroll.setPosition(4, 4);
		// add to group
		this.addActor(scroll);
		// update
		showSlot(1);
	}

	/**
	 * The two other lists turn to 90 degrees and fade to alpha 0 over 0.2 s, then snap to -30
	 * degrees, so when one is shown later it swings from -30 to 0 while fading in. The chosen list
	 * turns to 0 and fades to 1 over the same 0.2 s. Numbers other than 1 to 3 change nothing.
	 */
	public void showSlot(int slot) {
		switch (slot) {
			case 1: {
				slotTwo.addAction(sequence(parallel(rotateTo(90f, 0.2f), alpha(0f, 0.2f)), rotateTo(-30f)));
				slotThree.addAction(sequence(parallel(rotateTo(90f, 0.2f), alpha(0f, 0.2f)), rotateTo(-30f)));
				slotOne.addAction(parallel(rotateTo(0f, 0.2f), alpha(1f, 0.2f)));
				// Draws the chosen list above the other two, which overlap it.
				slotOne.toFront();
				break;
			}
			// slot 2
			case 2: {
				slotThree.addAction(sequence(parallel(rotateTo(90f, 0.2f), alpha(0f, 0.2f)), rotateTo(-30f)));
				slotOne.addAction(sequence(parallel(rotateTo(90f, 0.2f), alpha(0f, 0.2f)), rotateTo(-30f)));
				slotTwo.addAction(parallel(rotateTo(0f, 0.2f), alpha(1f, 0.2f)));
				slotTwo.toFront();
				break;
			}

			case 3: {
				slotOne.addAction(sequence(parallel(rotateTo(90f, 0.2f), alpha(0f, 0.2f)), rotateTo(-30f)));
				slotTwo.addAction(sequence(parallel(rotateTo(90f, 0.2f), alpha(0f, 0.2f)), rotateTo(-30f)));
				slotThree.addAction(parallel(rotateTo(0f, 0.2f), alpha(1f, 0.2f)));
				slotThree.toFront();
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Needs at least three table values: index 0 to 2 go to lists 1 to 3. Every list starts 1000
	 * below the first value, then heads to its own; e.g. values 5000, 20000, 80000 show 4000 on
	 * all three, then targets 5000, 20000 and 80000. A null response or table changes nothing.
	 * Works on tile 2, like setSlotPrimary.
	 */
	public void applyPrimaryRecords(DragonEggInfo data) {
		if (data != null && data.getTableValues() != null) {
			slotOne.getTile2().setDisplayed(data.getTableValues().getLong(0) - 1000L);
			slotTwo.getTile2().setDisplayed(data.getTableValues().getLong(0) - 1000L);
			slotThree.getTile2().setDisplayed(data.getTableValues().getLong(0) - 1000L);
			// count up to the actual values
			slotOne.getTile2().setTarget(data.getTableValues().getLong(0));
			slotTwo.getTile2().setTarget(data.getTableValues().getLong(1));
			slotThree.getTile2().setTarget(data.getTableValues().getLong(2));
		}
	}

	/**
	 * Changes only the tile 2 target of one list, without resetting its shown number, so it moves
	 * on from what it shows now; slot numbers outside 1 to 3 are ignored.
	 */
	public void setSlotPrimary(int slot, long value) {
		switch (slot) {
			case 1: {
				slotOne.getTile2().setTarget(value);
				break;
			}
			case 2: {
				slotTwo.getTile2().setTarget(value);
				break;
			}
			case 3: {
				slotThree.getTile2().setTarget(value);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Same seeding as applyPrimaryRecords, on tile 1 of each list; setSlotSecondary updates that
	 * same tile.
	 */
	public void applySenaryRecords(MiniPokerTurn response) {
		if (response != null && response.getTableValues() != null) {
			slotOne.getTile1().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotTwo.getTile1().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotThree.getTile1().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			// count up to the actual values
			slotOne.getTile1().setTarget(response.getTableValues().getLong(0));
			slotTwo.getTile1().setTarget(response.getTableValues().getLong(1));
			slotThree.getTile1().setTarget(response.getTableValues().getLong(2));
		}
	}

	/**
	 * Tile 1 target for one list; slot numbers outside 1 to 3 are ignored.
	 */
	public void setSlotSecondary(int slot, long value) {
		switch (slot) {
			case 1: {
				slotOne.getTile1().setTarget(value);
				break;
			}
			case 2: {
				slotTwo.getTile1().setTarget(value);
				break;
			}
			case 3: {
				slotThree.getTile1().setTarget(value);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Same seeding as applyPrimaryRecords, on tile 6 of each list; setSlotTertiary updates that
	 * same tile.
	 */
	public void applyTertiaryRecords(SailorMoonResult response) {
		if (response != null && response.getTableValues() != null) {
			slotOne.getTile6().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotTwo.getTile6().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotThree.getTile6().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			// count up to the actual values
			slotOne.getTile6().setTarget(response.getTableValues().getLong(0));
			slotTwo.getTile6().setTarget(response.getTableValues().getLong(1));
			slotThree.getTile6().setTarget(response.getTableValues().getLong(2));
		}
	}

	/**
	 * Tile 6 target for one list; slot numbers outside 1 to 3 are ignored.
	 */
	public void setSlotTertiary(int slot, long value) {
		switch (slot) {
			case 1: {
				slotOne.getTile6().setTarget(value);
				break;
			}
			case 2: {
				slotTwo.getTile6().setTarget(value);
				break;
			}
			case 3: {
				slotThree.getTile6().setTarget(value);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Same seeding as applyPrimaryRecords, on tile 4 of each list; setSlotQuaternary updates that
	 * same tile.
	 */
	public void applySecondaryRecords(DBallResponse response) {
		if (response != null && response.getTableValues() != null) {
			slotOne.getTile4().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotTwo.getTile4().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotThree.getTile4().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			// count up to the actual values
			slotOne.getTile4().setTarget(response.getTableValues().getLong(0));
			slotTwo.getTile4().setTarget(response.getTableValues().getLong(1));
			slotThree.getTile4().setTarget(response.getTableValues().getLong(2));
		}
	}

	/**
	 * Tile 4 target for one list; slot numbers outside 1 to 3 are ignored.
	 */
	public void setSlotQuaternary(int slot, long value) {
		switch (slot) {
			case 1: {
				slotOne.getTile4().setTarget(value);
				break;
			}
			case 2: {
				slotTwo.getTile4().setTarget(value);
				break;
			}
			case 3: {
				slotThree.getTile4().setTarget(value);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Same seeding as applyPrimaryRecords, on tile 5 of each list; setSlotQuinary updates that
	 * same tile.
	 */
	public void applyQuinaryRecords(ThienLongResponse response) {
		if (response != null && response.getTableValues() != null) {
			slotOne.getTile5().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotTwo.getTile5().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotThree.getTile5().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			// count up to the actual values
			slotOne.getTile5().setTarget(response.getTableValues().getLong(0));
			slotTwo.getTile5().setTarget(response.getTableValues().getLong(1));
			slotThree.getTile5().setTarget(response.getTableValues().getLong(2));
		}
	}

	/**
	 * Tile 5 target for one list; slot numbers outside 1 to 3 are ignored.
	 */
	public void setSlotQuinary(int slot, long value) {
		switch (slot) {
			case 1: {
				slotOne.getTile5().setTarget(value);
				break;
			}
			case 2: {
				slotTwo.getTile5().setTarget(value);
				break;
			}
			case 3: {
				slotThree.getTile5().setTarget(value);
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Same seeding as applyPrimaryRecords, on tile 3 of each list; setSlotSenary updates that same
	 * tile.
	 */
	public void applyQuaternaryRecords(EgyptGameResponse response) {
		if (response != null && response.getTableValues() != null) {
			slotOne.getTile3().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotTwo.getTile3().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			slotThree.getTile3().setDisplayed(response.getTableValues().getLong(0) - 1000L);
			// count up to the actual values
			slotOne.getTile3().setTarget(response.getTableValues().getLong(0));
			slotTwo.getTile3().setTarget(response.getTableValues().getLong(1));
			slotThree.getTile3().setTarget(response.getTableValues().getLong(2));
		}
	}

	/**
	 * Tile 3 target for one list; slot numbers outside 1 to 3 are ignored.
	 */
	public void setSlotSenary(int slot, long value) {
		switch (slot) {
			case 1: {
				slotOne.getTile3().setTarget(value);
				break;
			}
			case 2: {
				slotTwo.getTile3().setTarget(value);
				break;
			}
			case 3: {
				slotThree.getTile3().setTarget(value);
				break;
			}
			default: {
				break;
			}
		}
	}
}
