/*
 * Lays out a jackpot banner from four images at fixed positions and scales, the last of which
 * rocks back and forth forever.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class JackpotBanner extends Group {
    public JackpotBanner(long jackpot) {
        Image bg = Assets.newImage("effect/thanglon-bg");
        bg.setScale(2.73F);
        bg.setPosition(0.0F, 0.0F);
        this.addActor(bg);
        Image txt = Assets.newImage("trungrong/nohu-rong");
        txt.setScale(2.0F);
        txt.setPosition(171.0F, 30.0F);
        this.addActor(txt);
        Image amount = Assets.newImage("trungrong/nohu-dongvang");
        amount.setScale(2.3F);
        amount.setPosition(192.0F, 0.0F);
        this.addActor(amount);
        Image pulse = Assets.newImage("trungrong/nohu-text");
        // The origin is centred, so the text rocks in place.
        pulse.setOrigin(Align.center);
        // The single rotateTo and the endless sequence start together; after that the sequence
        // swings the image between -20 and 10 degrees, 0.1 seconds each way.
        pulse.addAction(Actions.rotateTo(10.0F, 0.1F));
        pulse.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-20.0F, 0.1F), Actions.rotateTo(10.0F, 0.1F))));
        pulse.setPosition(517.0F, 300.0F);
        this.addActor(pulse);
    }
}
