/*
 * Builds a centred message popup. The text is measured with a shared GlyphLayout, a nine-patch
 * background table is sized to that text plus padding, and a white label is added over it. Both
 * children are offset by half their size from the group's position at construction, so placing the
 * group places the toast's centre.
 */
package pl86.dovo.game.toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class Toast extends Group {

	/**
	 * Shared by every toast; it holds a measurement only between setText and the two reads that
	 * follow.
	 */
	private static GlyphLayout layout = new GlyphLayout();

	NinePatchDrawable background = Assets.getNinePatchDrawable("toast-bg");

	public Toast(String text) {
		Table bg = new Table();
		bg.setBackground(background);
		BitmapFont font = Assets.INSTANCE.skin.getFont("default-font");
		layout.setText(font, text);
		final float W = layout.width, H = layout.height;
		// Adds 120 px to each dimension, which is 60 px per side: a 200 by 30 text gives a 320 by
		// 150 background.
		bg.setWidth(W + 120);
		bg.setHeight(H + 120);
		bg.setPosition(getX() - bg.getWidth() / 2, getY() - bg.getHeight() / 2);

		Label label = new Label(text,
				Assets.INSTANCE.skin, "default-font", Color.WHITE);
		label.setAlignment(Align.center);
		// A libGDX Label sizes itself to its preferred size on construction, so these sizes
		// already fit the text here.
		label.setPosition(getX() - label.getWidth() / 2, getY() - label.getHeight() / 2);

		addActor(bg);
		addActor(label);
	}

}
