/*
 * Builds a notice strip from a background, a speaker icon and a text label that scrolls left
 * inside an untouchable ScrollPane on every draw call. The type argument picks the background
 * image and widths: types 1 and 2 use 1359, and type 3 uses 1450 with a wider pane. Text may carry
 * [color]...[/] tags, which applyMarkup rewrites into font color markup before the label is made.
 */
package pl86.dovo.game.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl86.dovo.game.Assets;

public class NoticeBar extends Group {
	private Label label;
	private ScrollPane scrollPane;
	private Image background;
	private int scrollSpeed = 3;
	private String markedText = "";

	public NoticeBar(String content, int type) {

		Skin skin = Assets.INSTANCE.skin;
		BitmapFont font = skin.get("default-font", BitmapFont.class);
		// Enables markup on the skin's shared default font, so other labels using that font get it
		// too.
		font.getData().markupEnabled = true;

		label = new Label(applyMarkup(content), skin);
		label.setAlignment(Align.center);
		label.setHeight(48);
		label.setPosition(1200, 0);
		label.setFontScale(0.7f);

		Table table = new Table();
		// The cell is sized to the text's preferred width at construction, so the whole string
		// fits on one row.
		table.add(label).width(label.getPrefWidth()).height(48)
				.align(Align.center);
		this.scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
		this.scrollPane.setTouchable(Touchable.disabled);
		this.scrollPane.setHeight(48);
		this.scrollPane.setPosition(57, 7);
		

		Image icon = Assets.newImage("home/ic-speaker");
		switch (type) {
		case 1:
			background = Assets.newNewImagesNinePatchImage("home-notification-background");
			background.setWidth(1359);
			this.scrollPane.setWidth(1300);
			break;
		case 2:
			background = Assets.newNewImagesNinePatchImage("slot-notice-bg");
			background.setWidth(1359);
			this.scrollPane.setWidth(1300);
			break;
		case 3:
			background = Assets.newNewImagesNinePatchImage("slot-notice-bg");
			background.setWidth(1450);
			this.scrollPane.setWidth(1408);
			break;
		default:
			break;
		}
		
		background.setPosition(10, 7);

		this.addActor(background);
		this.addActor(scrollPane);
		this.addActor(icon);

	}

	// turns [color]text[/] tags into font markup; untagged text is shown white
	public String applyMarkup(String markupedText) {
		Boolean isMarked = true;
		try {
			String regex = "\\[([^\\]]+)\\](.+?)\\[\\/\\]";
			Pattern pTags = Pattern.compile(regex);
			Matcher mTags = pTags.matcher(markupedText);
			// Each tagged segment is appended with "ff" added to its color as alpha; for example,
			// "[#ff0000]Hi[/]" becomes "[#ff0000ff]Hi". When any tag matches, text outside the
			// tags is left out.
			while (mTags.find()) {
				this.markedText += "[" + mTags.group(1) + "ff]"
						+ mTags.group(2);
				isMarked = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isMarked)
			this.markedText = "[#ffffffff]" + markupedText;
		
		return this.markedText;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		scrollText();
	}

	public void scrollText() {
		// Restarts at x 1200 once the label has moved its full width plus 100 past the left edge.
		if (label.getX() < (-label.getPrefWidth() - 100)) {
			label.setPosition(1200, 0);
		} else {
			label.setPosition(label.getX() - scrollSpeed, 0);
		}

	}
}
