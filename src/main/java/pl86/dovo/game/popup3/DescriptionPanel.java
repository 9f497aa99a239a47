/*
 * Panel with a fixed heading label at y 750 and, below it, a scrollable wrapped text area added by
 * setDescription. Each setDescription call builds a new label, scroll pane and table at (106, 40)
 * and adds them as new children; earlier ones remain in the group.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class DescriptionPanel extends Group {
    public DescriptionPanel() {
        Label info = new Label(Assets.getText("popup-text26"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf1b700ff));
        info.setWidth(721);
        info.setHeight(59);
        // Align flags are combined with a bitwise or: left horizontally, centred vertically within
        // the 59-high box.
        info.setAlignment(Align.left | Align.center);
        info.setPosition(106, 750);
        info.setFontScale(1.10f);
        addActor(info);
    }

    public void setDescription(String text){
        Label info = new Label(text, Assets.INSTANCE.skin, "azuki-font", new Color(0xe0ada8ff));
        info.setWrap(true);
        info.setFontScale(1.10f);

        Table table = new Table();
        table.add(info).width(1500);

        ScrollPane pane = new ScrollPane(table,
                Assets.INSTANCE.skin);

        Table table2 = new Table();
        table2.setWidth(1500);
        // The area runs from y 40 up to 725 (40 + 685), which ends just below the heading at 750.
        table2.setHeight(685);
        table2.setPosition(106, 40);
        table2.add(pane).expand().align(Align.top);
        addActor(table2);
    }
}
