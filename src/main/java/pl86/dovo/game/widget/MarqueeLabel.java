/*
 * Shows one line of markup-enabled text in a fixed-size view and scrolls it sideways when it is
 * wider than the view. layoutLabel chooses the mode from the label's preferred width: wide text
 * goes into a table inside an untouchable ScrollPane, and narrow text is added directly,
 * left-aligned. On each draw call, wide text moves left by scrollSpeed and jumps back to labelPos
 * once it is fully out of sight. updateText swaps the text and reruns the layout; a transparent
 * image the size of the view is added on top.
 */
package pl86.dovo.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class MarqueeLabel extends Group {

	private Label label;
	private ScrollPane scrollPane;
	private Vector2 labelSize;
	private Vector2 labelPos;
	private Vector2 viewSize;
	private float scrollSpeed = 3f;

	public MarqueeLabel(String text, String fontName, float fontScale,
			Vector2 labelSize, Vector2 viewSize, Vector2 labelPos,
			float scrollSpeed) {
		super();
		this.scrollSpeed = scrollSpeed;
		this.labelSize = labelSize;
		this.labelPos = labelPos;
		this.viewSize = viewSize;

		BitmapFont font = Assets.INSTANCE.skin.get(fontName, BitmapFont.class);
		// Markup is switched on for the skin's shared font, so it also applies to every other
		// widget using that font.
		font.getData().markupEnabled = true;
		Label.LabelStyle style = new Label.LabelStyle(font, null);

		label = new Label(text, style);
		label.setAlignment(Align.center);
		label.setHeight(labelSize.y);
		label.setWidth(labelSize.x);
		label.setPosition(labelPos.x, labelPos.y);
		label.setFontScale(fontScale);

		layoutLabel();

		Image image = Assets.newNewImagesNinePatchImage("transparent");
		image.setWidth(viewSize.x);
		image.setHeight(viewSize.y);
		image.setPosition(0, 0);
		this.addActor(image);
	}

	public void updateText(String text) {
		label.setText(text);
		label.setPosition(labelPos.x, labelPos.y);
		layoutLabel();
	}

	// text wider than the view scrolls inside a pane; shorter text is placed left-aligned
	private void layoutLabel() {
		// The old pane is detached before relayout, so repeated updates do not stack panes.
		if (scrollPane != null) {
			scrollPane.remove();
		}
		if (label.getPrefWidth() > viewSize.x) {
			label.setAlignment(Align.center);
			Table table = new Table();
			table.add(label).width(label.getPrefWidth()).height(labelSize.y)
					.align(Align.center);
			scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
			scrollPane.setTouchable(Touchable.disabled);
			scrollPane.setWidth(viewSize.x);
			scrollPane.setHeight(viewSize.y);
			scrollPane.setPosition(0, 0);
			this.addActor(scrollPane);
		} else {
			label.setAlignment(Align.left);
			label.setPosition(0, labelPos.y);
			this.addActor(label);
		}
	}

	public void centerLabel() {
		label.setAlignment(Align.center);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		if (label.getPrefWidth() > viewSize.x) {
			scrollLabel();
		}
	}

	public void scrollLabel() {

		// Wraps once x is further left than minus the label's width minus 100; for example, a
		// 400-wide label resets after x drops below -500. While scrolling, y is set to 0, not
		// labelPos.y.
		if (label.getX() < -label.getPrefWidth() - 100) {
			label.setPosition(labelPos.x, labelPos.y);
		} else {
			label.setPosition(label.getX() - scrollSpeed, 0);
		}

	}

	public void setLabelColor(int color) {
		label.setColor(new Color(color));
	}

	public void setLabelAlignment(int align) {
		label.setAlignment(align);
	}
}
