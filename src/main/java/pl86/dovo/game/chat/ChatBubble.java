package pl86.dovo.game.chat;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;

/**
 * Group whose size lives in boxWidth and boxHeight; callers read the bubble size through the
 * overrides below.
 */
public class ChatBubble extends Group {
	private float boxHeight = 0f;
	private float boxWidth = 0f;
	private String defaultColor = "#d9d1e3";
	private Image background;
	private Label label;

	/**
	 * Childless 150 by 78 bubble, used when an emoticon takes the place of text.
	 */
	public ChatBubble() {
		setHeight(78f);
		setWidth(150f);
	}

	public ChatBubble(String message, float scale, long serverTime, int maxWidth) {
		BitmapFont font = Assets.INSTANCE.skin.get("roboto-font",
				BitmapFont.class);
		// Turns on markup for the shared skin font, so every label that uses it parses color tags
		// like [#rrggbbff].
		font.getData().markupEnabled = true;
		LabelStyle ls = new LabelStyle(font, null);
		Label labelName = new Label(message, ls);
		// When serverTime equals the current level id, a message that fits aligns right; one wider
		// than maxWidth aligns left.
		if (serverTime == GameState.currentLevel.id) {
			if (labelName.getPrefWidth() > maxWidth) {
				labelName.setAlignment(Align.left);
			} else {
				labelName.setAlignment(Align.right);
			}
		} else
			labelName.setAlignment(Align.left);
		// Caps the width at maxWidth. Wrapping is enabled after this, so longer text breaks into
		// lines within that width.
		labelName.setWidth(labelName.getPrefWidth() > maxWidth ? maxWidth : labelName.getPrefWidth());
		labelName.setHeight(labelName.getPrefHeight());
		labelName.setFontScale(scale);
		labelName.setWrap(true);

		background = new Image(Assets.getNinePatch("tranferent"));
		background.setWidth(labelName.getWidth());
		background.setHeight(labelName.getPrefHeight());
		labelName.setPosition(background.getWidth() / 2f - labelName.getWidth() / 2f, background.getHeight() / 2f - labelName.getHeight() / 2f);

		addActor(background);
		addActor(labelName);

		setHeight(background.getHeight());
		setWidth(background.getWidth());
	}
	
	public ChatBubble(String message, float scale, long serverTime, int maxWidth, String color) {
		BitmapFont font = Assets.INSTANCE.skin.get("roboto-font",
				BitmapFont.class);
		font.getData().markupEnabled = true;
		LabelStyle ls = new LabelStyle(font, null);
		// An empty color falls back to the default; a null color throws here.
		String colorConvert = color.equals("") ? defaultColor : color;
		// Appending "ff" to a six-digit hex color gives a full-alpha tag, e.g. "#d9d1e3" becomes
		// [#d9d1e3ff].
		label = new Label("[" + colorConvert + "ff]" + message, ls);
		if (serverTime == GameState.currentLevel.id) {
			if (label.getPrefWidth() > maxWidth) {
				label.setAlignment(Align.left);
			} else {
				label.setAlignment(Align.right);
			}
		} else
			label.setAlignment(Align.left);
		label.setWidth(label.getPrefWidth() > maxWidth ? maxWidth : label.getPrefWidth());
		label.setHeight(label.getPrefHeight());
		label.setFontScale(scale);
		label.setWrap(true);

		background = new Image(Assets.getNinePatch("tranferent"));
		// The extra 10 pixels in each direction leave 5 pixels of padding around the centered
		// label.
		background.setWidth(label.getWidth()+10f);
		background.setHeight(label.getPrefHeight()+10f);
		label.setPosition(background.getWidth() / 2f - label.getWidth() / 2f, background.getHeight() / 2f - label.getHeight() / 2f);
		addActor(background);
		addActor(label);

		setHeight(background.getHeight());
		setWidth(background.getWidth());
	}

	// The bubble keeps its own size values instead of the actor's width and height.
	@Override
	public float getHeight() {
		return boxHeight;
	}

	@Override
	public void setHeight(float height) {
		boxHeight = height;
	}

	@Override
	public float getWidth() {
		return boxWidth;
	}

	@Override
	public void setWidth(float width) {
		boxWidth = width;
	}

}
