/*
 * Lays out eight guide items in a two-column grid; each shows a background, an icon chosen by its
 * index and a payout text.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class GuideItemList extends Group {

	/**
	 * Even indices go in the right column at x 460 and odd ones at x 6. Rows sit at y 0, 185, 371
	 * and 554, so with y growing upward item0 and item1 form the bottom row.
	 */
	public GuideItemList() {
		GuideItem item0 = new GuideItem(0, "3 = x10");
		item0.setPosition(460.0f, 0.0f);
		addActor(item0);
		
		GuideItem item1 = new GuideItem(1, "3 = x20");
		item1.setPosition(6.0f, 0.0f);
		addActor(item1);
		
		GuideItem item2 = new GuideItem(2, "3 = x30");
		item2.setPosition(460.0f, 185.0f);
		addActor(item2);
		
		GuideItem item3 = new GuideItem(3, "3 = x60");
		item3.setPosition(6.0f, 185.0f);
		addActor(item3);
		
		GuideItem item4 = new GuideItem(4, "3 = x130");
		item4.setPosition(460.0f, 371.0f);
		addActor(item4);
		
		GuideItem item5 = new GuideItem(5, "3 = x300");
		item5.setPosition(6.0f, 371.0f);
		addActor(item5);
		
		GuideItem item6 = new GuideItem(6, "3 = x700");
		item6.setPosition(460.0f, 554.0f);
		addActor(item6);
		
		GuideItem item7 = new GuideItem(7, "3 = N\u1ed5 h\u0169");
		item7.setPosition(6.0f, 554.0f);
		addActor(item7);
	}
	
	/**
	 * Non-static inner class, so each item needs an enclosing GuideItemList instance.
	 */
	class GuideItem extends Group {
		
		/**
		 * Created at field initialisation and added first, so the icon and label draw over it.
		 */
		private Image background = Assets.newNewImagesNinePatchImage("nenitemhuongdan");
		private Image icon;
		private Label label;
		
		public GuideItem(int index, String str) {
			background.setWidth(432.0f);
			background.setHeight(155.0f);
			addActor(background);
			
			icon = Assets.newImage("trungrong/item-" + index);
			icon.setScale(0.84f);
			// The negative offset places the scaled icon's corner past the item's left and bottom
			// edges.
			icon.setPosition(-10f, -23f);
			addActor(icon);
			
			// Text is centred in a 238 by 55 box that starts at x 178, to the right of the icon.
			label = new Label(str, Assets.INSTANCE.skin, "azuki-font", new Color(0x000000FF));
			label.setWidth(238.0f);
			label.setHeight(55.0f);
			label.setFontScale(1.2f);
			label.setPosition(178.0f, 57.0f);
			label.setAlignment(Align.center);
			addActor(label);
		}
	}

}
