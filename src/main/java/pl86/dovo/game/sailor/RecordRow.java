/*
 * One 1697-wide line of the record table, made of five centred, wrapping labels. Their widths are
 * 362, 304, 230, 378 and 423, placed end to end at x 0, 362, 666, 896 and 1274. The no-argument
 * constructor fills them with localized column titles in one colour and serves as the header. The
 * other constructor fills them with one record, optionally over a stripe background.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class RecordRow extends Group {

	private Label slot1;
	private Label slot2;
	private Label slot3;
	private Label slot4;
	private Label slot5;

	/**
	 * The header row has no background image and uses the same colour for all five titles.
	 */
	public RecordRow()
	{
		slot1 = new Label(Assets.getText("popup-slot1"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
		slot1.setFontScale(.7f);
		slot1.setWidth(362);
		slot1.setHeight(62);
		slot1.setAlignment(Align.center);
		slot1.setWrap(true);

		slot2 = new Label(Assets.getText("popup-slot2"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
		slot2.setFontScale(.7f);
		slot2.setWidth(304);
		slot2.setHeight(62);
		slot2.setAlignment(Align.center);
		slot2.setWrap(true);

		slot3 = new Label(Assets.getText("popup-slot3"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
		slot3.setFontScale(.7f);
		slot3.setWidth(230);
		slot3.setHeight(62);
		slot3.setAlignment(Align.center);
		slot3.setWrap(true);

		slot4 = new Label(Assets.getText("popup-slot4"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
		slot4.setFontScale(.7f);
		slot4.setWidth(378);
		slot4.setHeight(62);
		slot4.setAlignment(Align.center);
		slot4.setWrap(true);

		slot5 = new Label(Assets.getText("popup-slot5"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA94444FF));
		slot5.setFontScale(.7f);
		slot5.setWidth(423);
		slot5.setHeight(62);
		slot5.setAlignment(Align.center);
		slot5.setWrap(true);

		// Each x is the sum of the widths before it, for example 362 + 304 = 666. Changing one
		// width means shifting every later column.
		slot1.setPosition(0, 0);
		slot2.setPosition(362, 0);
		slot3.setPosition(666, 0);
		slot4.setPosition(896, 0);
		slot5.setPosition(1274, 0);

		addActor(slot1);
		addActor(slot2);
		addActor(slot3);
		addActor(slot4);
		addActor(slot5);
	}

	/**
	 * Arguments are not in display order: betMoney goes to the second column and winMoney to the
	 * last.
	 */
	public RecordRow(boolean flip, String betTime, long winMoney, long betMoney, String bets, String dice)
	{
		// The stripe is added before the labels so it is drawn beneath them; the caller alternates
		// flip to get zebra rows.
		if (flip) {
			Image img = Assets.newNewImagesNinePatchImage("minipoker-popup-item-bg");
			img.setWidth(1697);
			img.setHeight(62);
			addActor(img);
		}

		// The labels are 62 high, while RecordPanel gives each cell 65.
		slot1 = new Label(betTime, Assets.INSTANCE.skin, "azuki-font", new Color(0xD37E7EFF));
		slot1.setFontScale(.7f);
		slot1.setWidth(362);
		slot1.setHeight(62);
		slot1.setAlignment(Align.center);
		slot1.setWrap(true);

		// Money columns use digit grouping from FormatUtil and a separate colour from the text
		// columns.
		slot2 = new Label(FormatUtil.formatGrouped(betMoney), Assets.INSTANCE.skin, "azuki-font", new Color(0xE49F22FF));
		slot2.setFontScale(.7f);
		slot2.setWidth(304);
		slot2.setHeight(62);
		slot2.setAlignment(Align.center);
		slot2.setWrap(true);

		// bets and dice are shown as passed, without formatting.
		slot3 = new Label(bets, Assets.INSTANCE.skin, "azuki-font", new Color(0xD37E7EFF));
		slot3.setFontScale(.7f);
		slot3.setWidth(230);
		slot3.setHeight(62);
		slot3.setAlignment(Align.center);
		slot3.setWrap(true);

		slot4 = new Label(dice, Assets.INSTANCE.skin, "azuki-font", new Color(0xD37E7EFF));
		slot4.setFontScale(.7f);
		slot4.setWidth(378);
		slot4.setHeight(62);
		slot4.setAlignment(Align.center);
		slot4.setWrap(true);

		slot5 = new Label(FormatUtil.formatGrouped(winMoney), Assets.INSTANCE.skin, "azuki-font", new Color(0xE49F22FF));
		slot5.setFontScale(.7f);
		slot5.setWidth(423);
		slot5.setHeight(62);
		slot5.setAlignment(Align.center);
		slot5.setWrap(true);

		slot1.setPosition(0, 0);
		slot2.setPosition(362, 0);
		slot3.setPosition(666, 0);
		slot4.setPosition(896, 0);
		slot5.setPosition(1274, 0);

		addActor(slot1);
		addActor(slot2);
		addActor(slot3);
		addActor(slot4);
		addActor(slot5);
	}
}
