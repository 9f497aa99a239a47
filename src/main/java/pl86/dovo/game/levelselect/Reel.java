/*
 * Animates one vertical reel of symbol images inside a scroll pane. spin loads motion settings
 * from the game board's meter and starts a three-phase loop in act. In that loop offset grows each
 * frame until maxOffset, holds for stopDelay frames, then shrinks to minOffset, while every symbol
 * is shifted down by offset and wrapped back to the top once it passes below the pane.
 * refreshSymbols builds a random seven-row strip on first use and afterwards drops the three
 * oldest rows. placeStopSymbols appends the three result symbols, and spin always pairs the two
 * calls, so the strip keeps seven rows. The reel given stopOrder 5 asks the board for the result
 * when it stops.
 */
package pl86.dovo.game.levelselect;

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

public class Reel extends Group
{
	/**
	 * True from a spin with non-zero stopOrder until the slow-down phase reaches minOffset;
	 * ReelBoard polls it to learn when the board is idle.
	 */
	private boolean spinning;
	private boolean built;
	private boolean showResultWhenDone;
	private ScrollPane scrollPane;
	/**
	 * Result symbols from the last placeStopSymbols call; they stay null until that call, which
	 * highlightStop relies on.
	 */
	private WinEffectGroup firstStop;
	private WinEffectGroup secondStop;
	private WinEffectGroup thirdStop;

	private Table strip = new Table();
	private Vector<Actor> symbols = new Vector<Actor>();

	/**
	 * Acts as the per-frame downward step applied to every symbol, not as a position.
	 */
	private int offset;
	private int maxOffset;
	private int stopDelay;
	private int minOffset;
	/**
	 * 1 speeds up, 0 holds at full speed, -1 slows down.
	 */
	private int phase = 1;
	/**
	 * Counts act calls while spinning; it is reset when the speed-up ends, so the hold lasts
	 * stopDelay frames from that point.
	 */
	private int frameCounter;

	private float scrollSpeed = 1;

	@Override
	public void act(float delta)
	{
		super.act(delta);
		if (spinning)
		{
			frameCounter++;
			switch (phase)
			{
			case -1:
				// offset is an int, so the compound subtraction casts back and drops the fraction:
				// offset 10 with scrollSpeed 1.5 becomes 8.
				offset -= scrollSpeed;
				if (offset <= minOffset)
				{
					// Ends the spin; the symbol loop below still runs once this frame with the
					// final offset.
					phase = 0;
					spinning = false;
					if (showResultWhenDone)
					{
						GameBoard.getInstance().requestResult(true);
					}
				}
				break;
			case 0:
				// offset stays at its peak here, so symbols keep moving at full speed until
				// stopDelay frames have passed.
				if (frameCounter > stopDelay)
				{
					phase = -1;
				}
				break;
			case 1:

				// Example: offset 0, scrollSpeed 2 and maxOffset 40 reach the peak after 20
				// frames.
				offset += scrollSpeed;
				if (offset >= maxOffset)
				{
					phase = 0;
					frameCounter = 0;
				}
				break;
			}
			for (Actor actor : symbols)
			{
				// The step is added to the current y, so movement accumulates across frames.
				actor.setPosition(actor.getX(), actor.getY() - offset);
				// wrap symbols that scrolled out at the bottom back to the top of the strip
				if (actor.getY() < -170)
				{
					// x is reset to 0; with a strip 1561 high, a symbol at y -180 lands at 1381.
					actor.setPosition(0, strip.getHeight() + actor.getY());
				}
			}
		}
	}

	public void refreshSymbols(boolean preserveStopSymbols)
	{
		// The first call builds everything. Old children are removed through queued actions
		// because the children list is being iterated, and the removal happens when those actions
		// next run.
		if (!built)
		{
			built = true;
			for (Actor actor : getChildren())
			{
				if (actor instanceof WinEffectGroup)
				{
					actor.addAction(Actions.removeActor(actor));
				}
				if (actor instanceof Table)
				{
					actor.addAction(Actions.removeActor(actor));
				}
				if (actor instanceof ScrollPane)
				{
					actor.addAction(Actions.removeActor(actor));
				}
			}
			if (strip != null)
			{
				strip.clearActions();
				strip.clearChildren();
			}
			// Seven random codes from 0 to 5 become the initial strip, one per row.
			int stopIndexes[] = randomStopIndices();
			for (int stopIdx : stopIndexes)
			{
				Actor stripItem = createSymbol(stopIdx);
				if (stripItem != null)
				{
					symbols.add(stripItem);
					strip.add(stripItem);
					strip.row();
				}
			}
			Table padding = new Table();
			padding.add(strip).align(Align.center);
			strip.setPosition(0, 0);

			// The pane is as wide as a symbol and starts transparent, fading in over half a
			// second. Layout runs before the scroll is set to a quarter, so the percentage has a
			// content height to apply to.
			scrollPane = new ScrollPane(padding, Assets.INSTANCE.skin);
			scrollPane.setWidth(238);
			scrollPane.setHeight(669);
			scrollPane.setVisible(true);
			scrollPane.layout();
			scrollPane.getColor().a = 0;
			scrollPane.setScrollPercentY(0.25f);
			scrollPane.addAction(Actions.alpha(1, 0.5f));
			this.addActor(scrollPane);
		}
		else
		{
			// Later calls rebuild symbols from the strip's children minus the first three, which
			// drops the oldest three rows before placeStopSymbols appends three new ones. reset
			// clears the table's cells so the kept actors are re-added as fresh rows.
			symbols.clear();
			SnapshotArray<Actor> children = strip.getChildren();
			for (int i = 0; i < children.size; i++)
			{
				if (i > 2)
				{
					symbols.add(children.get(i));
				}
			}
			strip.reset();
			for (Actor actor : symbols)
			{
				strip.add(actor);
				strip.row();
			}
		}
	}

	/**
	 * 
	 * @param topCode
	 *            top symbol code
	 * @param middleCode
	 *            middle symbol code
	 * @param bottomCode
	 *            bottom symbol code
	 * @param stopOrder
	 *            0 => rebuild the strip and stop, 1..5 => order in which the reel stops, 5 requests the result when done
	 */
	public void spin(int topCode, int middleCode, int bottomCode, int stopOrder)
	{
		// The int is compared as a float, which here is plain equality. Order 0 only changes
		// symbols: the first call builds the random strip without result symbols, later calls swap
		// in the given codes, and the reel stays still.
		if (stopOrder == 0f)
		{
			boolean wasBuilt = built;
			refreshSymbols(false);
			if (wasBuilt)
			{
				placeStopSymbols(topCode, middleCode, bottomCode);
			}
		}
		else
		{
			refreshSymbols(true);
			placeStopSymbols(topCode, middleCode, bottomCode);
		}
		if (stopOrder == 0f)
		{
			spinning = false;
		}
		else
		{
			// Auto-rotate and manual spins read separate motion settings from the meter; the phase
			// restarts at speed-up.
			boolean auto = GameBoard.getInstance().getRotateButton().isAutoRotate();
			if (auto)
			{
				offset = GameBoard.getInstance().getMeter().autoStartOffset;
				maxOffset = GameBoard.getInstance().getMeter().autoMaxOffset;
				stopDelay = GameBoard.getInstance().getMeter().autoStopDelay;
				scrollSpeed = GameBoard.getInstance().getMeter().autoScrollSpeed;
				minOffset = GameBoard.getInstance().getMeter().autoMinOffset;
			}
			else
			{
				offset = GameBoard.getInstance().getMeter().startOffset;
				maxOffset = GameBoard.getInstance().getMeter().maxOffset;
				stopDelay = GameBoard.getInstance().getMeter().stopDelay;
				scrollSpeed = GameBoard.getInstance().getMeter().scrollSpeed;
				minOffset = GameBoard.getInstance().getMeter().minOffset;
			}
			phase = 1;
			spinning = true;
		}
		// Only the reel given order 5 calls requestResult when it stops; orders 1 to 4 differ in
		// nothing else.
		if (stopOrder == 5f)
		{
			showResultWhenDone = true;
		}
		else
		{
			showResultWhenDone = false;
		}
	}

	/**
	 * Clears actions on every child of the reel but the scroll pane, whose fade runs on, and
	 * queues removal of its effect groups before three new stop symbols are appended.
	 */
	private void placeStopSymbols(int topCode, int middleCode, int bottomCode)
	{

		for (Actor actor : getChildren())
		{
			if (actor != scrollPane)
			{
				actor.clearActions();
			}
			if (actor instanceof WinEffectGroup)
			{
				actor.addAction(Actions.removeActor(actor));
			}
		}

		// Rows go bottomCode, middleCode, topCode down the strip, while symbols lists them the
		// other way round. No row break follows the last cell; the next refreshSymbols rebuilds
		// every row.
		firstStop = createSymbol(topCode);
		secondStop = createSymbol(middleCode);
		thirdStop = createSymbol(bottomCode);

		strip.add(thirdStop);
		strip.row();
		strip.add(secondStop);
		strip.row();
		strip.add(firstStop);

		symbols.add(firstStop);
		symbols.add(secondStop);
		symbols.add(thirdStop);
	}

	public boolean isSpinning()
	{
		return spinning;
	}

	/**
	 * Each symbol is a new 238 by 223 group wrapping the image at asset path thienlong/item
	 * followed by the code.
	 */
	public WinEffectGroup createSymbol(int code)
	{
		Image symbolItem = null;
		symbolItem = Assets.newImage("thienlong/item" + code);

		return new WinEffectGroup(symbolItem, 238, 223, code);
	}

	/**
	 * Keeps the first seven of the 25 generated codes.
	 */
	public int[] randomStopIndices()
	{
		int[] indicies = new int[7];
		ArrayList<Integer> randomSymbols = buildRandomSymbols();
		for (int i = 0; i < 7; i++)
		{
			indicies[i] = randomSymbols.get(i);
		}
		return indicies;
	}

	/**
	 * Draws 25 independent codes from 0 to 5, using a fresh Random on each call.
	 */
	public ArrayList<Integer> buildRandomSymbols()
	{
		ArrayList<Integer> randomSymbols = new ArrayList<Integer>();
		Random randomGen = new Random();
		for (int i = 0; i < 25; i++)
		{
			randomSymbols.add(randomGen.nextInt(6));
		}
		return randomSymbols;
	}

	/**
	 * 0 plays the bottomCode symbol, 1 the middle one and 2 the topCode one; other values do
	 * nothing. A prior placeStopSymbols is required.
	 */
	public void highlightStop(int stopNum)
	{
		if (stopNum == 0)
		{
			thirdStop.play();
		}
		else if (stopNum == 1)
		{
			secondStop.play();
		}
		else if (stopNum == 2)
		{
			firstStop.play();
		}
	}
}
