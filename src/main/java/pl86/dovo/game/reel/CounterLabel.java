/*
 * Animates a grouped-number label toward a target value. setTarget only stores the goal, and each
 * act call moves the shown value one step closer and redraws the text. Steps are counted per act
 * call rather than scaled by delta, so the count speed follows the frame rate.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class CounterLabel extends Group {

	private long current = 0;
	private long target = 0;
	
	/**
	 * The label starts hidden and empty, and updateText shows it the first time the value moves,
	 * so a counter whose target equals its current value shows nothing.
	 */
	private Label label = new Label("", Assets.INSTANCE.skin, "avobold-font", new Color(-119725569));
	
	public CounterLabel() {
		label.setWidth(458f);
		label.setHeight(70f);
		label.setTouchable(Touchable.disabled);
		label.setFontScale(2f);
		label.setAlignment(Align.center);

		label.setVisible(false);
		addActor(label);
	}

	@Override
	public void act(float delta) {
		if (current > target) {
			
			// The step shrinks with the gap. From 2,500,000 away it moves 100,000 per frame, and
			// within 100 it moves by 1. No step is larger than the threshold that selects it, so
			// the value never overshoots the target.
			if (current - target > 1000000) {
				current -= 100000;
			} else if (current - target > 300000) {
				current -= 30000;
			} else if (current - target > 30000) {
				current -= 3000;
			} else if (current - target > 3000) {
				current -= 300;
			} else if (current - target > 300) {
				current -= 30;
			} else if (current - target > 100) {
				current -= 3;
			} else {
				current -= 1;
			}
			
			updateText(current);
			
		} else if (current < target) {
		
			if (target - current > 1000000) {
				current += 100000;
			} else if (target - current > 300000) {
				current += 30000;
			} else if (target - current > 30000) {
				current += 3000;
			} else if (target - current > 3000) {
				current += 300;
			} else if (target - current > 300) {
				current += 30;
			} else if (target - current > 100) {
				current += 3;
			} else {
				current += 1;
			}
			
			updateText(current);
		}
		
		super.act(delta);
	}

	private void updateText(long amount) {
		label.setVisible(true);
		label.setText(FormatUtil.formatGrouped(amount));
	}

	public void setTarget(long amount) {
		this.target = amount;
	}
}
