/*
 * Builds a fixed big-win overlay. It holds two images scaled to double size and a centred 340 by
 * 70 label showing "+" followed by FormatUtil's grouped form of the amount, all at fixed positions
 * in group coordinates.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class BigWinBanner extends Group {
	public BigWinBanner(long amount) {
		Image bg = Assets.newIosImage("rungxanh/bigwinbg");
		bg.setScale(2.0f);
		addActor(bg);
		Image bigWin = Assets.newIosImage("rungxanh/bigwin");
		bigWin.setScale(2.0f);
		bigWin.setPosition(204.0f, 145.0f);
		addActor(bigWin);
		// Color(0xffffffff) is libGDX RGBA8888, so the amount is drawn in opaque white.
		Label moneyLabel = new Label("+" + FormatUtil.formatGrouped(amount), Assets.INSTANCE.skin, "avobold-font", new Color(0xffffffff));
		moneyLabel.setWidth(340.0f);
		moneyLabel.setHeight(70.0f);
		moneyLabel.setAlignment(Align.center);
		moneyLabel.setFontScale(1.5f);
		moneyLabel.setPosition(509.0f, 459.0f);
		addActor(moneyLabel);
	}
}
