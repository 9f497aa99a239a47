/*
 * Handles taps on the bottom menu's support icon. It pulses that icon, then asks the home
 * callbacks to show the chat panel.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MailClickListener extends ClickListener {

    final BottomMenu bottomMenu;
    final HomeCallbacks callbacks;

    MailClickListener(BottomMenu bottomMenu, HomeCallbacks callbacks) {
        super();
        this.bottomMenu = bottomMenu;
        this.callbacks = callbacks;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The pulse scales the icon to 0.8 over 0.1 s, then back to 1 over 0.1 s.
        bottomMenu.supportIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        // Any exception from showChatPanel is printed, so the tap handler returns normally.
        try {
            callbacks.showChatPanel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
