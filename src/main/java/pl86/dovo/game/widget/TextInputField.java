/*
 * Wraps a libGDX TextField in a framed input that slides between a resting spot and a focused
 * spot. The background and field start at hiddenPos, with the field offset by fieldOffset.
 * setFocused(true) shows a half-transparent backdrop and the on-screen keyboard, animates both to
 * shownPos and enlarges them by 1.5; setFocused(false) reverses all of it. The two constructors
 * differ only in that the one taking the extra flag loads the backdrop and background through
 * Assets' iOS nine-patch loader, and the flag's value is not read. Text, alignment, digit
 * filtering and password masking pass straight through to the TextField.
 */
package pl86.dovo.game.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import pl86.dovo.game.Assets;

public class TextInputField extends Group {
	/**
	 * Where the background rests while unfocused; the field sits at this point plus fieldOffset.
	 */
	private Vector2 hiddenPos;
	/**
	 * Target of the slide animation when focus is gained.
	 */
	private Vector2 shownPos;
	/**
	 * Field position relative to the background, the same in both states.
	 */
	private Vector2 fieldOffset;
	/**
	 * Unscaled field size, restored on unfocus and multiplied by 1.5 on focus.
	 */
	private float fieldWidth;
	private float fieldHeight;
	private Image backdrop;
	private Image background;
	private TextField textField;
	private boolean passwordMode;
	private boolean focused = false;

	public TextInputField(String bg, float bgWidth, float bgHeight,
			Vector2 hiddenPos, Vector2 shownPos, int textColor,
			String textFont, String hint, int hintColor, String hintFont,
			float fieldWidth, float fieldHeight, Vector2 fieldOffset) {

		this.hiddenPos = hiddenPos;
		this.shownPos = shownPos;
		this.fieldOffset = fieldOffset;
		this.fieldWidth = fieldWidth;
		this.fieldHeight = fieldHeight;

		// A 4000 by 3000 dim layer placed at -1000,-1000 so it covers far beyond the input while
		// focused; it starts hidden.
		backdrop = Assets.newNewImagesNinePatchImage("blackbg");
		backdrop.setWidth(4000);
		backdrop.setHeight(3000);
		backdrop.getColor().a = 0.5f;
		backdrop.setVisible(false);
		backdrop.setPosition(-1000, -1000);
		this.addActor(backdrop);

		background = Assets.newNewImagesNinePatchImage(bg);
		background.setWidth(bgWidth);
		background.setHeight(bgHeight);
		background.setPosition(hiddenPos.x, hiddenPos.y);
		this.addActor(background);

		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.font = Assets.INSTANCE.getFont(textFont);
		textFieldStyle.fontColor = new Color(textColor);

		textFieldStyle.cursor = Assets.INSTANCE.skin.newDrawable(
				"text-cusor", Color.GREEN);
		textFieldStyle.cursor.setMinWidth(2);

		textFieldStyle.messageFont = Assets.INSTANCE.getFont(hintFont);
		textFieldStyle.messageFontColor = new Color(hintColor);

		// Starts with no text, so the hint shows until something is typed.
		textField = new TextField(null, textFieldStyle);
		textField.setMessageText(hint);
		textField.setWidth(fieldWidth);
		textField.setHeight(fieldHeight);
		textField.setPosition(hiddenPos.x + fieldOffset.x, hiddenPos.y
				+ fieldOffset.y);
		this.addActor(textField);
	}
	
	public TextInputField(String bg, float bgWidth, float bgHeight,
			Vector2 hiddenPos, Vector2 shownPos, int textColor,
			String textFont, String hint, int hintColor, String hintFont,
			float fieldWidth, float fieldHeight, Vector2 fieldOffset, boolean ios) {

		this.hiddenPos = hiddenPos;
		this.shownPos = shownPos;
		this.fieldOffset = fieldOffset;
		this.fieldWidth = fieldWidth;
		this.fieldHeight = fieldHeight;

		// Same setup as the first constructor, but the images come from the iOS nine-patch loader.
		backdrop = Assets.newIosNinePatchImage("blackbg");
		backdrop.setWidth(4000);
		backdrop.setHeight(3000);
		backdrop.getColor().a = 0.5f;
		backdrop.setVisible(false);
		backdrop.setPosition(-1000, -1000);
		this.addActor(backdrop);

		background = Assets.newIosNinePatchImage(bg);
		background.setWidth(bgWidth);
		background.setHeight(bgHeight);
		background.setPosition(hiddenPos.x, hiddenPos.y);
		this.addActor(background);

		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.font = Assets.INSTANCE.getFont(textFont);
		textFieldStyle.fontColor = new Color(textColor);

		textFieldStyle.cursor = Assets.INSTANCE.skin.newDrawable(
				"text-cusor", Color.GREEN);
		textFieldStyle.cursor.setMinWidth(2);

		textFieldStyle.messageFont = Assets.INSTANCE.getFont(hintFont);
		textFieldStyle.messageFontColor = new Color(hintColor);

		textField = new TextField(null, textFieldStyle);
		textField.setMessageText(hint);
		textField.setWidth(fieldWidth);
		textField.setHeight(fieldHeight);
		textField.setPosition(hiddenPos.x + fieldOffset.x, hiddenPos.y
				+ fieldOffset.y);
		this.addActor(textField);
	}

	public Image getBackground() {
		return background;
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focus) {
		this.focused = focus;
		this.backdrop.setVisible(focus);
		Gdx.input.setOnscreenKeyboardVisible(focus);
		// Both pieces slide over 0.3 seconds with a swing-out curve. The background is scaled
		// while the field is resized instead; for example, a 300 by 60 field becomes 450 by 90.
		if (focus == true) {
			background.addAction(Actions.moveTo(shownPos.x, shownPos.y, 0.3f,
					Interpolation.swingOut));
			textField.addAction(Actions.moveTo(shownPos.x + fieldOffset.x,
					shownPos.y + fieldOffset.y, 0.3f, Interpolation.swingOut));

			background.setScale(1.5f);
			textField.setWidth(fieldWidth * 1.5f);
			textField.setHeight(fieldHeight * 1.5f);

		} else {
			// Restores the resting positions, scale 1 and the unscaled field size.
			background.addAction(Actions.moveTo(hiddenPos.x, hiddenPos.y, 0.3f,
					Interpolation.swingOut));
			textField.addAction(Actions.moveTo(hiddenPos.x + fieldOffset.x,
					hiddenPos.y + fieldOffset.y, 0.3f, Interpolation.swingOut));
			background.setScale(1);
			textField.setWidth(fieldWidth);
			textField.setHeight(fieldHeight);
		}
	}
	
	public void setTextAlignment(int align){
		textField.setAlignment(align);
	}

	/**
	 * Passing false leaves in place any filter set earlier.
	 */
	public void setDigitsOnly(boolean isInt) {
		if (isInt == true)
			textField.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
	}
	
	public String getText(){
		return this.textField.getText();
	}
	public void setText(String str){
		this.textField.setText(str);
	}

	/**
	 * The mask character is set to '*' on every call, even when masking is being turned off.
	 */
	public void setPasswordMode(boolean isPass) {
		this.passwordMode = isPass;
		this.textField.setPasswordMode(isPass);
		this.textField.setPasswordCharacter('*');
	}
}
