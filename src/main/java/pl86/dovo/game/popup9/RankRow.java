/*
 * Draws one row of the VIP table. The no-argument constructor builds the 65-high header:
 * separators at x 169, 578 and 1090 split it into columns 169, 410, 513 and 481 wide, each with a
 * centred localized title. The five-argument constructor builds a 90-high data row with the same
 * column starts. It stripes odd rows and highlights the row whose VIP value equals the player's.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;

public class RankRow extends Group {
	private Image stripeBackground;
	
	public RankRow() {
		Image image = Assets.newNewImagesNinePatchImage("popup-item-bg");
		image.setWidth(1574);
		image.setHeight(65);
		addActor(image);
		
		image = Assets.newImage("popup/top-bar-separator");
		image.setScale(1.4f);
		image.setPosition(169, -3);
		addActor(image);
		
		image = Assets.newImage("popup/top-bar-separator");
		image.setScale(1.4f);
		image.setPosition(578, -3);
		addActor(image);
		
		image = Assets.newImage("popup/top-bar-separator");
		image.setPosition(1090, -3);
		image.setScale(1.4f);
		addActor(image);
		
		Label l = new Label(Assets.getText("popup-text213"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		l.setWidth(169);
		l.setHeight(65);
		l.setAlignment(Align.center);
		l.setPosition(0, 0);
		l.setFontScale(0.7f);
		addActor(l);
		
		l = new Label(Assets.getText("popup-text214"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		l.setWidth(410);
		l.setHeight(65);
		l.setAlignment(Align.center);
		l.setPosition(169, 0);
		l.setFontScale(0.7f);
		addActor(l);
		
		l = new Label(Assets.getText("popup-text215"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		l.setWidth(513);
		l.setHeight(65);
		l.setAlignment(Align.center);
		l.setPosition(578, 0);
		l.setFontScale(0.7f);
		addActor(l);
		
		l = new Label(Assets.getText("popup-text216"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		l.setWidth(481);
		l.setHeight(65);
		l.setAlignment(Align.center);
		l.setPosition(1090, 0);
		l.setFontScale(0.7f);
		addActor(l);
	}
	
	public RankRow(int id, String vip, String money, String benefit, String note) {
		// Only odd indices get a background: index 0 has none and index 1 is striped. A negative
		// odd id gives -1 and stays plain.
		if (id % 2 == 1) {
			stripeBackground = Assets.newNewImagesNinePatchImage("popup-item-bg");
			stripeBackground.setWidth(1574);
			stripeBackground.setHeight(90);
			addActor(stripeBackground);
		}
		
		// highlight the row matching the player's own VIP level
		try {
			if (!vip.equals(null))
				if (Integer.parseInt(vip) == GameState.currentLevel.vip) {
					// For example, with vip "3" and player VIP 3, any stripe is hidden and the
					// highlight background is drawn in its place.
					if (stripeBackground != null)
						stripeBackground.setVisible(false);
					
					Image image = Assets.newNewImagesNinePatchImage("rank-popup-top-bg");
					image.setWidth(1574);
					image.setHeight(90);
					addActor(image);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Label l = new Label(vip, Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
		l.setWidth(169);
		l.setHeight(90);
		l.setAlignment(Align.center);
		l.setPosition(0, 0);
		l.setFontScale(0.7f);
		addActor(l);
		
		// The last three columns use marquee labels, so long text can scroll within its column.
		// The benefit and note columns are shifted 22 and 20 px right of their separators.
		MarqueeLabel m = new MarqueeLabel("[#a84444ff]" + money, "azuki-font", 0.7f, new Vector2(410, 90), new Vector2(410, 90), new Vector2(450, 0), 1.5f);
		m.centerLabel();
		m.setPosition(169, 0);
		addActor(m);
		
		m = new MarqueeLabel("[#a84444ff]" + benefit, "azuki-font", 0.7f, new Vector2(480, 90), new Vector2(480, 90), new Vector2(500, 0), 1.5f);
		m.centerLabel();
		m.setPosition(578 + 22, 0);
		addActor(m);
		
		m = new MarqueeLabel("[#a84444ff]" + note, "azuki-font", 0.7f, new Vector2(460, 90), new Vector2(460, 90), new Vector2(500, 0), 1.5f);
		m.centerLabel();
		m.setPosition(1090 + 20, 0);
		addActor(m);
	}
}
