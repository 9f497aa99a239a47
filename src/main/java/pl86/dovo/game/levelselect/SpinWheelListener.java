/*
 * Gives the whole SpinWheel a quick press pulse when it is clicked. It scales to 90% over 0.02 s
 * and back over 0.02 s, around the origin set in SpinWheel's constructor. The shown code does not
 * start a spin here.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinWheelListener extends ClickListener {
    final SpinWheel wheel;

    SpinWheelListener(SpinWheel spinWheel) {
        this.wheel = spinWheel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        wheel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, .02f), Actions.scaleTo(1f, 1f,.02f)));
    }
}
