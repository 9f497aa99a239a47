/*
 * Lays out five ReelColumn reels side by side and starts them in sequence. spinTo only trims each
 * reel's table without scrolling. startReveal stores the result grid, and draw then starts one
 * reel at a time with its three symbols. The last reel gets action 5, so its stop switches the
 * ReelScreen state.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SlotMachine extends Group {
	
	 /**
	  * results is indexed [reel][row]. draw passes row 2 as the bot argument and row 0 as the top
	  * argument.
	  */
	 private int[][] results;
	 
	private ReelColumn reel1 = new ReelColumn();
	private ReelColumn reel2 = new ReelColumn();
	private ReelColumn reel3 = new ReelColumn();
	private ReelColumn reel4 = new ReelColumn();
	private ReelColumn reel5 = new ReelColumn();
	
	private boolean busy = false;
	private float frame = 0f;
	private boolean showReel1 = false;
	private boolean showReel2 = false;
	private boolean showReel3 = false;
	private boolean showReel4 = false;
	private boolean showReel5 = false;
	
	public SlotMachine() {
		
		reel1.setPosition(173f, 180f);
		addActor(reel1);

		reel2.setPosition(486f, 180f);
		addActor(reel2);

		reel3.setPosition(815f, 180f);
		addActor(reel3);

		reel4.setPosition(1143f, 180f);
		addActor(reel4);
		
		reel5.setPosition(1472f, 180f);
		addActor(reel5);
		
		reel1.setScale(1.17f);
		reel2.setScale(1.17f);
		reel3.setScale(1.17f);
		reel4.setScale(1.17f);
		reel5.setScale(1.17f);
	}
	
	public void spinTo(int[][] results) {
		busy = true;
		
		reel1.spin(results[0][0], results[0][1], results[0][2], 0);
		reel2.spin(results[1][0], results[1][1], results[1][2], 0);
		reel3.spin(results[2][0], results[2][1], results[2][2], 0);
		reel4.spin(results[3][0], results[3][1], results[3][2], 0);
		reel5.spin(results[4][0], results[4][1], results[4][2], 0);
	}	
	
	public void startReveal(int[][] results) {
		
		// Resetting frame makes reel 1 start on the sixth draw after this call.
		this.results = results;
		busy = true;
		frame = 0f;
		showReel1 = true;
	}
	
	@Override
	public void draw(Batch batch, float alpha) {
		super.draw(batch, alpha);

		// Reels are started one after another, five frames apart.
		frame += 1f;

			// Only one branch runs per draw, and each clears its own flag and sets the next, so
			// the reels start on draws 6, 11, 16, 21 and 26. results is read only once a flag is
			// set. frame advances in draw rather than act, so the delays follow render calls.
			if (frame > 5 && showReel1) {
				reel1.spin(results[0][2], results[0][1], results[0][0], 1);
				showReel1 = false;
				showReel2 = true;
			}
			else if (frame > 10 && showReel2) {
				reel2.spin(results[1][2], results[1][1], results[1][0], 2);
				showReel2 = false;
				showReel3 = true;
			}
			else if (frame > 15 && showReel3) {
				reel3.spin(results[2][2], results[2][1], results[2][0], 3);
				showReel3 = false;
				showReel4 = true;
			}
			else if (frame > 20 && showReel4) {
				reel4.spin(results[3][2], results[3][1], results[3][0], 4);
				showReel4 = false;
				showReel5 = true;
			}
			else if (frame > 25 && showReel5) {
				reel5.spin(results[4][2], results[4][1], results[4][0], 5);
				showReel5 = false;
			}
	}

	public ReelColumn getReel1() {
		return reel1;
	}
	
	public ReelColumn getReel2() {
		return reel2;
	}
	
	public ReelColumn getReel3() {
		return reel3;
	}
	
	public ReelColumn getReel4() {
		return reel4;
	}

	public ReelColumn getReel5() {
		return reel5;
	}


}
