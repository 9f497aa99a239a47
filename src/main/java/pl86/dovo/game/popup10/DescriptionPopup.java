/*
 * Shows the text of GameState.eventLabel in a wrapped label inside a vertical-scrolling pane. The
 * text is taken once, when the popup is built.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;

public class DescriptionPopup extends Group {
	
	private Label descriptionLabel;
	
	public DescriptionPopup() {
		descriptionLabel = new Label(GameState.eventLabel, Assets.INSTANCE.skin, "azuki-font", new Color(-525489921));
		descriptionLabel.setFontScale(0.8f);
		descriptionLabel.setWrap(true);
		Table table = new Table();
		// A wrapped label gives no useful preferred width, so this fixed cell width of 1529 is the
		// width the text breaks against.
		table.add(descriptionLabel).width(1529f);
		ScrollPane scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
		Table currentTable = new Table();
		currentTable.setWidth(1529f);
		currentTable.setHeight(663f);
		currentTable.setPosition(49f, 22f);
		// Expanding the cell and aligning it to the top keeps short text at the top of the
		// 663-high area instead of centring it.
		currentTable.add(scrollPane).expand().align(Align.top);
		addActor(currentTable);
	}

}
