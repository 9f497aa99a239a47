/*
 * Handles a tap on the notification button: flips notificationOn and sets the button to it before
 * saving, because animateToggle with isRowTouch false reads the button's isActive() to choose x
 * 1339 or 1287 at y 590.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NotificationToggleListener extends ClickListener {
    final SettingsPopup outer;
    NotificationToggleListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        outer.notificationOn = !outer.notificationOn;
        outer.notificationButton.setAlternate(outer.notificationOn);
        outer.saveSettings();
        outer.animateToggle(outer.notificationButton, outer.notificationIndicator, false, 1287, 1339, 590);
    }
}
