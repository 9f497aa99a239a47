/*
 * Popup content with a fixed localized header and, once setDescription is called, word-wrapped
 * text in a scroll pane below it. Each setDescription call adds a new scroll area instead of
 * replacing the previous one.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class InfoPopupPanel extends Group {
	public InfoPopupPanel() {
		Label header = new Label(Assets.getText("popup-slot17"), Assets.INSTANCE.skin, "azuki-font", new Color(0xF1B700FF));
		header.setWidth(721);
		header.setHeight(59);
		header.setAlignment(Align.center | Align.left);
		header.setPosition(56, 750);
		header.setFontScale(1.1F, 1.1F);
    	addActor(header);
	}
	
	public void setDescription(String instruction) {
		Label instructionLbl = new Label(instruction, Assets.INSTANCE.skin, "roboto-font", new Color(0xE0ADA8FF));
		instructionLbl.setWrap(true);
		instructionLbl.setFontScale(1.1F, 1.1F);
		Table scrollInstruction = new Table();
		// Wrapping needs a fixed width, so the label cell is set to 1500 to match the outer table.
		scrollInstruction.add(instructionLbl).width(1500);
		ScrollPane pane = new ScrollPane(scrollInstruction, Assets.INSTANCE.skin);
		
		Table descTable = new Table();
		descTable.setWidth(1500);
		descTable.setHeight(685);
		descTable.setPosition(56, 40);
		// expand with top alignment pins the scroll pane to the top of the 685-high area at 56,40,
		// which lies below the header placed at y 750.
		descTable.add(pane).expand().align(Align.top);
		
		addActor(descTable);
	}
}
