/*
 * Handles taps on the bottom menu's store icon. It pulses that icon, then asks the home callbacks
 * to open events.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EventClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    EventClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The pulse shrinks the icon to 0.8 over 0.1 s and restores it to 1 over another 0.1 s.
        bottomMenu.storeIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        // Exceptions from openEvents are printed and swallowed. The pulse already queued still
        // plays, and the click does not fail.
        try {
            callbacks.openEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
