/*
 * Shows a countdown strip made of a 908 by 98 nine-patch background, a caption label and a number
 * badge. showTimer(true) reveals the background and label and builds a fresh badge through
 * setTimer. showTimer(false) hides all three. The value field is stored and returned separately,
 * and nothing in this class reads it.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;
import pl86.dovo.game.minipoker.NumberDisplay;

public class CountdownPanel extends Group {
	private long value;
	private NumberDisplay timerBadge;
	private Image background = new Image(Assets.getNinePatch("db-tx-bgtime"));
	private Label label;

	/**
	 * The background and label are created hidden, so the panel draws nothing until
	 * showTimer(true) is called.
	 */
	public CountdownPanel() {
		background.setWidth(908);
		background.setHeight(98);
		addActor(background);
		background.setVisible(false);

		label = new Label(Assets.getText("slot-text11"), Assets.INSTANCE.skin, "basaunang-font", new Color(0xfff384ff));
		label.setWidth(428);
		label.setFontScale(1.6f);
		label.setHeight(70);
		label.setPosition(80, 15);
		addActor(label);
		label.setVisible(false);
	}

	public void showTimer(boolean show, long time) {
		if (show) {
			background.setVisible(true);
			label.setVisible(true);
			setTimer(time);
		} else {
			background.setVisible(false);
			label.setVisible(false);
			timerBadge.setVisible(false);
		}
	}

	/**
	 * Each call replaces the previous NumberDisplay with a new one.
	 */
	public void setTimer(long time) {
		// The old badge is detached before the new one is added, so repeated calls leave only one
		// badge as a child. Its x of 525 sits just past the label's right edge (80 + 428 = 508).
		if (timerBadge != null) {
			timerBadge.remove();
		}
		timerBadge = new NumberDisplay(time);
		timerBadge.setPosition(525, 5);
		addActor(timerBadge);
	}

	public long getValue() {
		return value;
	}

	public void setValue(long amount) {
		value = amount;
	}
}
