/*
 * Builds help panel entries that show what 3, 4 and 5 matching symbols of an item pay. One
 * constructor builds a general item from its id and rewards, and the no-argument one builds a
 * taller panel for item8 with fixed text.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class RewardHelpItem extends Group {
    /**
     * scale, x and y place only the item image. The background and labels keep fixed positions.
     */
    public RewardHelpItem(int itemId, float scale, int reward3, int reward4, int reward5, float x , float y) {
        Image bg = Assets.newNewImagesNinePatchImage("tamquoc-help-item-bg");
        bg.setSize(440, 127);
        addActor(bg);

        // The image name is built from the id, for example id 3 loads "tamquoc/item3".
        Image item = Assets.newImage("tamquoc/item" + itemId);
        item.setScale(scale);
        item.setPosition(x,y);
        addActor(item);

        // item 7 rewards free spins instead of a multiplier
        Label e3Label = new Label("3 = " + (itemId != 7 ? "x" + reward3 : "" + reward3+" lượt"), Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfffd9aff));
        // For itemId 3 and reward3 10 the text reads "3 = x10", and for itemId 7 and reward3 5 it
        // reads "3 = 5 lượt".
        e3Label.setHeight(34);
        e3Label.setAlignment(Align.center | Align.left);
        // The labels sit at y 11, 46 and 81, 35 apart. Because y grows upward, the 3-match line is
        // at the bottom and the 5-match line at the top.
        e3Label.setPosition(204, 11);
        e3Label.setFontScale(.6f);
        addActor(e3Label);

        Label e4Label = new Label("4 = " + (itemId != 7 ? "x" +reward4 : "" + reward4+" lượt"), Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfffd9aff));
        e4Label.setHeight(34);
        e4Label.setAlignment(Align.center | Align.left);
        e4Label.setPosition(204, 46);
        e4Label.setFontScale(.6f);
        addActor(e4Label);

        Label e5Label = new Label("5 = " + (itemId != 7 ? "x" +reward5 : "" + reward5+" lượt"), Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfffd9aff));
        e5Label.setHeight(34);
        e5Label.setAlignment(Align.center | Align.left);
        e5Label.setPosition(204, 81);
        e5Label.setFontScale(.6f);
        addActor(e5Label);
    }

    /**
     * Builds the item8 entry on a 295-high background, more than twice the 127 of the general
     * panel.
     */
    public RewardHelpItem() {
        Image bg = Assets.newNewImagesNinePatchImage("tamquoc-help-item-bg");
        bg.setSize(440, 295);
        addActor(bg);

        Image item8 = Assets.newImage("tamquoc/item8");
        item8.setScale(1.2068965f);
        item8.setPosition(-28, 10);
        addActor(item8);

        // These reward texts are fixed here, not passed in, and the 5-match line shows text
        // instead of a multiplier.
        Label e3Label = new Label("3 = x70", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfffd9aff));
        e3Label.setHeight(34);
        e3Label.setAlignment(Align.center | Align.left);
        e3Label.setPosition(278, 79);
        e3Label.setFontScale(.6f);
        addActor(e3Label);

        Label e4Label = new Label("4 = x100", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfffd9aff));
        e4Label.setHeight(34);
        e4Label.setAlignment(Align.center | Align.left);
        e4Label.setPosition(278, 115);
        e4Label.setFontScale(.6f);
        addActor(e4Label);

        Label e5Label = new Label("5 = Nổ hũ", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfffd9aff));
        e5Label.setHeight(34);
        e5Label.setAlignment(Align.center | Align.left);
        e5Label.setPosition(278, 149);
        e5Label.setFontScale(.6f);
        addActor(e5Label);
    }
}
