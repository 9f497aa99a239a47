/*
 * Plays a dice-roll animation by showing one of 35 frames per step, advancing from draw. After the
 * last step it calls TaiXiuPanel to restore its state and show the result.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

public class DiceRoller extends Group{

	private float timer=0;
	private boolean rolling = false;
	private int index=0;
	private ArrayList<DiceFrame> dice=new ArrayList<DiceFrame>();
	private DiceFrame current ;
	
	public DiceRoller() {
		// Loads dice1 through dice35 into list indices 0 to 34. All of them stay hidden until the
		// first step.
		for(int i = 1; i < 36; i++) {
			current = new DiceFrame("new_images/taixiu/dice"+i, i);
			addActor(current);
			dice.add(current);
		}
		
		for(DiceFrame currentDice: dice) {
			currentDice.setVisible(false);
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(rolling) {
			timer++;
			// A step runs on every third draw. At index 35 no frame matches, so the step hides all
			// frames and moves index to 36. In that same draw the panel is restored, the result is
			// shown and index is reset. timer is then left at 3 and keeps rising, so no further
			// step runs until setTimer resets it.
			if(timer == 3) {
				showCurrentDice() ;
				if(getIndex() < 36) {
					timer = 0;
				} else {
					TaiXiuPanel.getInstance().restoreState() ;
					TaiXiuPanel.getInstance().showResult() ;
					setIndex(0);
				}
			}
		}
	}
	
	private void showCurrentDice() {
		for(DiceFrame currentDice: dice) {
			// indexOf finds each frame's position. The frames are distinct objects, so only the
			// one at index matches.
			if(dice.indexOf(currentDice) == getIndex()) {
				currentDice.setVisible(true);
			} else {
				currentDice.setVisible(false);
			}
		}
		setIndex(getIndex() + 1) ;
	}

	public void setRolling(boolean rolling) {
		this.rolling = rolling;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTimer(float timer) {
		this.timer = timer;
	}
}
