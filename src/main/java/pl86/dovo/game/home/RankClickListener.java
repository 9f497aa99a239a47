/*
 * Handles taps on the bottom menu's cash flow icon. It pulses that icon, then asks the home
 * callbacks to open the ranking.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RankClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    RankClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The pulse scales the icon to 0.8 over 0.1 s and back to 1 over 0.1 s.
        bottomMenu.cashFlowIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));

        // Exceptions from openRanking are printed, so the tap handler never throws.
        try {
            callbacks.openRanking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
