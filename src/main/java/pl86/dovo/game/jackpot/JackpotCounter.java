/*
 * Shows a jackpot amount that rolls toward its latest value instead of jumping to it. setTarget
 * records the goal, and each draw call moves the shown number one step closer and reformats the
 * label, so the count advances once per frame. The text colour comes from the tier.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class JackpotCounter extends Group {
	
	private long displayed;
	private long target;
	private boolean firstUpdate = true;
	private Label label;
	/**
	 * Packed RGBA8888 value for new Color(int); it stays 0, fully transparent, if the tier matches
	 * none of the three cases.
	 */
	private int textColor;
	
	public JackpotCounter(JackpotTier tier) {
		super();
		switch (tier) {
		case GOLD:
			textColor = 0xffd200ff;
			break;
		case SILVER:
			textColor = 0xe1e1ffff;
			break;
		case BRONZE:
			textColor = 0xe5978aff;
			break;
		default:
			break;
		}

		label = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(textColor));
		label.setWidth(448f);
		label.setHeight(74f);
		label.setAlignment(Align.center);
		label.setFontScale(1.2f);
		addActor(label);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// step the shown value toward the target, in larger steps the further away it is
		if (displayed > target) {
			// Each step is smaller than the gap that chose it, so the value never overshoots. For
			// example, a gap of 2,000,000 moves 100,000 per frame, 500,000 moves 30,000, 200 moves
			// 3, and 50 moves 1.
			if (displayed - target > 1000000) {
				displayed-=100000;
			} else if (displayed - target > 300000) {
				displayed-=30000;
			} else if (displayed - target > 30000) {
				displayed-=3000;
			} else if (displayed - target > 3000) {
				displayed-=300;
			} else if (displayed - target > 300) {
				displayed-=30;
			} else if (displayed - target > 100) {
				displayed-=3;
			} else {
				displayed-=1;
			}
			// The label is reformatted only on frames where the value moved; once it reaches the
			// target, draw leaves the text alone.
			setDisplayed(displayed);
		} else if (displayed < target) {
			if (target - displayed > 1000000) {
				displayed+=100000;
			} else if (target - displayed > 300000) {
				displayed+=30000;
			} else if (target - displayed > 30000) {
				displayed+=3000;
			} else if (target - displayed > 3000) {
				displayed+=300;
			} else if (target - displayed > 300) {
				displayed+=30;
			} else if (target - displayed > 100) {
				displayed+=3;
			} else {
				displayed+=1;
			}
			setDisplayed(displayed);
		}
		super.draw(batch, parentAlpha);
	}
	
	public void setDisplayed(long displayed) {
		this.displayed = displayed;
		label.setText(FormatUtil.formatGrouped(displayed));
	}
	
	public void setTarget(long target) {
		this.target = target;
		// Only for the first target does the display start 100,000 below it. With target 5,000,000
		// it starts at 4,900,000 and climbs 3,000 per frame until it is within 30,000, then in
		// smaller steps. A target under 100,000 starts negative. The label itself changes on the
		// next draw.
		if (firstUpdate) {
			this.displayed = target - 100000;
			firstUpdate = false;
		}
	}
}
