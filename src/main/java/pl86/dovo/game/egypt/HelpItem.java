/*
 * Draws one card of the help table: a background, a symbol image and three labels that give the
 * payout for matching three, four and five of that symbol. The labels sit at y 20, 69 and 115, so
 * the five-match line is at the top.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class HelpItem extends Group{
    /**
     * i picks the image egypt/item+i, j scales it, x and y place it, and ncat3 to ncat5 are the
     * counts shown in the labels.
     */
    public HelpItem(int i, float j, int ncat3, int ncat4, int ncat5, float x, float y) {
        final Image bg = Assets.newNewImagesNinePatchImage("egypt-help-item-bg");
        bg.setSize(458f,182f);
        this.addActor(bg);

        Image item = Assets.newImage("egypt/item"+i);
        item.setScale(j);
        item.setPosition(x,y);
        this.addActor(item);

        // For i of 5, the count is followed by the word lượt; otherwise it is prefixed with x. So
        // ncat3 of 2 gives "3 = x2", while item 5 with ncat3 of 1 gives "3 = 1 lượt".
        Label cat3 = new Label("3 = "+(i == 5 ? ncat3+" lượt" : "x"+ncat3),Assets.INSTANCE.skin,"azuki-font",new Color(0xF7C35AFF));
        cat3.setHeight(46);
        cat3.setAlignment(Align.center | Align.left);
        cat3.setPosition(249f,20f);
        cat3.setFontScale(0.9f);
        this.addActor(cat3);


        Label cat4 = new Label("4 = "+(i == 5 ? ncat4+" lượt" : "x"+ncat4),Assets.INSTANCE.skin,"azuki-font",new Color(0xF7C35AFF));
        cat4.setHeight(46);
        cat4.setAlignment(Align.center | Align.left);
        cat4.setPosition(249,69);
        cat4.setFontScale(0.9f);
        this.addActor(cat4);





        Label cat5 = new Label("5 = "+(i == 5 ? ncat5+" lượt" : "x"+ncat5),Assets.INSTANCE.skin,"azuki-font",new Color(0xF7C35AFF));
        cat5.setHeight(46);
        cat5.setAlignment(Align.center | Align.left);
        cat5.setPosition(249,115);
        cat5.setFontScale(0.9f);
        this.addActor(cat5);

    }

    /**
     * Builds the taller 458x392 card for the item6 image with fixed label texts. The five-match
     * text comes from Assets.getText for the key slot-effect1 and sits at y 81, above the other
     * two labels, which share y 22.
     */
    public HelpItem(){
        Image bg = Assets.newNewImagesNinePatchImage("egypt-help-item-bg");
        bg.setSize(458f,392f);
        this.addActor(bg);
        Image effect1 = Assets.newImage("egypt/item6");
        effect1.setScale(1.2708334f);
        effect1.setPosition(98,149);
        this.addActor(effect1);



        Label cat3 = new Label("3 = x5",Assets.INSTANCE.skin,"azuki-font",new Color(0xF7C35AFF));
        cat3.setHeight(55);
        cat3.setAlignment(Align.center | Align.left);
        cat3.setPosition(263,22);
        this.addActor(cat3);


        Label cat4 = new Label("4 = x30",Assets.INSTANCE.skin,"azuki-font",new Color(0xF7C35AFF));
        cat4.setHeight(55);
        cat4.setAlignment(Align.center | Align.left);
        cat4.setPosition(58,22);
        this.addActor(cat4);


        Label cat5;
        cat5 = new Label("5 = "+Assets.getText("slot-effect1"),Assets.INSTANCE.skin,"azuki-font",new Color(0xF7C35AFF));
        cat5.setHeight(55);
        cat5.setAlignment(Align.center | Align.left);
        cat5.setPosition(135,81);
        this.addActor(cat5);

    }
}
