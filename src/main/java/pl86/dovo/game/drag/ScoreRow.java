/*
 * Shows one leaderboard row: a game icon chosen by id, a spinning ring, the player's name and a
 * number. The number is set at once by setValue or setDisplayed, or animated: setTarget records a
 * goal and act steps the shown value toward it every third frame, in steps that shrink as the gap
 * closes.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class ScoreRow extends Group {
	/**
	 * Last number given to setValue; the animated counter uses displayed and target instead.
	 */
	private long value;
	/**
	 * Both start at 0, so act moves nothing until setTarget is called, and a setTarget alone
	 * counts from 0 or the last setDisplayed value, not from setValue's number.
	 */
	private long displayed = 0, target = 0;
	int frameCount = 0;
	private Image icon;
	private Image ring;
	private Label nameLabel;
	private Label valueLabel;

	public ScoreRow(int id, String playerName, long value) {
		// Any id not listed falls back to the same icon as id 32.
		switch (id) {
			case 32: {
				icon = Assets.newImage("tophu/aicap");
				break;
			}
			case 34: {
				icon = Assets.newImage("tophu/tamquoc");
				break;
			}
			case 33: {
				icon = Assets.newImage("tophu/ngocrong");
				break;
			}
			case 31: {
				icon = Assets.newImage("tophu/minipoker");
				break;
			}
			case 40: {
				icon = Assets.newImage("tophu/thuythumattrang");
				break;
			}
			case 37: {
				icon = Assets.newImage("tophu/thienlong");
				break;
			}
			default: {
				icon = Assets.newImage("tophu/aicap");
				break;
			}
		}
		icon.setPosition(5, 5);
		addActor(icon);
		// ring
		ring = Assets.newImage("effect/tophuround");
		// Centred origin makes the ring spin in place over the icon when act rotates it.
		ring.setOrigin(Align.center);
		ring.setPosition(5, 5);
		addActor(ring);
		// player name label
		nameLabel = new Label(playerName, Assets.INSTANCE.skin, "azuki-font", new Color(0xffffffff));
		nameLabel.setWidth(244);
		nameLabel.setHeight(35);
		nameLabel.setFontScale(0.6f);
		nameLabel.setAlignment(Align.left);
		nameLabel.setPosition(122, 72);
		addActor(nameLabel);
		// playerName must be non-null here; names of 13 or more characters get a smaller scale to
		// fit the 244-wide label.
		if (playerName.length() >= 13) {
			nameLabel.setFontScale(0.52f);
		}
		// value label
		valueLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xffd930ff));
		valueLabel.setWidth(251);
		valueLabel.setHeight(34);
		valueLabel.setAlignment(Align.left);
		valueLabel.setPosition(122, 32);
		addActor(valueLabel);
		// line
		Image line = Assets.newImage("tophu/line");
		line.setPosition(19, -3);
		addActor(line);
		setValue(value);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Turns the ring 3 degrees clockwise per frame, only while GameState.musicOn is set.
		if (GameState.musicOn) {
			ring.rotateBy(-3f);
		}
		frameCount++;
		// frameCount goes 1, 2, 3, then a step is taken and it resets, so the counter moves once
		// every three frames.
		if (frameCount > 2) {
			// Each step is smaller than the gap that selects it (98765 only when the gap exceeds
			// 300000), so the count never overshoots and lands exactly on target. Example: a gap
			// of 50000 steps down by 4321 until it is 30000 or less, then by 321.
			if (displayed > target) {
				// count down, in larger steps the further off the target
				if (displayed - target > 10_000_000L) {
					displayed -= 1234567;
				} else if (displayed - target > 1_000_000L) {
					displayed -= 987654;
				} else if (displayed - target > 300_000L) {
					displayed -= 98765;
				} else if (displayed - target > 30_000L) {
					displayed -= 4321;
				} else if (displayed - target > 3000L) {
					displayed -= 321;
				} else if (displayed - target > 300L) {
					displayed -= 11;
				} else if (displayed - target > 100L) {
					displayed -= 1;
				} else {
					displayed -= 1;
				}
				setDisplayed(displayed);
			} else if (displayed < target) {
				// count up, in larger steps the further off the target
				if (target - displayed > 10_000_000L) {
					displayed += 1234567;
				} else if (target - displayed > 1_000_000L) {
					displayed += 987654;
				} else if (target - displayed > 100_000L) {
					displayed += 98765;
				} else if (target - displayed > 10_000L) {
					displayed += 4321;
				} else if (target - displayed > 1000L) {
					displayed += 321;
				} else if (target - displayed > 300L) {
					displayed += 2;
				} else if (target - displayed > 100L) {
					displayed += 1;
				} else {
					displayed += 1;
				}
				setDisplayed(displayed);
			}
			frameCount = 0;
		}
	}

	/**
	 * Keeps target as it is, so act goes on counting from this new shown number.
	 */
	public void setDisplayed(long displayed) {
		this.displayed = displayed;
		this.valueLabel.setText(FormatUtil.formatGrouped(displayed));
	}

	public void setTarget(long target) {
		this.target = target;
	}

	public Label getValueLabel() {
		return this.valueLabel;
	}

	/**
	 * Shows the value at once and shrinks the font to 0.8 from 100000000 and to 0.75 from
	 * 1000000000; below 100000000 the scale is left as it was.
	 */
	public void setValue(long value) {
		this.value = value;
		this.getValueLabel().setText(FormatUtil.formatGrouped(value));
		if (value >= 100_000_000L) {
			getValueLabel().setFontScale(0.8f);
		}

		if (value >= 1_000_000_000L) {
			getValueLabel().setFontScale(0.75f);
		}

	}
}
