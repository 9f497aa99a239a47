/*
 * Click listener that pulses a PulseButton's icon to 0.9 and back over 0.1 seconds, reading the
 * icon field directly.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class ZoomOnClickListener extends ClickListener {
    private final PulseButton zoomTarget;

    ZoomOnClickListener(PulseButton zoomTarget) {
        this.zoomTarget = zoomTarget;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The origin is recentred on each click, so the pulse uses the icon's current size.
        zoomTarget.icon.setOrigin(Align.center);
        zoomTarget.icon.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
    }
}
