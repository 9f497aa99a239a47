/*
 * Lays out eight item guide cards in a two-column grid. Odd indexes go at x 6 and even indexes at
 * x 460, with rows at y 0, 185, 371 and 554. With scene2d's upward y, items 0 and 1 sit at the
 * bottom and items 6 and 7 at the top. Each card pairs the item icon with its three-of-a-kind
 * text.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class ItemGuidePanel extends Group {

	/**
	 * i picks the texture "sailor/item"+i, so assets item0 through item7 must exist.
	 */
	class GuideItem extends Group {

		private Image background;
		private Image icon;
		private Label label;

		public GuideItem(int i, String text)
		{
			background = Assets.newNewImagesNinePatchImage("itemhuongdanbg");
			background.setWidth(419);
			background.setHeight(171);
			addActor(background);

			icon = Assets.newImage("sailor/item"+i);
			// The Image origin is left at its default (0, 0), so the 0.8 scale shrinks the icon
			// toward its lower-left corner.
			icon.setScale(.8f);
			icon.setPosition(5, -3);
			addActor(icon);

			label = new Label(text, Assets.INSTANCE.skin, "azuki-font", new Color(0xFFC03AFF));
			label.setWidth(238);
			label.setHeight(55);
			label.setFontScale(1.2f);
			// x 178 plus width 238 ends at 416, inside the 419-wide background.
			label.setPosition(178, 57);
			label.setAlignment(Align.center);
			addActor(label);
		}
	}

	public ItemGuidePanel()
	{
		GuideItem item0 = new GuideItem(0, "3 = x10");
		item0.setPosition(460, 0);
		addActor(item0);

		GuideItem item1 = new GuideItem(1, "3 = x20");
		item1.setPosition(6, 0);
		addActor(item1);

		GuideItem item2 = new GuideItem(2, "3 = x30");
		item2.setPosition(460, 185);
		addActor(item2);

		GuideItem item3 = new GuideItem(3, "3 = x60");
		item3.setPosition(6, 185);
		addActor(item3);

		GuideItem item4 = new GuideItem(4, "3 = x130");
		item4.setPosition(460, 371);
		addActor(item4);

		GuideItem item5 = new GuideItem(5, "3 = x300");
		item5.setPosition(6, 371);
		addActor(item5);

		GuideItem item6 = new GuideItem(6, "3 = x700");
		item6.setPosition(460, 554);
		addActor(item6);

		GuideItem item7 = new GuideItem(7, "3 = Nổ hũ");
		item7.setPosition(6, 554);
		addActor(item7);
	}
}
