/*
 * Handles taps on the header's gift box icon. It pulses the icon, then calls the openGiftbox
 * callback, printing any exception.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftboxClickListener extends ClickListener {

    final HomeHeader header;

    GiftboxClickListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // HomeHeader sets this icon's origin to its centre, so the pulse shrinks it around its
        // middle rather than its corner.
        header.giftboxIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        try {
            header.callbacks.openGiftbox();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
