/*
 * Handles taps on the bottom menu's rank icon. It plays a short shrink-and-restore pulse on that
 * icon, then asks the home callbacks to show the welcome banner. Any exception from the callback
 * is printed and swallowed.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChallengeClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    ChallengeClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The icon scales to 80% over 0.1 s and back to full size over 0.1 s. Both steps sit in
        // one sequence, so they run in order.
        bottomMenu.rankIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        try {
            callbacks.showWelcomeBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
