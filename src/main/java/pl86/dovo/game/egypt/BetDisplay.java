/*
 * Shows a bet caption and three bet labels in a row, and reports the bet chosen by mode. The texts
 * shown through setTexts and the strings that getBet parses, stored through the three setters, are
 * kept apart, so a caller must set both for them to agree. Only the boolean constructor builds the
 * labels, and setTexts needs them.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;

public class BetDisplay extends Group {
	private LabeledButton firstLabel;
	private LabeledButton secondLabel;
	private LabeledButton thirdLabel;
	private LabeledButton betLabel;
	private int mode = 7;
	private String firstText;
	private String secondText;
	private String thirdText;

	public BetDisplay(){
		
	}
	public BetDisplay(boolean isSmall){
		betLabel = new LabeledButton(Assets.getText("slot-text4"), "new_images/egypt/bet-bg", 1, 0xefba17ff);
		betLabel.setPosition(92, 0);
		addActor(betLabel);
		
		firstLabel = new LabeledButton("", "new_images/egypt/bet-bg", 1, 0xefba17ff);
		firstLabel.setPosition(553, 0);
		addActor(firstLabel);
		
		secondLabel = new LabeledButton("", "new_images/egypt/bet-bg", 1, 0xefba17ff);
		secondLabel.setPosition(984, 0);
		addActor(secondLabel);
		
		thirdLabel = new LabeledButton("", "new_images/egypt/bet-bg", 1, 0xefba17ff);
		thirdLabel.setPosition(1545, 0);
		addActor(thirdLabel);
	}



	public int getMode() {
		return mode;
	}

	/**
	 * Modes 7, 8 and 9 parse the first, second or third stored string; any other mode, or a string
	 * that is null or not a number, keeps the default, so mode 8 with "abc" prints the exception
	 * and returns 100.
	 */
	public int getBet() {
		int b = 100;
		try {
			if (this.mode == 7) {
				b = Integer.parseInt(firstText);
			} else if (this.mode == 8) {
				b = Integer.parseInt(secondText);
			} else if (this.mode == 9) {
				b = Integer.parseInt(thirdText);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return b;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTexts(String first, String second, String third) {
		firstLabel.setText(first);
		secondLabel.setText(second);
		thirdLabel.setText(third);
	}

	public void setFirstText(String t) {
		firstText = t;
	}

	public void setSecondText(String t) {
		secondText = t;
	}

	public void setThirdText(String t) {
		thirdText = t;
	}
}
