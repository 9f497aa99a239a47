/*
 * Shows one reel as a scroll pane over a table of symbol items, and animates a spin by moving the
 * items down every frame. The first rebuild fills the table with seven random items. Each later
 * spin drops the first three table cells and appends three new items for the result, so the table
 * stays at seven. spin loads scroll parameters from SlotGameGroup.sharedCache and enters phase 1.
 * act then runs phases 1, 0 and -1 until the step falls back to its start value.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import pl86.dovo.game.Assets;

public class ReelColumn extends Group {
	private boolean spinning = false;
	private boolean built = false;

	private ScrollPane scrollPane;
	private Table table = new Table();
	private Vector<Actor> items = new Vector<>();

	private WinningEffect itemOne;
	private WinningEffect itemTwo;
	private WinningEffect itemThree;

	/**
	 * Used as the per-frame downward step for every item, not as an absolute scroll position.
	 */
	private int scrollOffset = 0;
	private int scrollEnd = 0;
	private int pauseFrames = 0;
	private int scrollStart = 0;
	private int frameCount = 0;
	private float scrollSpeed = 1;
	/**
	 * 1 speeds up, 0 holds and -1 slows down; act moves between them.
	 */
	private int phase = 1;
	private boolean showResult = false;

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!spinning) {
			return;
		}
		frameCount++;

		switch (phase) {
			case 1:
				// speeding up
				scrollOffset += scrollSpeed;
				// The compound assignment truncates to int on each step. With offset 0 and speed
				// 2.5, the offset goes 2, 4, 6 rather than 2.5, 5, 7.5.
				if (scrollOffset >= scrollEnd) {
					phase = 0;
					// frameCount restarts here so that the hold lasts pauseFrames frames from this
					// point.
					frameCount = 0;
				}
				break;
			case 0:
				// keep the speed for a number of frames
				if (frameCount > pauseFrames) {
					phase = -1;
				}
				break;
			case -1:
				// slowing down
				scrollOffset -= scrollSpeed;
				if (scrollOffset <= scrollStart) {
					phase = 0;
					spinning = false;
					// Only the column spun with timing 5 reports, so the state changes once per
					// five-column sequence.
					if (showResult) {
						SlotGameGroup.getInstance().state = SpinState.STATE_SHOWRESULT;
						SlotGameGroup.getInstance().resultPending = true;
					}
				}
				break;
		}

		// update positions of all items
		for (Actor item : items) {
			item.setPosition(item.getX(), item.getY() - scrollOffset);
			// Items that fall below -170 wrap to the top with x reset to 0. For example, if the
			// table is 1512 pixels high, an item at -180 moves to 1332.
			if (item.getY() < -170) {
				item.setPosition(0, table.getHeight() + item.getY());
			}
		}
	}

	public void rebuild(boolean animate) {
		// On later builds, cells 0 to 2 (the three oldest, at the top) are dropped and the rest
		// are re-added in order. placeItems then appends three new cells.
		if (built) {
			// keep all but the first three items
			items.clear();
			SnapshotArray<Actor> children = table.getChildren();
			for (int i = 0; i < children.size; i++) {
				if (i > 2) {
					items.add(children.get(i));
				}
			}
			table.reset();
			for (Actor item : items) {
				table.add(item);
				table.row();
			}
		} else {
			built = true;

			// first build: remove existing widgets
			for (Actor child : getChildren()) {
				// Removal is queued as an action, so these children leave on their next act rather
				// than during this loop.
				if (child instanceof WinningEffect) {
					child.addAction(Actions.removeActor(child));
				}
				if (child instanceof Table) {
					child.addAction(Actions.removeActor(child));
				}
				if (child instanceof ScrollPane) {
					child.addAction(Actions.removeActor(child));
				}
			}

			if (table != null) {
				table.clearActions();
				table.clearChildren();
			}

			// random symbols for the 7 starting items
			int[] slots = pickSymbols();
			for (int slot : slots) {
				WinningEffect item = createItem(slot);
				if (item != null) {
					items.add(item);
					table.add(item);
					table.row();
				}
			}

			Table wrapper = new Table();
			wrapper.add(table).align(Align.bottom);
			table.setPosition(0, 0);

			scrollPane = new ScrollPane(wrapper, Assets.INSTANCE.skin);
			// The pane shows three 216-pixel rows and fades in from alpha 0 over half a second.
			scrollPane.setWidth(248);
			scrollPane.setHeight(216 * 3);
			scrollPane.setVisible(true);
			scrollPane.layout();
			scrollPane.getColor().a = 0;
			scrollPane.setScrollPercentY(0.25f);
			scrollPane.addAction(Actions.alpha(1, 0.5f));
			addActor(scrollPane);
		}
	}

	public void spin(int top, int middle, int bottom, int timing) {
		if (timing == 0) {
			// initial fill (no animation)
			rebuild(false);
		} else {
			// set up positions for next result
			rebuild(true);
			placeItems(top, middle, bottom);
		}

		if (timing == 0) {
			spinning = false;
		} else {
			// auto mode uses its own scroll parameters
			if (SlotGameGroup.getInstance().getAutoSpinButton().isPending()) {
				scrollOffset = SlotGameGroup.sharedCache.placeholderY;
				scrollEnd = SlotGameGroup.sharedCache.winningImageY;
				pauseFrames = SlotGameGroup.sharedCache.avatarRotationFrames;
				scrollSpeed = SlotGameGroup.sharedCache.winningFrameDuration;
				scrollStart = SlotGameGroup.sharedCache.avatarY;
			} else {
				scrollOffset = SlotGameGroup.sharedCache.windowX;
				scrollEnd = SlotGameGroup.sharedCache.fxY;
				pauseFrames = SlotGameGroup.sharedCache.windowY;
				scrollSpeed = SlotGameGroup.sharedCache.avatarIndex;
				scrollStart = SlotGameGroup.sharedCache.avatarX;
			}
			phase = 1;
			spinning = true;
		}
		// Set after the parameters, so a timing-0 fill also clears the flag.
		if (timing == 5) {
			showResult = true;
		} else {
			showResult = false;
		}
	}

	private void placeItems(int first, int second, int third) {
		// Only direct children are touched. The items live in the table inside the scroll pane,
		// and the pane keeps its actions.
		for (Actor child : getChildren()) {
			if (child != scrollPane)
				child.clearActions();
			if (child instanceof WinningEffect)
				child.addAction(Actions.removeActor(child));
		}

		// These three fields are set only here, so highlightItem needs an earlier spin with
		// nonzero timing.
		itemOne = createItem(first);
		itemTwo = createItem(second);
		itemThree = createItem(third);

		// added in reverse order, the third item on top
		table.add(itemThree);
		table.row();
		table.add(itemTwo);
		table.row();
		table.add(itemOne);

		items.add(itemOne);
		items.add(itemTwo);
		items.add(itemThree);
	}

	public WinningEffect createItem(int index) {
		// The index picks the atlas image; for example, index 3 loads "tamquoc/item3".
		Image atlasImg = Assets.newImage("tamquoc/item" + index);
		return new WinningEffect(atlasImg, 248, 216, index);
	}

	public int[] pickSymbols() {
		// Draws 25 values from 0 to 5 through randomSymbols and keeps the first 7.
		int[] symbols = new int[7];
		ArrayList<Integer> pool = randomSymbols();
		for (int i = 0; i < 7; i++) {
			symbols[i] = pool.get(i);
		}
		return symbols;
	}

	public ArrayList<Integer> randomSymbols() {
		ArrayList<Integer> list = new ArrayList<>();
		Random r = new Random();

		for (int i = 0; i < 25; i++) {
			list.add(r.nextInt(6));
		}

		return list;
	}

	/**
	 * Position counts rows from the top of the three placed items: 0 is itemThree, the row added
	 * first. Values other than 0, 1 and 2 do nothing.
	 */
	public void highlightItem(int position) {
		if (position == 0)
			itemThree.start();
		else if (position == 1)
			itemTwo.start();
		else if (position == 2)
			itemOne.start();
	}
}
