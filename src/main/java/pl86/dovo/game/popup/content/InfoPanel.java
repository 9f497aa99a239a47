/*
 * Builds a scrollable text area: an empty, wrapping label inside a table, held in a 1529 by 663
 * scroll pane that sits at (49, 22).
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class InfoPanel extends Group {
    public InfoPanel() {
        buildContent();
    }

    private void buildContent() {
        Label infoLabel = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(-525489921));
        infoLabel.setWrap(true);
        Table sTemp = new Table();
        // The cell width of 1529 gives the wrapping label the line width it wraps at.
        sTemp.add(infoLabel).width(1529.0f);
        ScrollPane sSummary = new ScrollPane(sTemp, Assets.INSTANCE.skin);
        sSummary.setWidth(1529.0f);
        sSummary.setHeight(663.0f);
        Table sTCTop = new Table();
        sTCTop.setWidth(1529.0f);
        sTCTop.setHeight(663.0f);
        sTCTop.setPosition(49.0f, 22.0f);
        sTCTop.add(sSummary).expand().align(Align.top);
        addActor(sTCTop);
    }
}
