/*
 * Builds a popup with two labels, a text field and a confirm button, and prepares the field from
 * GameState.currentLevel.phone when it is constructed. When that value is non-empty, the field
 * shows it and ignores touches, so it cannot be edited. Otherwise the field starts empty and
 * accepts digits only. InputPopupConfirmListener checks the same value again on each click to
 * decide between moving to stage two and validating the typed text.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class InputPopup extends Group {
	
	TextInputField inputField;
	LabeledButton confirmButton;
	
	public InputPopup(TabContentGroup screen) {
		Skin skin = Assets.INSTANCE.skin;
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		Label hintLabel = new Label("[#f1b700ff]" + Assets.getText("popup-text232"), skin);
		hintLabel.setWidth(825.0F);
		hintLabel.setHeight(83.0F);
		hintLabel.setFontScale(1.3F);
		hintLabel.setAlignment(Align.center);
		hintLabel.setPosition(466.0F, 561.0F);
		addActor(hintLabel);
		hintLabel = new Label("[#ab7879ff]" + Assets.getText("popup-text233"), skin);
		hintLabel.setWidth(1067.0F);
		hintLabel.setHeight(53.0F);
		hintLabel.setAlignment(Align.center);
		hintLabel.setPosition(345.0F, 509.0F);
		addActor(hintLabel);
		inputField = new TextInputField("popup-input-bg", 600.0F, 108.0F, new Vector2(526.0F, 329.0F), new Vector2(380.0F, 580.0F), -1, "azuki-font",
				Assets.getText("popup-text234"), 1731869439, "azuki-font", 574.0F, 61.0F, new Vector2(16.0F, 25.0F));
		
		// The null test comes first so equals is never called on null; both null and an empty
		// string lead to the editable branch.
		if (GameState.currentLevel.phone != null && !GameState.currentLevel.phone.equals("")) {
			inputField.setTouchable(Touchable.disabled);
			inputField.setText(GameState.currentLevel.phone);
		} else {
			inputField.setDigitsOnly(true);
		}
		// The toggle listener is attached in both branches, but a field set to ignore touches
		// never receives the clicks that would fire it.
		inputField.addListener(new InputPopupToggleListener(this));
		addActor(inputField);
		confirmButton = new LabeledButton(Assets.getText("popup-text9"), "new_images/popup/xong-pp", 374.0F, "azuki-font", 1.0F, 2118976255, 3.0F);
		confirmButton.setPosition(600.0F, 150.0F);
		confirmButton.setOrigin(226.0F, 58.0F);
		addActor(confirmButton);
		confirmButton.addListener(new InputPopupConfirmListener(this, screen));
	}

}
