/*
 * Builds one reward card actor from an Award. The award code picks one of three card styles. The
 * card shows a gift banner with the award's cash, the card image, the price in short form and the
 * style's currency name. CardListPanel lays these cards out at 296 by 273 and attaches the click
 * listener.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.response.Award;

public class RechargeCard extends Group {
    private Award item;
    private Image cardImage;
    private Label titleLabel;
    private Label amountLabel;
    private String currencyName;
    private int type;
    private GiftInfoPanel giftPanel;

    public RechargeCard(Award item) {
        this.item = item;
        // Codes are compared with lowercased localized strings, and the "cpmbb" and "cpmb" codes
        // both map to style 2. A code matching none of them leaves type at 0.
        if (item.getCode().equals(Assets.getText("cpvt").toLowerCase())) {
            this.type = 1;
        } else if (item.getCode().equals(Assets.getText("cpmbb").toLowerCase())) {
            this.type = 2;
        } else if (item.getCode().equals(Assets.getText("cpmb").toLowerCase())) {
            this.type = 2;
        } else if (item.getCode().equals(Assets.getText("cpvn").toLowerCase())) {
            this.type = 3;
        }
        buildLayout();
    }

    private void buildLayout() {
        // Card background
        switch (type) {
            case 1:
                cardImage = Assets.newImage("popup/viettel-card");
                currencyName = Assets.getText("cpvt").toUpperCase();
                break;
            case 2:
                cardImage = Assets.newImage("popup/mobi-card");
                currencyName = Assets.getText("cpmb").toUpperCase();
                break;
            case 3:
                cardImage = Assets.newImage("popup/vina-card");
                currencyName = Assets.getText("cpvn").toUpperCase();

                break;
            default:
                break;
        }

        //INFO PANEL
        giftPanel = new GiftInfoPanel(item.getCash());
        addActor(giftPanel);

        //IMAGE PANEL
        if (cardImage != null) {
            cardImage.setPosition(6, 89);
            addActor(cardImage);
        }


        // Title
        titleLabel = new Label(FormatUtil.formatShort(item.getMoney()), Assets.INSTANCE.skin, "avobold-font", new Color(0xf9b953ff));
        titleLabel.setWidth(286);
        titleLabel.setHeight(39);
        titleLabel.setFontScale(1.4f);
        titleLabel.setPosition(6, 177);
        titleLabel.setAlignment(Align.center);
        addActor(titleLabel);

        // amountLabel
        amountLabel = new Label(currencyName, Assets.INSTANCE.skin, "avobold-font", new Color(0x7fc2c2ff));
        amountLabel.setHeight(21);
        amountLabel.setWidth(286);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(6, 139);
        amountLabel.setFontScale(0.9f);
        addActor(amountLabel);
    }

    public class GiftInfoPanel extends Group {
        public GiftInfoPanel(long gift) {
            Image panel = Assets.newNewImagesNinePatchImage("store-get-gift");
            panel.setWidth(296);
            addActor(panel);

            Skin skin = Assets.INSTANCE.skin;
            // Turns on colour markup for the skin's default font, which the [#rrggbbaa] tags in
            // the label below need to be read as colours. The flag sits on the shared font, so
            // every label using that font is affected.
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
            Label textLabel = new Label(
                    "[#ff8597ff]" + Assets.getText("popup-text267") + " [#ffc200ff]"
                            + FormatUtil.formatGrouped(gift) + " " + GameState.tipText.toUpperCase(), skin);
            textLabel.setWidth(296);
            textLabel.setHeight(65);
            textLabel.setAlignment(Align.center);
            textLabel.setFontScale(0.75f);
            addActor(textLabel);
        }
    }
}
