/*
 * Handles taps on the header's notification button by opening notifications in mode 2. Any
 * exception is printed.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.menu.ReaderDialog;

class NotificationClickListener extends ClickListener {

    final HomeHeader header;

    NotificationClickListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // The static mode is set before the callback runs, so code reading
            // ReaderDialog.currentMode during the open sees 2. If the callback throws, the mode
            // stays 2.
            ReaderDialog.currentMode = 2;
            header.callbacks.openNotifications(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
