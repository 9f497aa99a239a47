/*
 * Lays out a fixed paytable of nine RewardHelpItem actors in two columns, one at x 470 and one at
 * x 0, stacked by y offset. Eight items get explicit constructor values and the last uses the
 * no-argument constructor.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;

public class HelpPaytable extends Group {
	
	public HelpPaytable() {
		RewardHelpItem item8 = new RewardHelpItem(0, 0.75091577f, 3, 6, 30, -22, -27);
		item8.setPosition(470, 0);
		addActor(item8);
		
		RewardHelpItem item7 = new RewardHelpItem(1, 0.7383512f, 5, 10, 75, -18, -2);
		item7.setPosition(470, 159);
		addActor(item7);
		
		RewardHelpItem item6 = new RewardHelpItem(2, 0.65700483f, 10, 15, 150, 16, 9);
		item6.setPosition(470, 321);
		addActor(item6);
		
		RewardHelpItem item5 = new RewardHelpItem(3, 0.6666667f, 15, 20, 300, 14, 8);
		item5.setPosition(470, 480);
		addActor(item5);
		
		RewardHelpItem item4 = new RewardHelpItem(4, 0.6730769f, 20, 25, 700, 16, 11);
		item4.setPosition(470, 649);
		addActor(item4);
		
		// No setPosition here, so this item keeps the actor default of (0, 0) and sits at the
		// bottom of the left column, under item2 at y 159.
		RewardHelpItem item3 = new RewardHelpItem(5, 0.6666667f, 30, 50, 1500, 10, 6);
		addActor(item3);
		
		RewardHelpItem item2 = new RewardHelpItem(6, 0.6666667f, 50, 70, 5000, 10, 9);
		item2.setPosition(0, 159);
		addActor(item2);
		
		RewardHelpItem item1 = new RewardHelpItem(7, 0.76724136f, 1, 2, 3, -2, -8);
		item1.setPosition(0, 321);
		addActor(item1);
		
		RewardHelpItem item = new RewardHelpItem();
		item.setPosition(0, 482);
		addActor(item);
	}
	
}
