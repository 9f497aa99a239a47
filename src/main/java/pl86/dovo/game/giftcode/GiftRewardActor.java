/*
 * Builds the success card shown after a gift code is accepted: doubled background layers, an
 * active gift box, a caption and the granted amount. Every child is placed in the group's local
 * coordinates, so GiftCodePopup moves the whole card with a single setPosition.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class GiftRewardActor extends Group {
    private Label amountLabel;

    /**
     * j is the amount from the response. The label reads "+", then j formatted by
     * FormatUtil.formatGrouped, a space, and GameState.tipText in lower case.
     */
    public GiftRewardActor(long j) {
        Image bgImg = Assets.newImage("effect/gift-bg");
        bgImg.setScale(2.0f);
        addActor(bgImg);
        Image innerBgImg = Assets.newImage("effect/gift-innerbg");
        innerBgImg.setScale(2.0f);
        innerBgImg.setPosition(125.0f, 139.0f);
        addActor(innerBgImg);
        Image giftboxActiveImg = Assets.newImage("popup/giftbox-active");
        giftboxActiveImg.setPosition(165.0f, 211.0f);
        addActor(giftboxActiveImg);
        Label label = new Label(Assets.getText("popup-text189"), Assets.INSTANCE.skin, "azuki-font", new Color(0x51F0A3FF));
        label.setWidth(391.0f);
        label.setHeight(48.0f);
        label.setAlignment(Align.center);
        label.setPosition(125.0f, 92.0f);
        addActor(label);
        amountLabel = new Label("+" + FormatUtil.formatGrouped(j) + " " + GameState.tipText.toLowerCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFFBAFF));
        // The 1.3 scale enlarges the glyphs inside the fixed 391 by 69 box, and the centre
        // alignment keeps them centred in it.
        amountLabel.setFontScale(1.3f);
        amountLabel.setWidth(391.0f);
        amountLabel.setHeight(69.0f);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(125.0f, 24.0f);
        addActor(amountLabel);
    }
}
