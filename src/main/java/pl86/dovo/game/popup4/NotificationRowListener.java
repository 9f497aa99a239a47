/*
 * Handles a tap on the notification indicator: flips notificationOn, saves it (which also passes
 * it to GameState.setInitialized), then animateToggle with isRowTouch true flips the button and
 * slides the indicator along y 590.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NotificationRowListener extends ClickListener {
    final SettingsPopup outer;
    NotificationRowListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        outer.notificationOn = !outer.notificationOn;
        outer.saveSettings();
        outer.animateToggle(outer.notificationButton, outer.notificationIndicator, true, 1287, 1339, 590);

    }
}
