/*
 * Handles taps on the bottom menu's agency icon. It pulses that icon, then asks the home callbacks
 * to open the shop.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    ShopClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The icon scales to 0.8 over 0.1 s and back to 1 over 0.1 s, queued as one sequence.
        bottomMenu.agencyIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        // Exceptions from openShop are printed, so the queued pulse still runs.
        try
        {
            callbacks.openShop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
