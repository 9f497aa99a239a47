/*
 * Animates a grouped-digit number label toward a goal value, one step per act call. setValue jumps
 * straight to a number and shows it, while setTarget only stores the goal. act then moves value
 * toward target by a step sized to the remaining gap, refreshing the text after each step. The
 * label starts hidden and first appears on the first refresh.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class CounterLabel extends Group {

	/**
	 * value is the number currently displayed; target is where act walks it. Both start at 0, so
	 * nothing is shown until one of them changes.
	 */
	private long value = 0;
	private long target = 0;
	private Label label;

	public CounterLabel()
	{
		label = new Label("", Assets.INSTANCE.skin, "azukicustom-font", new Color(0xFFFF97FF));
		label.setWidth(333);
		label.setHeight(52);
		label.setFontScale(1.5f);
		label.setAlignment(Align.center);
		label.setVisible(false);

		addActor(label);
	}

	@Override
	public void act(float delta) {

		// step the shown value toward the target, in larger steps while far away
		if (value > target) {
			if (value - target > 1000000) {
				value -= 100000;
			} else if (value - target > 300000) {
				value -= 30000;
			} else if (value - target > 30000) {
				value -= 3000;
			} else if (value - target > 3000) {
				value -= 300;
			} else if (value - target > 300) {
				value -= 30;
			} else if (value - target > 100) {
				value -= 3;
			} else {
				value -= 1;
			}

			// Refresh runs only while value differs from target, so an idle counter keeps whatever
			// text was last set.
			refresh(value);

		} else if (value < target) {
			if (target - value > 1000000) {
				value += 100000;
			} else if (target - value > 300000) {
				value += 30000;
			} else if (target - value > 30000) {
				value += 3000;
			} else if (target - value > 3000) {
				value += 300;
			} else if (target - value > 300) {
				value += 30;
			} else if (target - value > 100) {
				value += 3;
			} else {
				value += 1;
			}

			refresh(value);
		}

		super.act(delta);
	}

	private void refresh(long value)
	{
		label.setVisible(true);
		label.setText(FormatUtil.formatGrouped(value));
	}

	public void resetText()
	{
		// Only the text and scale change, not value. If value still differs from target, the next
		// act step overwrites this text with a number.
		label.setText(Assets.getText("slot-text4"));
		label.setFontScale(1.45f);
	}

	public void setTarget(long target) {
		this.target = target;
	}

	/**
	 * Unlike setTarget, this skips the stepping animation and makes the label visible at once.
	 */
	public void setValue(long value) {
		this.value = value;

		refresh(value);
	}
}
