/*
 * Builds a fixed big-win banner from scene2d actors placed at hard-coded positions and scales.
 * Children draw in the order they are added, so each later image sits above the earlier ones, and
 * only the last rotating image covers the amount label. Two copies of the same image spin forever
 * in opposite directions, one full turn every 3 seconds.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class BigWinBanner extends Group {
    private Label winAmountLabel;

    public BigWinBanner(long amount) {
        Image bg = Assets.newImage("effect/thanglon-bg");
        bg.setScale(3.0F);
        this.addActor(bg);
        Image ray = Assets.newImage("trungrong/thanglon-bg");
        ray.setScale(2.0F);
        ray.setPosition(358.0F, 304.0F);
        this.addActor(ray);
        Image txt = Assets.newImage("trungrong/thanglon-text");
        txt.setPosition(278.0F, 632.0F);
        this.addActor(txt);
        Image coins = Assets.newImage("effect/show-line");
        coins.setScale(1.5F);
        coins.setOrigin(Align.center);
        // The turn pivots on the centre set just above, so the image spins in place.
        coins.addAction(Actions.forever(Actions.rotateBy(360.0F, 3.0F)));
        coins.setPosition(412.0F, 395.0F);
        this.addActor(coins);
        Image rayNew = Assets.newImage("trungrong/thanglon-box");
        rayNew.setPosition(370.0F, 374.0F);
        this.addActor(rayNew);
        Image panel = Assets.newNewImagesNinePatchImage("thanglon-bgtien");
        panel.setWidth(350.0F);
        panel.setHeight(65.0F);
        panel.setPosition(340.0F, 240.0F);
        this.addActor(panel);
        // Shows a plus sign before the grouped amount, sized and placed exactly over the
        // nine-patch panel so the centred text sits inside it.
        this.winAmountLabel = new Label("+" + FormatUtil.formatGrouped(amount), Assets.INSTANCE.skin, "azukicustom-font", new Color(-1));
        this.winAmountLabel.setWidth(350.0F);
        this.winAmountLabel.setHeight(65.0F);
        this.winAmountLabel.setAlignment(Align.center);
        this.winAmountLabel.setFontScale(1.5F);
        this.winAmountLabel.setPosition(340.0F, 240.0F);
        this.addActor(this.winAmountLabel);
        Image ray2 = Assets.newImage("effect/show-line");
        ray2.setOrigin(Align.center);
        ray2.setScale(2.0F);
        // The negative angle turns this copy the opposite way at the same 3-second rate.
        ray2.addAction(Actions.forever(Actions.rotateBy(-360.0F, 3.0F)));
        ray2.setPosition(407.0F, 402.0F);
        this.addActor(ray2);
    }
}
