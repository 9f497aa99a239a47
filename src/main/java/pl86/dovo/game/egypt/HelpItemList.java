/*
 * Lays out seven HelpItem cards in two columns. Symbols 0 to 3 sit at x 491 and y 0, 211, 422 and
 * 633, each card 182 tall with a 29 gap. Symbols 4 and 5 and the no-argument card sit at x 0. The
 * tall card starts at 423, and 423 + 392 = 815, the same as the right column's top, 633 + 182.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;

public class HelpItemList extends Group{
    public HelpItemList() {
        /**
         * dong : id , rate(1,0.97 etc), cat3, cat4, cat5
         *item  : img,x5,x30,x10 ....
         * **/
        HelpItem item1 = new HelpItem(0,0.9786096f,0,5,30,5,3);
        item1.setPosition(491,0);
        this.addActor(item1);

        HelpItem item2 = new HelpItem(1,1f,2,10,75,5,4);
        item2.setPosition(491,211);
        this.addActor(item2);

        HelpItem item3 = new HelpItem(2,0.93401015f,2,15,200,5,1);
        item3.setPosition(491,422);
        this.addActor(item3);

        HelpItem item4 = new HelpItem(3,1f,4,20,500,5,3);
        item4.setPosition(491,633);
        this.addActor(item4);

        HelpItem item5 = new HelpItem(4,0.92893404f,4,25,8000,6,2);
        this.addActor(item5);

        HelpItem item6 = new HelpItem(5,0.9888268f,1,2,3,6,2);
        item6.setPosition(0,211);
        this.addActor(item6);

        HelpItem item7 = new HelpItem();
        item7.setPosition(0,423);
        this.addActor(item7);




    }
}
