/*
 * Builds a toast of white text on a nine-patch background padded 84 on each side, and reports the
 * background's width as the toast's width.
 */
package pl86.dovo.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class Toast extends Group {

	private Label message;
	private Image background;

	public Toast(String message) {

		this.message = new Label(message, Assets.INSTANCE.skin, "azuki-font",
				new Color(Color.WHITE));
		background = Assets.newNewImagesNinePatchImage("toast-bg");
		// The width is the label's width at construction plus 168; for example, a 200-wide label
		// gives a 368-wide background with the text starting at 84.
		background.setWidth(this.message.getWidth() + 168);
		this.addActor(background);

		this.message.setHeight(135);
		this.message.setAlignment(Align.center);
		this.message.setPosition(84, 0);
		this.addActor(this.message);

	}

	@Override
	public float getWidth() {
		return this.background.getWidth();
	}

}
