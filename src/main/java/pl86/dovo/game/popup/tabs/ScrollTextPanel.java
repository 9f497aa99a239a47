/*
 * Shows one wrapped text label inside a vertically scrolling area 1700 wide and 710 high. The
 * label is created once in the field initializer, so each setText call only replaces its content
 * inside the same scroll pane.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class ScrollTextPanel extends Group {
    private Label text = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));

    public ScrollTextPanel() {
        text.setWrap(true);

        Table table = new Table();
        table.defaults().expandX();
        table.add(text).width(1700);

        ScrollPane pane = new ScrollPane(table,
                Assets.INSTANCE.skin);

        Table table2 = new Table();
        table2.setWidth(1700);
        table2.setHeight(710);
        // The pane expands to fill the outer table and is pinned to its top, so short text sits at
        // the top instead of centred.
        table2.add(pane).expand().align(Align.top);
        addActor(table2);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
