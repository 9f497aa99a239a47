/*
 * One reel column: a ScrollPane around a table of RotatingGlow symbols, which act scrolls by
 * shifting every symbol down each frame. build fills or trims the table, and setSymbols appends
 * the three result symbols. spin chains the two and loads its motion settings from
 * ReelScreen.helper before scrolling starts. A column spun with action 5 switches the ReelScreen
 * singleton to its result state when it stops.
 */
package pl86.dovo.game.reel;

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

	private ScrollPane scroll;
	private RotatingGlow topSymbol;
	private RotatingGlow middleSymbol;
	private RotatingGlow bottomSymbol;

	private boolean scrolling = false;

	private boolean built = false;
	private Table table = new Table();
	/**
	 * symbols holds the actors that act moves; build and setSymbols fill it, and later builds
	 * clear it.
	 */
	private Vector<Actor> symbols = new Vector<Actor>();

	/**
	 * offset is a per-frame shift, not a position. It rises by speed to targetOffset, holds for
	 * holdFrames, then falls to returnOffset, and symbols keep moving during the hold. frameTicks
	 * counts frames within the hold.
	 */
	private int offset = 0;
	private int targetOffset = 0;
	private int holdFrames = 0;
	private int returnOffset = 0;
	private int frameTicks = 0;
	private float speed = 1f;

	// 1: speeding up, 0: holding, -1: slowing down
	private int phase = 1;
	private boolean stopAfterSpin = false;

	@Override
	public void act(float delta) {
		super.act(delta);

		if (scrolling) {
			frameTicks++;
			switch (phase) {
			case 1:
				// offset is an int, so the compound assignment drops any fraction of speed.
				// Example: with offset 40, target 70 and speed 1, this phase lasts 30 frames.
				offset += speed;
				if (offset >= targetOffset) {
					phase = 0;
					// The hold ends when frameTicks reaches holdFrames + 1, so a hold of 20 lasts
					// 21 frames.
					frameTicks = 0;
				}
				break;
			case 0:
				if (frameTicks > holdFrames) {
					phase = -1;
				}
				break;
			case -1:
				offset -= speed;
				if (offset <= returnOffset) {
					phase = 0;
					// Scrolling stops with phase left at 0; the next nonzero spin sets it back to
					// 1.
					scrolling = false;
					if (stopAfterSpin) {
						ReelScreen.getInstance().state = ReelState.STATE_SHOWRESULT;
						ReelScreen.getInstance().freeSpinsActive = true;
					}
				}
				break;
			}

			// A symbol that drops below y -170 moves up by the table height and back to x 0, so
			// the column wraps around.
			for (Actor actor : symbols) {
				actor.setPosition(actor.getX(), actor.getY() - offset);

				if (actor.getY() < -170) {
					actor.setPosition(0f, table.getHeight() + actor.getY());
				}
			}
		}
	}

	/**
	 * Draws 25 random values in [0, SpinSimulator.SYMBOL_COUNT) with a new Random and keeps the
	 * first seven.
	 */
	public int[] randomSymbols() {
		int[] symbols = new int[7];
		ArrayList<Integer> variance = randomSymbolList();

		for (int i = 0; i < 7; ++i) {
			symbols[i] = variance.get(i).intValue();
		}

		return symbols;
	}

	public ArrayList<Integer> randomSymbolList() {
		ArrayList<Integer> variance = new ArrayList<Integer>();
		Random rand = new Random();

		for (int i = 0; i < 25; ++i) {
			variance.add(rand.nextInt(SpinSimulator.SYMBOL_COUNT));
		}

		return variance;
	}


	/**
	 * The first call queues removeActor actions for old glow, table and scroll children, which
	 * take effect on their next act. It then fills the table with seven random symbols inside a
	 * bottom-aligned wrapper, placed in a 271 by 670 pane that fades in over half a second. Later
	 * calls drop the first three table cells and re-add the rest in order.
	 */
	public void build(boolean empty) {

		boolean first = !built;

		if (first) {
			built = true;
			for (Actor actor : getChildren()) {
				if (actor instanceof RotatingGlow) {
					actor.addAction(Actions.removeActor(actor));	
				}
				if (actor instanceof Table) {
					actor.addAction(Actions.removeActor(actor));
				}
				if (actor instanceof ScrollPane) {
					actor.addAction(Actions.removeActor(actor));
				}
			}

			if (table != null) {
				table.clearActions();
				table.clearChildren();
			}

			int[] randItems  = randomSymbols();

			for (int item : randItems) {
				RotatingGlow symbol = createSymbol(item);
				if (symbol != null) {
					symbols.add(symbol);
					table.add(symbol);
					table.row();
				}
			}

			Table wrapper = new Table();
			wrapper.add(table).align(Align.bottom);

			table.setPosition(0f, 0f);

			scroll = new ScrollPane(wrapper, Assets.INSTANCE.skin);
			scroll.setWidth(271f);
			scroll.setHeight(670f);
			scroll.setVisible(true);

			scroll.layout();

			scroll.getColor().a = 0f;
			scroll.setScrollPercentY(0.25f);
			scroll.addAction(Actions.alpha(1f, 0.5f));
			addActor(scroll);
		}
		else {
			symbols.clear();
			SnapshotArray<Actor> children = table.getChildren();
			for (int i = 0; i < children.size; ++i) {
				// Example: a seven-cell table keeps cells 3 to 6, and setSymbols then appends
				// three more, giving seven again.
				if (i > 2) symbols.add(children.get(i));
			}
			table.reset();

			for (Actor item : symbols) {
				table.add(item);
				table.row();
			}
		}
	}




	public RotatingGlow createSymbol(int type) {

		Image symbol = Assets.newIosImage("rungxanh/item" + type);
		return new RotatingGlow(symbol, 150, 220, type);
	}

	/**
	 * Action 0 only trims the table and leaves the reel still. Any other action also appends the
	 * result symbols and starts scrolling, and only action 5 sets stopAfterSpin.
	 */
	public void spin(int bot, int mid, int top, int action) {

		if (action == 0f) build(false);
		else {
			build(true);
			setSymbols(bot, mid, top);
		}

		if (action == 0f) {
			scrolling = false;
		}
		else {
			offset = ReelScreen.helper.value2;
			targetOffset = ReelScreen.helper.value4;
			holdFrames = ReelScreen.helper.value3;
			speed = ReelScreen.helper.value5;
			returnOffset = ReelScreen.helper.value6;
			phase = 1;
			scrolling = true;
		}

		if (action == 5) {
			stopAfterSpin = true;
		} else {
			stopAfterSpin = false;
		}
	}

	private void setSymbols(int bot, int mid, int top) {

		// This only touches direct children: actions are cleared on every child except the scroll
		// pane, and RotatingGlow children are removed. Cells inside the table are left alone.
		for (Actor actor : getChildren()) {
			if (actor != scroll) {
				actor.clearActions();
			}
			if (actor instanceof RotatingGlow) {
				actor.addAction(Actions.removeActor(actor));	
			}
		}

		// The symbol made from top is stored as bottomSymbol and added to the table first; the one
		// made from bot is stored as topSymbol and added last.
		topSymbol = createSymbol(bot);
		middleSymbol = createSymbol(mid);
		bottomSymbol = createSymbol(top);

		table.add(bottomSymbol);
		table.row();
		table.add(middleSymbol);
		table.row();
		table.add(topSymbol);

		symbols.add(topSymbol);
		symbols.add(middleSymbol);
		symbols.add(bottomSymbol);
	}

	/**
	 * This needs an earlier spin with a nonzero action, because the three fields stay null until
	 * setSymbols runs. SlotMachine passes results[n][2] as bot, so index 0 animates the symbol for
	 * results[n][0].
	 */
	public void startSymbolAnimation(int index) {
		if (index == 0) bottomSymbol.start();
		else if (index == 1) middleSymbol.start();
		else if (index == 2) topSymbol.start();
	}
}
