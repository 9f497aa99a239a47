/*
 * Builds a popup at fixed coordinates: two colour-tagged labels, a digits-only text field and a
 * button whose caption is a literal instead of a text resource. The field gets InputToggleListener
 * and the button gets NameConfirmListener, and both keep a reference to this popup. The confirm
 * listener writes the trimmed field text back into inputText before checking it.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

/**
 * Entry popup whose confirm button sends the trimmed field text as a phone change of type 1 (see
 * NameConfirmListener).
 */
public class NameEntryPopup extends Group {
	
	TextInputField inputField;
	LabeledButton confirmButton;
	
	/**
	 * Starts empty and stays empty until the first confirm click; it is public, so it can be read
	 * outside this package.
	 */
	public String inputText = "";
	
	public NameEntryPopup(TabContentGroup screen) {
		Skin skin = Assets.INSTANCE.skin;
		// Markup on the shared default font is what turns the bracketed prefixes below into
		// colours; the setting stays on for all labels using that font.
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		Label hintLabel = new Label("[#f1b700ff]" + Assets.getText("popup-text226"), skin);
		hintLabel.setWidth(825.0F);
		hintLabel.setHeight(83.0F);
		hintLabel.setFontScale(1.3F);
		hintLabel.setAlignment(Align.center);
		hintLabel.setPosition(466.0F, 561.0F);
		addActor(hintLabel);
		hintLabel = new Label("[#ab7879ff]" + Assets.getText("popup-text227"), skin);
		hintLabel.setWidth(1067.0F);
		hintLabel.setHeight(53.0F);
		hintLabel.setAlignment(Align.center);
		hintLabel.setPosition(345.0F, 509.0F);
		addActor(hintLabel);
		
		inputField = new TextInputField("popup-input-bg", 600.0F, 108.0F, new Vector2(526.0F, 329.0F), new Vector2(380.0F, 580.0F), -1, "azuki-font",
				Assets.getText("popup-text228"), 1731869439, "azuki-font", 574.0F, 61.0F, new Vector2(16.0F, 25.0F));
		// The field accepts digits only from the start.
		inputField.setDigitsOnly(true);
		inputField.addListener(new InputToggleListener(this));
		addActor(inputField);
		
		// The caption is fixed here, unlike the resource text used by the other popups' confirm
		// buttons.
		confirmButton = new LabeledButton("TIẾP", "new_images/popup/xong-pp", 374.0F, "azuki-font", 1.0F, 2118976255, 3.0F);
		confirmButton.setPosition(600.0F, 150.0F);
		// The origin is the pivot for the press-scale that NameConfirmListener plays on this
		// button.
		confirmButton.setOrigin(226.0F, 58.0F);
		addActor(confirmButton);
		confirmButton.addListener(new NameConfirmListener(this, screen));
	}

}
