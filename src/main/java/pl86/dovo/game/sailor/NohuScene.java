/*
 * Stacks images and a money label in add order, later ones drawn on top, and starts two endless
 * animations: a blinking star and a sprite rocking about its centre. The label reads "+" followed
 * by the money grouped by FormatUtil.formatGrouped.
 */
package pl86.dovo.game.sailor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class NohuScene extends Group {

	public NohuScene(long money) {
		
		Image bgNohu = Assets.newImage("effect/bg-nohu");
		bgNohu.setScale(3);
		addActor(bgNohu);
		// Reassigning the variable creates a new image while the previous one stays in the group,
		// so the background is layered twice here and once more after the star, drawn over it.
		bgNohu = Assets.newImage("effect/bg-nohu");
		bgNohu.setScale(3);
		addActor(bgNohu);
		Image sao = Assets.newImage("effect/star-nohu");
		// Fades out over 0.1 s and back in over 0.1 s, a 0.2 s blink repeated forever.
		sao.addAction(forever(Actions.sequence(alpha(0, 0.1f), alpha(1, 0.1f))));
		sao.setScale(3);
		sao.setPosition(258, 59);
		addActor(sao);
		bgNohu = Assets.newImage("effect/bg-nohu");
		bgNohu.setScale(3);
		addActor(bgNohu);
		Image nohu = Assets.newImage("sailor/nohuimg");
		nohu.setScale(2);
		nohu.setPosition(243,86);
		addActor(nohu);
		nohu = Assets.newImage("effect/nohu");
		nohu.setOrigin(Align.center);
		nohu.setScale(2);
		nohu.addAction(rotateTo(10, 0.1f));
		// Swings between 10 and -20 degrees, 0.1 s per move, about the centre origin set above.
		nohu.addAction(forever(Actions.sequence(rotateTo(-20, 0.1f),rotateTo(10, 0.1f))));
		nohu.setPosition(576,250);
		addActor(nohu);
		Image bgMoney = Assets.newImage("sailor/bg-money");
		bgMoney.setScale(2);
		bgMoney.setPosition(72, 34);
		addActor(bgMoney);
		
		
		Label labelMoney = new Label("+" + FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "azukicustom-font", new Color(Color.WHITE));
		labelMoney.setWidth(615);
		labelMoney.setHeight(82);
		labelMoney.setAlignment(Align.center);
		labelMoney.setFontScale(2.3f);
		labelMoney.setPosition(375,111);
		addActor(labelMoney);
	}
	
}
