/*
 * Handles taps on the bottom menu's recharge icon. It pulses that icon, then asks the home
 * callbacks to open the menu.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    MenuClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The icon shrinks to 0.8 in 0.1 s and returns to 1 in 0.1 s as one ordered sequence.
        bottomMenu.rechargeIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));

        // Exceptions from openMenu are printed and swallowed, so the queued pulse still runs.
        try {
            callbacks.openMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
