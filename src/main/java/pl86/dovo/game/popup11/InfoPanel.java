/*
 * Static tab content: on creation it sends a record request with argument 2 on the session and
 * shows one centred text label that fills most of the panel.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

public class InfoPanel extends Group {
    public InfoPanel() {
        BaseGame.session.send(PacketFactory.buildVipRecord(2));
        // info label
        Label infoLabel = new Label(Assets.getText("popup-text281"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf1b700ff));
        // The label box covers the content area, so the centred text sits in its middle.
        infoLabel.setHeight(616);
        infoLabel.setWidth(1577);
        infoLabel.setAlignment(Align.center);
        infoLabel.setPosition(23, 18);
        addActor(infoLabel);
    }
}
