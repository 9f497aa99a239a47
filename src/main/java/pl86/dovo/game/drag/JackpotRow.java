/*
 * Draws one jackpot-history row: a game icon picked by game id, a rotating ring over it, the name,
 * a colored amount with a leading plus sign, the time text and a divider line. The constructor
 * builds everything inside one try block, so a failure at any step prints the trace and leaves the
 * row with only the actors added before it. setAmount can be called again later to refresh the
 * amount, and act spins the ring each frame while GameState.musicOn is set.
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

public class JackpotRow extends Group {

	private Image iconImage;
	private Label nameLabel;
	private Label amountLabel;
	private Label timeLabel;
	private long amount;
	private Image effectImage;

	public JackpotRow(int gameId, String fullName, long amount, String time) {
		super();

		try {
			// Only ids 31, 32, 33, 34, 37 and 40 have an icon here.
			switch (gameId) {
			case 31:
				iconImage = Assets.newImage("tophu/minipoker");
				break;
			case 32:
				iconImage = Assets.newImage("tophu/aicap");
				break;
			case 33:
				iconImage = Assets.newImage("tophu/ngocrong");
				break;
			case 34:
				iconImage = Assets.newImage("tophu/tamquoc");
				break;
			case 37:
				iconImage = Assets.newImage("tophu/thienlong");
				break;
			case 40:
				iconImage = Assets.newImage("tophu/thuythumattrang");
				break;
			default:
				break;
			}
			
			iconImage.setPosition(5, 5);
			this.addActor(iconImage);

			effectImage = Assets.newImage("effect/tophuround");
			effectImage.setOrigin(Align.center);
			effectImage.setPosition(5, 5);
			this.addActor(effectImage);
			
			//nick name
			String fullname = "";
			if (fullName != null) {
				fullname = fullName;
			}
			// Names of 15 or more characters are cut to their first 15 and followed by "..."; for
			// example, a 20-character name shows 15 characters plus the dots.
			if (fullname.length()>= 15) {
				fullname = fullName.substring(0, 15) + "...";
			}
			nameLabel = new Label(fullname, Assets.INSTANCE.skin,
					"roboto-font", new Color(Color.WHITE));
			nameLabel.setWidth(251);
			nameLabel.setHeight(30);
			nameLabel.setFontScale(.88f);
			nameLabel.setAlignment(Align.left);
			nameLabel.setPosition(127, 90);
			this.addActor(nameLabel);

			// Placeholder text; setAmount at the end of the constructor sets the real text, scale
			// and position.
			amountLabel = new Label("+", Assets.INSTANCE.skin,
					"azuki-font", new Color(0xffd930ff));
			amountLabel.setWidth(251);
			amountLabel.setHeight(34);
			amountLabel.setFontScale(.95f);
			amountLabel.setAlignment(Align.left);
			this.addActor(amountLabel);
			
			//time
			if (time.equals("0")) time = "vài giây trước";
			timeLabel = new Label(time, Assets.INSTANCE.skin,
					"roboto-font", new Color(0x836461ff));
			timeLabel.setWidth(251);
			timeLabel.setHeight(29);
			timeLabel.setFontScale(.7f);
			timeLabel.setAlignment(Align.left);
			timeLabel.setPosition(127, 15);
			this.addActor(timeLabel);

			Image line = Assets.newImage("tophu/line");
			line.setOrigin(Align.center);
			line.setPosition(19, -3);
			this.addActor(line);

			//set amount of history here
			setAmount(amount);
			
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}

	public Label getAmountLabel() {
		return amountLabel;
	}

	public void setAmount(long amount) {
		this.amount = amount;
		getAmountLabel().setText("+" + FormatUtil.formatGrouped(amount));

		// Font scale shrinks as the amount grows: 100,000,000 to 999,999,999 uses 0.8,
		// 1,000,000,000 and above uses 0.75, and smaller amounts use 0.95. The y position moves to
		// 44, 45 or 48 to match each scale.
		if (amount >= 100000000 && amount < 1000000000) {
			getAmountLabel().setPosition(112, 44);
			getAmountLabel().setFontScale(.8f);
		} else if (amount >= 1000000000) {
			getAmountLabel().setPosition(112, 45);
			getAmountLabel().setFontScale(.75f);
		} else {
			amountLabel.setFontScale(.95f);
			amountLabel.setPosition(112, 48);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (GameState.musicOn) {
			// Turns the ring 3 degrees clockwise per frame regardless of delta, so its speed
			// follows the frame rate.
			this.effectImage.rotateBy(-3f);
		}
	}
}
