/*
 * Builds the jackpot help popup: a draggable group holding a header, a background and a close
 * icon. It also holds five rows that each show three matching gems and their percentage, and one
 * row of three spinning special gems. A single shared instance is created lazily by getInstance
 * and dropped by close, so the next getInstance builds a fresh popup. It starts at half scale and
 * show animates it to full size, while dragging works through HelpDragStartListener storing dragX
 * and dragY on touch down and HelpDragListener moving the popup by the offset from them.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class HelpPopup extends Group {
    /**
     * The popup returned by getInstance; null before the first call and again right after close.
     */
    private static HelpPopup instance;
    /**
     * Grab point in local coordinates, written on touch down and read on each drag step.
     */
    float dragX, dragY;

    public HelpPopup() {
        // Touches on child actors bubble up to listeners on this group, so the popup can be
        // grabbed anywhere on it.
        addListener(new HelpDragStartListener(this));
        addListener(new HelpDragListener(this));

        buildContent();
        setupTransform();
    }

    private void setupTransform() {
        // The origin sits at about the middle of the 1643 by 907 background (821.5, 453.5), so the
        // half scale set here and the scale-up in show both grow from the centre.
        setOrigin(821, 453);
        setScale(0.5f);
    }

    private void buildContent() {
        // Positions are in the popup's unscaled local coordinates, with the background's
        // bottom-left corner at (0, 0).
        Image header = Assets.newImage("superjackpot/popup-header-bg");
        header.setPosition(579, 901);
        addActor(header);

        Label content = new Label(Assets.getText("slot-text19"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf2db44ff));
        content.setHeight(75);
        content.setWidth(452);
        content.setAlignment(Align.center);
        content.setPosition(579, 898);
        addActor(content);

        Image bg = Assets.newNewImagesNinePatchImage("superjackpot-popup-bg");
        bg.setWidth(1643);
        bg.setHeight(907);
        addActor(bg);

        Image closeButton = Assets.newImage("superjackpot/ic-close");
        closeButton.addListener(new HelpCloseListener(this));
        closeButton.setPosition(1602, 866);
        addActor(closeButton);

        // The five gem rows are placed right to left, level 1 at x 1306 down to level 5 at x 45,
        // about 315 apart, with the special row above them at y 579.
        HelpItem item1 = new HelpItem(1);
        item1.setPosition(1306, 129);
        addActor(item1);

        HelpItem item2 = new HelpItem(2);
        item2.setPosition(991, 129);
        addActor(item2);

        HelpItem item3 = new HelpItem(3);
        item3.setPosition(676, 129);
        addActor(item3);

        HelpItem item4 = new HelpItem(4);
        item4.setPosition(360, 129);
        addActor(item4);

        HelpItem item5 = new HelpItem(5);
        item5.setPosition(45, 129);
        addActor(item5);

        HelpItem item6 = new HelpItem(6);
        item6.setPosition(44, 579);
        addActor(item6);

        Label text3 = new Label(Assets.getText("slot-text20"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf5c439ff));
        text3.setWidth(707);
        text3.setHeight(49);
        text3.setAlignment(Align.center);
        text3.setPosition(46, 505);
        addActor(text3);

        Label text4 = new Label(Assets.getText("slot-text21"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf5c439ff));
        text4.setWidth(366);
        text4.setHeight(50);
        text4.setAlignment(Align.center);
        text4.setPosition(393, 38);
        addActor(text4);

        Image imageRS = Assets.newImage("superjackpot/help-random-sub");
        imageRS.setPosition(785, 40);
        addActor(imageRS);

    }

    public static HelpPopup getInstance() {
        if (instance == null) {
            instance = new HelpPopup();
        }

        return instance;
    }

    /**
     * removeActor is an action, so the popup leaves its parent only on its next act; instance is
     * cleared at once, so getInstance called before then already returns a new popup. With no
     * popup, close only leaves instance null.
     */
    public static void close() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }

        instance = null;
    }

    public void show() {
        // Scales from the 0.5 set at construction up to 1 over 0.3 seconds with a swingOut
        // overshoot, around the centred origin; on a popup already at scale 1 nothing visibly
        // changes.
        addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
    }

    /**
     * One row of the help table: numbers 1 to 5 build a gem row for that gem level, 6 builds the
     * special row, and any other number leaves the group empty.
     */
    public class HelpItem extends Group {
        public HelpItem(int number) {
            switch (number) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                buildGemRow(number);
                break;

            case 6:
                buildSpecialRow();
                break;
            }
        }

        /**
         * Wide row showing three special gem icons, then the slot-text22 text with a sub image
         * below it.
         */
        private void buildSpecialRow() {
            Image bg = Assets.newNewImagesNinePatchImage("superjackpot-help-item-bg");
            bg.setWidth(1553);
            bg.setHeight(287);
            addActor(bg);

            SpecialGemIcon gemIcon1 = new SpecialGemIcon();
            gemIcon1.setPosition(28, 20);
            addActor(gemIcon1);

            SpecialGemIcon gemIcon2 = new SpecialGemIcon();
            gemIcon2.setPosition(275, 20);
            addActor(gemIcon2);

            SpecialGemIcon gemIcon3 = new SpecialGemIcon();
            gemIcon3.setPosition(524, 20);
            addActor(gemIcon3);

            Label label = new Label("= " + Assets.getText("slot-text22"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf5c439ff));
            label.setWidth(696);
            label.setHeight(72);
            label.setAlignment(Align.center);
            label.setPosition(793, 128);
            label.setFontScale(1.2f);
            addActor(label);

            Image imageSS = Assets.newImage("superjackpot/help-special-sub");
            imageSS.setPosition(835, 86);
            addActor(imageSS);

        }

        /**
         * Draws three copies of the gem for this level in a triangle, shrunk to about 53 percent,
         * over a 291 by 351 background, with the payout label underneath.
         */
        private void buildGemRow(int level) {
            Image bg = Assets.newNewImagesNinePatchImage("superjackpot-help-item-bg");
            bg.setWidth(291);
            bg.setHeight(351);
            addActor(bg);

            // The image name is built from the level, so level 3 loads superjackpot/gem3.
            Image gem1 = Assets.newImage("superjackpot/gem" + level);
            Image gem2 = Assets.newImage("superjackpot/gem" + level);
            Image gem3 = Assets.newImage("superjackpot/gem" + level);
            gem1.setPosition(90, 207);
            gem2.setPosition(26, 94);
            gem3.setPosition(154, 94);
            gem1.setScale(0.5324074f);
            gem2.setScale(0.5324074f);
            gem3.setScale(0.5324074f);

            addActor(gem1);
            addActor(gem2);
            addActor(gem3);

            // Multiplication binds before string concatenation, so level 4 gives "= 40%" and level
            // 1 gives "= 10%".
            Label label = new Label("= " + level * 10 + "%", Assets.INSTANCE.skin, "azuki-font", new Color(0xd6b4b4ff));
            label.setWidth(116);
            label.setHeight(48);
            label.setAlignment(Align.center);
            label.setPosition(83, 23);
            addActor(label);
        }
    }

    /**
     * Special gem drawn over a border image that spins forever, one full turn every 4 seconds.
     */
    public class SpecialGemIcon extends Group {
        public SpecialGemIcon() {
            Image imageBorder = Assets.newImage("superjackpot/gem6-border");
            addActor(imageBorder);

            Image gem = Assets.newImage("superjackpot/gem6");
            gem.setPosition(25, 23);
            addActor(gem);
            gem.setScale(0.5444126f);

            imageBorder.setScale(0.51310045f);
            imageBorder.setPosition(-117.5f, -122.37445f);
            // The origin is only read at draw time, so setting it after the scale still makes both
            // the scaling and the spin pivot on the border's centre.
            imageBorder.setOrigin(Align.center);
            imageBorder.addAction(Actions.forever(Actions.rotateBy(-360, 4)));
        }
    }
}
