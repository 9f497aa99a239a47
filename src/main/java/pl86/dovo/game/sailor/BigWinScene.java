/*
 * Lays out fixed, layered images and a label reading "+" plus the money grouped by
 * FormatUtil.formatGrouped; actors added later draw over earlier ones. Only the ring image moves,
 * turning one full circle every three seconds for as long as the group lives.
 */
package pl86.dovo.game.sailor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class BigWinScene extends Group {

	public BigWinScene(long money) {
		Image bg = Assets.newImage("effect/bigwin-bg");
		bg.setScale(4);
		addActor(bg);
		Image bigwin = Assets.newImage("sailor/bigwin");
		bigwin.setPosition(275,329);
		addActor(bigwin);
		Image thangLon = Assets.newImage("trungrong/thanglon-text");
		thangLon.setScale(1.12f);
		thangLon.setPosition(190, 652);
		addActor(thangLon);
		Image round = Assets.newImage("effect/bigwin-round");
		round.setScale(3);
		// Centring the origin makes both the 3x scale and the endless spin act about the image's
		// middle instead of its lower-left corner.
		round.setOrigin(Align.center);
		round.addAction(forever(Actions.rotateBy(-360, 3)));
		round.setPosition(338, 383);
		addActor(round);
		Image bgNumberMoney = Assets.newNewImagesNinePatchImage("thanglon-bgtien");
		bgNumberMoney.setWidth(451);
		bgNumberMoney.setHeight(87);
		// Works out to (207, 212), the label's own position, and both get a 451x87 size, so the
		// label's centred text sits on this panel.
		bgNumberMoney.setPosition(147 + 60, 174 + 38);
		addActor(bgNumberMoney);
		Label labelMoney = new Label("+" + FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "azukicustom-font", new Color(Color.WHITE));
		labelMoney.setWidth(451);
		labelMoney.setHeight(87);
		labelMoney.setAlignment(Align.center);
		labelMoney.setFontScale(1.5f);
		labelMoney.setPosition(207,212);
		addActor(labelMoney);
	}
	
}
