/*
 * Builds a one-line win notice from the given text, a label with a fixed string, and a message
 * chosen by multiply. The three labels sit left to right on a background image sized to fit them.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class WinLabelGroup extends Group {
	public WinLabelGroup(String text, int multiply) {
		Label leftLabel = new Label("v\u1eeba", Assets.INSTANCE.skin);
		Label centerLabel = new Label(text, Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		Label rightLabel;
		// A multiply of -1 selects the slot-effect1 text; any other value selects slot-effect2.
		if (multiply == -1) {
			rightLabel = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		} else {
			rightLabel = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		}
		Image winBackground = Assets.newDrawableImage("minigame/big_win_event");
		// The width is the three label widths plus 50. With widths of 100, 30 and 60, the
		// background is 240 wide and the labels start at 20, 130 and 170. That leaves gaps of 10
		// between the labels and 10 to spare after the last one, which ends at 230.
		winBackground.setWidth(centerLabel.getPrefWidth() + 50.0f + leftLabel.getPrefWidth() + rightLabel.getPrefWidth());
		addActor(winBackground);
		centerLabel.setPosition(20.0f, 5.0f);
		addActor(centerLabel);
		leftLabel.setPosition(centerLabel.getPrefWidth() + 30.0f, 5.0f);
		addActor(leftLabel);
		rightLabel.setPosition(40.0f + centerLabel.getPrefWidth() + leftLabel.getPrefWidth(), 5.0f);
		addActor(rightLabel);
	}
}
