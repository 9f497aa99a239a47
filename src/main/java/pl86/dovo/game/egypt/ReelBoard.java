/*
 * Lays out five ReelStrip columns 264.8 apart, with divider lines between them and a transparent
 * 1320x662 overlay on top. startSpin only prepares the strips. queueSpin stores the final symbol
 * grid and lets draw start reels 0 to 4 one at a time, each about five draw calls after the
 * previous one. The last reel is flagged so that its stop switches the screen to the result state.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class ReelBoard extends Group {

	private ReelStrip reel0 = new ReelStrip();
	private ReelStrip reel1 = new ReelStrip();
	private ReelStrip reel2 = new ReelStrip();
	private ReelStrip reel3 = new ReelStrip();
	private ReelStrip reel4 = new ReelStrip();
	private boolean running = false;
	private float elapsed = 0f;
	private boolean pendingStop0 = false;
	private boolean pendingStop1 = false;
	private boolean pendingStop2 = false;
	private boolean pendingStop3 = false;
	private boolean pendingStop4 = false;
	private int[][] pattern;

	public ReelBoard() {
		reel0.setPosition(0, 0);
		addActor(reel0);
		// Each step is the 259.8 strip width plus 5; each divider sits 5 left of the next strip,
		// e.g. 264.8 - 5 = 259.8.
		reel1.setPosition(264.8f, 0);
		addActor(reel1);
		reel2.setPosition(529.6f, 0);
		addActor(reel2);
		reel3.setPosition(794.4f, 0);
		addActor(reel3);
		reel4.setPosition(1059.2f, 0);
		addActor(reel4);
		
		Image f1 = Assets.newImage("egypt/play-table-line");
		Image f2 = Assets.newImage("egypt/play-table-line");
		Image f3 = Assets.newImage("egypt/play-table-line");
		Image f4 = Assets.newImage("egypt/play-table-line");
		
		f1.setPosition(259.8f, 0);
		f2.setPosition(524.6f, 0);
		f3.setPosition(789.4f, 0);
		f4.setPosition(1054.2f, 0);
		addActor(f1);
		addActor(f2);
		addActor(f3);
		addActor(f4);
		
		Image img   =   Assets.newNewImagesNinePatchImage("transparent");
		img.setWidth(1320f);
		img.setHeight(652+10f);
		addActor(img);
	}

	/**
	 * Passes stripNum 0, which makes each strip only build its random layout and stay still.
	 */
	public void startSpin(int[][] symbols) {
		this.running = true;
		reel0.startSpin(symbols[0][0], symbols[0][1], symbols[0][2], 0);
		reel1.startSpin(symbols[1][0], symbols[1][1], symbols[1][2], 0);
		reel2.startSpin(symbols[2][0], symbols[2][1], symbols[2][2], 0);
		reel3.startSpin(symbols[3][0], symbols[3][1], symbols[3][2], 0);
		reel4.startSpin(symbols[4][0], symbols[4][1], symbols[4][2], 0);
	}

	public void queueSpin(int[][] symbols) {
		this.pattern = symbols;
		this.running = true;
		elapsed = 0;
		pendingStop0 = true;
	}

	/**
	 * elapsed counts draw calls, not seconds. The pending flags chain so reel n starts only after
	 * reel n-1; after queueSpin's reset, the reels start at calls 6, 11, 16, 21 and 26.
	 */
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		++elapsed;
		if (elapsed > 5 && pendingStop0) {
			// Row order is reversed here: pattern[i][2] becomes the bottom symbol and
			// pattern[i][0] the top; reel4 gets stripNum 5, which marks it as the last.
			reel0.startSpin(pattern[0][2], pattern[0][1], pattern[0][0], 1);
			pendingStop0 = false;
			pendingStop1 = true;
		} else if (elapsed > 5 * 2 && pendingStop1) {
			reel1.startSpin(pattern[1][2], pattern[1][1], pattern[1][0], 2);
			pendingStop1 = false;
			pendingStop2 = true;
		} else if (elapsed > 5 * 3 && pendingStop2) {
			reel2.startSpin(pattern[2][2], pattern[2][1], pattern[2][0], 3);
			pendingStop2 = false;
			pendingStop3 = true;
		} else if (elapsed > 5 * 4 && pendingStop3) {
			reel3.startSpin(pattern[3][2], pattern[3][1], pattern[3][0], 4);
			pendingStop3 = false;
			pendingStop4 = true;
		} else if (elapsed > 5 * 5 && pendingStop4) {
			reel4.startSpin(pattern[4][2], pattern[4][1], pattern[4][0], 5);
			pendingStop4 = false;
		}

	}

	public boolean isRunning() {
		return running;
	}

	public ReelStrip getReel0() {
		return reel0;
	}

	public ReelStrip getReel1() {
		return reel1;
	}

	public ReelStrip getReel2() {
		return reel2;
	}

	public ReelStrip getReel3() {
		return reel3;
	}

	public ReelStrip getReel4() {
		return reel4;
	}
}
