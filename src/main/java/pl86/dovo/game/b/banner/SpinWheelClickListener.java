/*
 * Click handler for SpinWheel that only plays a quick press pulse, 0.9 scale and back over 0.02 s
 * each, about the wheel's origin; it does not call startSpin.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinWheelClickListener extends ClickListener {
    final SpinWheel owner;

    SpinWheelClickListener(SpinWheel spinWheel) {
        this.owner = spinWheel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
    }
}
