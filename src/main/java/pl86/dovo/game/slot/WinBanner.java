/*
 * Builds a one-line win notice: the money amount, a fixed word and a localized phrase, placed left
 * to right over a background image. The image's width comes from the labels' preferred widths.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class WinBanner extends Group
{
	public WinBanner(String money, int slotScreen) {
		Label thumLabel;
		Label vuaLabel = new Label("vừa", Assets.INSTANCE.skin);
		Label moneyLabel = new Label(money, Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);

		// Only -1 picks the slot-effect1 text; any other value picks slot-effect2.
		if (slotScreen == -1) {
			thumLabel = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		} else {
			thumLabel = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", Color.ORANGE);
		}

		
		Image win = Assets.newDrawableImage("minigame/big_win_event");
		// The width is the three label widths plus 50. With money 100, vua 30 and thum 80, the
		// labels sit at x 20, 130 and 170, 10 apart, and end at 250 inside a width of 260.
		win.setWidth(moneyLabel.getPrefWidth() + 50f + vuaLabel.getPrefWidth() + thumLabel.getPrefWidth());
		
		addActor(win);

		moneyLabel.setPosition(20, 5);
		addActor(moneyLabel);
		vuaLabel.setPosition(moneyLabel.getPrefWidth() + 30F, 5);
		addActor(vuaLabel);
		thumLabel.setPosition(moneyLabel.getPrefWidth() + 40F + vuaLabel.getPrefWidth(), 5);
		addActor(thumLabel);
	}
}
