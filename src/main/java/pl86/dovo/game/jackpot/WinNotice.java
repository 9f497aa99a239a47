/*
 * Builds the win announcement panel for one jackpot tier, showing the winner's name and amount
 * over animated artwork. The constructor picks a layout by tier. Gold is a large panel with
 * pulsing text, a rotating light, a blinking star, a bobbing dragon, two centred labels and a
 * close image whose listener removes the whole panel. Silver and bronze are smaller panels with
 * left-aligned labels and no close control here. Label text joins an Assets.getText phrase with
 * the name, or with the formatted amount.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class WinNotice extends Group {

    /**
     * These fields are set only by the SILVER and BRONZE branches. GOLD builds everything in
     * locals, so these stay null for a gold notice.
     */
    private Image starImage;
    private Image background;
    private Image spinLight;
    private Image dragonImage;
    private Image footerImage;
    private Label titleLabel;
    private Label amountLabel;

    public WinNotice(JackpotTier tier, String userName, long amount) {
        super();

        switch (tier) {
            // The braces give this case its own scope, so the local background and amountLabel
            // here shadow the fields of the same name.
            case GOLD: {
                Image background = Assets.createImage("superjackpot/nohu-gold-bg");
                background.setScale(2);
                addActor(background);

                Image nohuTextImage = Assets.createImage("superjackpot/nohu-text");
                nohuTextImage.setScale(2);
                nohuTextImage.setOrigin(Align.center);
                // A centred origin makes the text grow in place while it pulses between scale 2
                // and 2.1 every 0.3 s.
                nohuTextImage.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.1f, 2.1f, 0.3f), Actions.scaleTo(2, 2, 0.3f))));
                nohuTextImage.setPosition(1624.5f, 714);
                addActor(nohuTextImage);

                Image egyptLight = Assets.createImage("egypt/nohu-light");
                egyptLight.setScale(2);
                egyptLight.setOrigin(Align.center);
                egyptLight.setPosition(640, 290);
                // Turns one full circle every 2 seconds, forever.
                egyptLight.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
                addActor(egyptLight);

                Image egyptStar = Assets.createImage("egypt/nohu-star");
                egyptStar.setScale(2);
                egyptStar.setPosition(425, 248);
                egyptStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.2f), Actions.alpha(1, 0.2f))));
                addActor(egyptStar);

                Image gold_dragon = Assets.createImage("superjackpot/nohu-gold-dragon");
                gold_dragon.setScale(2);
                gold_dragon.setPosition(0, 240);
                // moveTo uses absolute positions, so the dragon bobs between y 240 and 250, a
                // second each way, with x fixed at 0.
                gold_dragon.addAction(Actions.forever(Actions.sequence(Actions.moveTo(0, 250, 1), Actions.moveTo(0, 240, 1))));
                addActor(gold_dragon);

                Image footer = Assets.createImage("effect/gold-notice-footer");
                footer.setScale(2);
                addActor(footer);

                // In the gold layout the phrase comes first and the name second. Silver and bronze
                // put the name first.
                final Label congraLabel = new Label(Assets.getText("slot-text24") + " " + userName, Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFF9AFF));
                congraLabel.setWidth(1550);
                congraLabel.setHeight(129);
                congraLabel.setFontScale(2.5f);
                congraLabel.setAlignment(Align.center);
                congraLabel.setPosition(188, 170);
                addActor(congraLabel);

                final Label amountLabel = new Label(Assets.getText("slot-text25") + " " + FormatUtil.formatGrouped(amount), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFF9AFF));
                amountLabel.setWidth(1227);
                amountLabel.setHeight(81);
                amountLabel.setFontScale(1.5f);
                amountLabel.setAlignment(Align.center);
                amountLabel.setPosition(347, 79);
                addActor(amountLabel);

                // A plain image acts as the button. Its listener is attached just below.
                final Image closeButton = Assets.createImage("superjackpot/close");
                closeButton.setPosition(1642, 20);
                addActor(closeButton);

                // A click removes the whole notice, not just the button.
                closeButton.addListener(new WinNoticeCloseListener(this));
                break;
            }
            case SILVER:
                starImage = Assets.createImage("superjackpot/nohu-silver-star");
                starImage.setPosition(300, 286);
                starImage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.2f), Actions.alpha(1, 0.2f))));
                addActor(starImage);

                background = Assets.createImage("effect/silver-notice-bg");
                background.setScale(2);
                addActor(background);

                spinLight = Assets.createImage("superjackpot/nohu-silver-light");
                // The rotation origin is given in the image's own pixels, so the light spins about
                // that point, not about its corner.
                spinLight.setOrigin(312, 290);
                spinLight.setPosition(187, 115);
                spinLight.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
                addActor(spinLight);

                dragonImage = Assets.createImage("superjackpot/silver-dragon-notice");
                dragonImage.setPosition(224, 91);
                addActor(dragonImage);

                footerImage = Assets.createImage("effect/silver-dragon-notice-footer");
                footerImage.setScale(2);
                footerImage.setPosition(140, 50);
                addActor(footerImage);

                // Left plus centre alignment keeps the text at the left edge and centres it
                // vertically in the 46 px box.
                titleLabel = new Label(userName + " " + Assets.getText("slot-text23"), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFFFFFF));
                titleLabel.setWidth(441);
                titleLabel.setHeight(46);
                titleLabel.setAlignment(Align.left | Align.center);
                titleLabel.setPosition(293, 155);
                titleLabel.setFontScale(0.8f);
                addActor(titleLabel);

                // The amount gets a leading "+" and is followed by the lower-cased
                // GameState.tipText.
                amountLabel = new Label("+" + FormatUtil.formatGrouped(amount) + " " + GameState.tipText.toLowerCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFF9AFF));
                amountLabel.setWidth(444);
                amountLabel.setHeight(64);
                amountLabel.setFontScale(1.3f);
                amountLabel.setAlignment(Align.left | Align.center);
                amountLabel.setPosition(289, 91);
                addActor(amountLabel);
                break;
            case BRONZE:
                starImage = Assets.createImage("egypt/nohu-star");
                starImage.setPosition(199, 57);
                starImage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.2f), Actions.alpha(1, 0.2f))));
                addActor(starImage);

                background = Assets.createImage("superjackpot/bronze-notice-bg");
                background.setScale(2);
                addActor(background);

                // The bronze layout reuses the silver light image and origin but places it
                // differently.
                spinLight = Assets.createImage("superjackpot/nohu-silver-light");
                spinLight.setOrigin(312, 290);
                spinLight.setPosition(88, -30);
                spinLight.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
                addActor(spinLight);

                dragonImage = Assets.createImage("superjackpot/bronze-dragon-notice");
                dragonImage.setPosition(199, -26);
                addActor(dragonImage);

                footerImage = Assets.createImage("effect/bronze-dragon-notice-footer");
                footerImage.setScale(2);
                footerImage.setPosition(68, 15);
                addActor(footerImage);

                titleLabel = new Label(userName + " " + Assets.getText("slot-text23"), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFFFFFF));
                titleLabel.setWidth(441);
                titleLabel.setHeight(46);
                titleLabel.setAlignment(Align.left | Align.center);
                titleLabel.setPosition(221, 120);
                titleLabel.setFontScale(0.8f);
                addActor(titleLabel);

                // Unlike silver, the bronze amount ends with a fixed suffix instead of
                // GameState.tipText, and it uses its own colour.
                amountLabel = new Label("+" + FormatUtil.formatGrouped(amount) + " lộc", Assets.INSTANCE.skin, "azuki-font", new Color(0xE3A379FF));
                amountLabel.setWidth(444);
                amountLabel.setHeight(64);
                amountLabel.setFontScale(1.3f);
                amountLabel.setAlignment(Align.left | Align.center);
                amountLabel.setPosition(217, 57);
                addActor(amountLabel);
                break;
            // A tier no case handles leaves the notice as an empty group.
            default:
                break;
        }
    }
}
