/*
 * Lays out a one-line banner of three labels on a background sized to fit them: the payout text, a
 * fixed word, and one of two localized texts chosen by win.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class BigWinBanner extends Group {
	
	public BigWinBanner(String payout, int win) {
		Label lbVua = new Label("v\u1eeba", Assets.INSTANCE.skin);
		Label payoutLabel = new Label(payout, Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		
		Label lb = null;
		// A win of -1 selects the slot-effect1 text; every other value selects slot-effect2.
		if (win == -1) {
			lb = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);	
		}
		else {
			lb = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		}
		
		Image bg = Assets.newDrawableImage("minigame/big_win_event");
		// Width is the three label widths plus 50: 20 before the payout, 10 after each label. For
		// example, widths 100, 40 and 60 put the labels at 20, 130 and 180 and give a background
		// 250 wide.
		bg.setWidth(payoutLabel.getPrefWidth() + 50 + lbVua.getPrefWidth() + lb.getPrefWidth());
		addActor(bg);
		
		payoutLabel.setPosition(20, 5);
		addActor(payoutLabel);
		
		lbVua.setPosition(payoutLabel.getPrefWidth() + 30, 5);
		addActor(lbVua);
		
		lb.setPosition(payoutLabel.getPrefWidth() + 40 + lbVua.getPrefWidth(), 5);
		addActor(lb);
	}

}
