/*
 * Lays out five reels side by side and drives them as one board. showBoard sets every reel to the
 * given symbols at once without motion. startSpin only stores the grid; draw then starts the reels
 * one by one, a few frames apart, and gives the fifth reel stop order 5 so that it asks for the
 * result. busy stays true until every reel has been started and has stopped again.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ReelBoard extends Group
{
	public Reel firstReel = new Reel();
	public Reel secondReel = new Reel();
	public Reel thirdReel = new Reel();
	public Reel fourthReel = new Reel();
	public Reel fifthReel = new Reel();
	private boolean busy;
	/**
	 * Counts draw calls since startSpin, not seconds, so the stagger follows the frame rate and
	 * advances only while the board is drawn.
	 */
	private float elapsed;
	private int[][] targetGrid;
	private boolean startPending;
	private boolean secondPending;
	private boolean thirdPending;
	private boolean fourthPending;
	private boolean fifthPending;

	public ReelBoard()
	{
		firstReel.setPosition(0, 0);
		secondReel.setPosition(250, 0);
		thirdReel.setPosition(503, 0);
		fourthReel.setPosition(756, 0);
		fifthReel.setPosition(1007, 0);
		this.addActor(firstReel);
		this.addActor(secondReel);
		this.addActor(thirdReel);
		this.addActor(fourthReel);
		this.addActor(fifthReel);
	}

	/**
	 * Each row of symbolIds holds one reel's top, middle and bottom codes. No reel moves, so the
	 * next draw clears busy.
	 */
	public void showBoard(int[][] symbolIds)
	{
		busy = true;

		firstReel.spin(symbolIds[0][0], symbolIds[0][1], symbolIds[0][2], 0);
		secondReel.spin(symbolIds[1][0], symbolIds[1][1], symbolIds[1][2], 0);
		thirdReel.spin(symbolIds[2][0], symbolIds[2][1], symbolIds[2][2], 0);
		fourthReel.spin(symbolIds[3][0], symbolIds[3][1], symbolIds[3][2], 0);
		fifthReel.spin(symbolIds[4][0], symbolIds[4][1], symbolIds[4][2], 0);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);

		elapsed++;

		// start the reels one after another, a few frames apart
		if (elapsed > 5 && startPending)
		{
			// Each column is passed reversed: index 2 as the top code and index 0 as the bottom.
			firstReel.spin(targetGrid[0][2], targetGrid[0][1], targetGrid[0][0], 1);
			startPending = false;
			secondPending = true;
		}
		else if (elapsed > 10 && secondPending)
		{
			secondReel.spin(targetGrid[1][2], targetGrid[1][1], targetGrid[1][0], 2);
			secondPending = false;
			thirdPending = true;
		}
		else if (elapsed > 15 && thirdPending)
		{
			thirdReel.spin(targetGrid[2][2], targetGrid[2][1], targetGrid[2][0], 3);
			thirdPending = false;
			fourthPending = true;
		}
		else if (elapsed > 20 && fourthPending)
		{
			fourthReel.spin(targetGrid[3][2], targetGrid[3][1], targetGrid[3][0], 4);
			fourthPending = false;
			fifthPending = true;
		}
		else if (elapsed > 25 && fifthPending)
		{
			fifthReel.spin(targetGrid[4][2], targetGrid[4][1], targetGrid[4][0], 5);
			fifthPending = false;
		}
		// Idle again once every reel has been started and has stopped.
		busy = busy && (startPending || secondPending || thirdPending || fourthPending || fifthPending
				|| firstReel.isSpinning() || secondReel.isSpinning() || thirdReel.isSpinning()
				|| fourthReel.isSpinning() || fifthReel.isSpinning());
	}

	/**
	 * symbolIds needs five rows of three codes; the array is read by reference until the fifth
	 * reel starts.
	 */
	public void startSpin(int[][] symbolIds)
	{
		this.targetGrid = symbolIds;

		this.busy = true;

		elapsed = 0;

		this.startPending = true;
	}

	public Reel getFirstReel()
	{
		return firstReel;
	}

	public Reel getSecondReel()
	{
		return secondReel;
	}

	public Reel getThirdReel()
	{
		return thirdReel;
	}

	public Reel getFourthReel()
	{
		return fourthReel;
	}

	public Reel getFifthReel()
	{
		return fifthReel;
	}

	public boolean isBusy()
	{
		return busy;
	}
}
