/*
 * Handles taps on the header's transfers icon. It pulses the icon, then calls the openTransfers
 * callback, printing any exception.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TransfersClickListener extends ClickListener {

    final HomeHeader header;

    TransfersClickListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The header gives this icon a centred origin, so the 0.8 scale pulse shrinks it around
        // its middle.
        header.bagAddIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        try {
            header.callbacks.openTransfers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
