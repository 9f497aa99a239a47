/*
 * Shows a fixed title and, once setDescription is called, the award rules text in a scrollable
 * area with wrapped lines. Construction sends a record request on the session; the parent argument
 * is not used.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.GetAwardListResponse;

public class DescriptionPanel extends Group {

    public DescriptionPanel(TabbedPanel parent) {
        BaseGame.session.send(PacketFactory.buildVipRecord(1));
        // title label
        Label titleLabel = new Label(Assets.getText("popup-text273"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf1b700ff));
        titleLabel.setHeight(59);
        // Combining the two flags gives vertical centring with left alignment inside the 59-high
        // label.
        titleLabel.setAlignment(Align.center | Align.left);
        titleLabel.setPosition(64, 599);
        titleLabel.setFontScale(1.3f);
        addActor(titleLabel);
    }

    /**
     * The rules wrap at 1500 px, so long text grows downward and scrolls inside the 520-high
     * wrapper placed below the title.
     */
    public void setDescription(GetAwardListResponse item) {
        // description label
        Label description = new Label(item.getAwardRules(), Assets.INSTANCE.skin, "azuki-font", new Color(0xe0ada8ff));
        description.setFontScale(0.8f);
        description.setWrap(true);
        Table content = new Table();
        content.add(description).width(1500);


        //SET SCROLLPANE
        ScrollPane scrollPane = new ScrollPane(content, Assets.INSTANCE.skin);

        //wrap SCROLLPANE
        Table wrapper = new Table();
        wrapper.setWidth(1500);
        wrapper.setHeight(520);
        wrapper.setPosition(64, 50);
        wrapper.add(scrollPane).expand().align(Align.top);

        addActor(wrapper);
    }
}
