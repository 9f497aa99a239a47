/*
 * Builds a popup at fixed coordinates inside the group: two colour-tagged labels, a text field and
 * a confirm button. The field gets a CodeToggleListener and the button gets a CodeConfirmListener,
 * and each holds a reference to this popup. The listeners reach inputField and confirmButton
 * through package-private access, and both fields are assigned before their listeners are
 * attached.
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
 * Entry popup for a code; confirm sends the field text as a phone change of type 2 (see
 * CodeConfirmListener).
 */
public class CodeEntryPopup extends Group {
	
	TextInputField inputField;
	LabeledButton confirmButton;
	
	public CodeEntryPopup(TabContentGroup screen) {
		Skin skin = Assets.INSTANCE.skin;
		// Turning on markup for the skin's shared default font lets the bracketed colour prefixes
		// on the labels be parsed as tags; the flag stays set for every other user of that font.
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		Label label = new Label("[#f1b700ff]" + Assets.getText("popup-text229"), skin);
		label.setWidth(825.0F);
		label.setHeight(83.0F);
		label.setFontScale(1.3F);
		label.setAlignment(Align.center);
		label.setPosition(466.0F, 580.0F);
		addActor(label);
		label = new Label("[#ab7879ff]" + Assets.getText("popup-text230"), skin);
		label.setWidth(1067.0F);
		label.setHeight(53.0F);
		label.setAlignment(Align.center);
		label.setPosition(345.0F, 509.0F);
		addActor(label);
		inputField = new TextInputField("popup-input-bg", 600.0F, 108.0F, new Vector2(526.0F, 329.0F), new Vector2(380.0F, 580.0F), -1, "azuki-font",
				Assets.getText("popup-text231"), 1731869439, "azuki-font", 574.0F, 61.0F, new Vector2(16.0F, 25.0F));
		inputField.addListener(new CodeToggleListener(this));
		addActor(inputField);
		confirmButton = new LabeledButton(Assets.getText("popup-text9"), "new_images/popup/xong-pp", 374.0F, "azuki-font", 1.0F, 2118976255, 3.0F);
		confirmButton.setPosition(600.0F, 150.0F);
		// The origin is the pivot for the press-scale in CodeConfirmListener; without it the
		// button would shrink toward its lower-left corner.
		confirmButton.setOrigin(226.0F, 58.0F);
		addActor(confirmButton);
		confirmButton.addListener(new CodeConfirmListener(this, screen));
	}
}
