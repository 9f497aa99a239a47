/*
 * Builds a fixed-layout win notice: a background, an icon, a title made of the player's name and a
 * localized text, and the amount with a plus sign and a suffix. Both labels carry colour markup
 * tags in their text.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class RewardToast extends Group {
	private Image icon;
	private Label title;
	private Label valueLabel;

	public RewardToast(int gameId, String playerName, long value) {
		Skin skin = Assets.INSTANCE.skin;
		BitmapFont bmfLabelFont = skin.get("default-font", BitmapFont.class);
		// Turns on markup for the skin's shared default font so the colour tags render; every
		// label using that font is affected.
		bmfLabelFont.getData().markupEnabled = true;
		Image bgImage = Assets.newImage("effect/bg-aninohu");
		addActor(bgImage);
		// icon
		icon = Assets.newImage("tophu/iconno");
		icon.setPosition(44, 9);
		addActor(icon);
		// string title
		String result = "";
		// A null name becomes an empty one. Names of 15 or more characters are cut to 15 and get
		// "..." appended; for example, a 20-character name shows its first 15, and a name of
		// exactly 15 also gets the dots.
		if (playerName != null) {
			result = playerName;
		}
		try {
			if (result.length() >= 15) {
				result = playerName.substring(0, 15) + "...";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		title = new Label("[#fcdedeff]" + result + " " + Assets.getText("phoenix-toast9"), skin);
		title.setWidth(294);
		title.setHeight(38);
		title.setFontScale(0.8f);
		title.setAlignment(Align.left | Align.center);
		title.setPosition(139, 58);
		addActor(title);
		// won amount
		valueLabel = new Label("[#ffffb8ff]+" + FormatUtil.formatGrouped(value) + " " + GameState.tipText, skin);
		valueLabel.setWidth(294);
		valueLabel.setHeight(48);
		valueLabel.setFontScale(1f);
		valueLabel.setAlignment(Align.left | Align.center);
		valueLabel.setPosition(137, 10);
		addActor(valueLabel);
	}
}
