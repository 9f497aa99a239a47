/*
 * Handles taps on the header's menu button. It pulses the button, then calls the openProfile
 * callback, printing any exception.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuButtonListener extends ClickListener {

    final HomeHeader header;

    MenuButtonListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // HomeHeader centres the button's origin, so the 0.8 scale over 0.1 s and the return over
        // 0.1 s pulse around its middle.
        header.menuButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
        try {
            header.callbacks.openProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
