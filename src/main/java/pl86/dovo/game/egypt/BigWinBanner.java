/*
 * Builds a one-line win banner: the win text, a fixed middle word and one of two effect texts,
 * chosen by whether factor is -1, laid left to right over a background stretched to fit them.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class BigWinBanner extends Group {
	public BigWinBanner(String win, int factor) {
		Label label2 = new Label("vừa", Assets.INSTANCE.skin);
		Label label1 = new Label(win, Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		Label label3;
		if(factor==-1)
			label3 = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		else
			label3 = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);

		Image bg = Assets.newDrawableImage("minigame/big_win_event");
		// With label widths of 100, 40 and 120, the background is 310 wide; label2 starts at 130
		// and label3 at 40 + 100 + 40 = 180, ending 10 short of the background's edge.
		bg.setWidth(label1.getPrefWidth()+50+label2.getPrefWidth()+label3.getPrefWidth());
		addActor(bg);
		label1.setPosition(20, 5);
		label2.setPosition(label1.getPrefWidth()+30, 5);
		label3.setPosition(label2.getPrefWidth()+(label1.getPrefWidth()+40), 5);
		addActor(label1);
		addActor(label2);
		addActor(label3);
	}
}
