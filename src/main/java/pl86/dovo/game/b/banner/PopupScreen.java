/*
 * Builds a banner group showing the win amount, a fixed word and one of two localized texts in a
 * row, over a background image whose width comes from the three labels.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class PopupScreen extends Group {
	public PopupScreen(String winMoney, int position) {
		Label label1 = new  Label("vừa", Assets.INSTANCE.skin);
		
		Label label2;
		if (position == -1) {
			label2 = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		} else {
			label2 = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		}
		
		Label label = new Label(winMoney, Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);

		Image alert = Assets.newDrawableImage("minigame/big_win_event");
		// The width adds 50 to the label widths: a 20 left margin, two 10-unit gaps and 10 on the
		// right. Labels 100, 30 and 200 wide give 380, with the last label ending at 370.
		alert.setWidth(label.getPrefWidth() + 50 + label1.getPrefWidth() + label2.getPrefWidth());
		addActor(alert);
		label.setPosition(20, 5);
		addActor(label);
		label1.setPosition(label.getPrefWidth() + 30, 5);
		addActor(label1);
		label2.setPosition(label.getPrefWidth() + 10 + label1.getPrefWidth() + 30, 5);
		addActor(label2);
	}

}
