/*
 * Sends taps on the header's mail button straight to the openMail callback, with no pulse and
 * without calling the base clicked handler. Any exception is printed.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MailIconClickListener extends ClickListener {

    final HomeHeader header;

    MailIconClickListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try {
            header.callbacks.openMail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
