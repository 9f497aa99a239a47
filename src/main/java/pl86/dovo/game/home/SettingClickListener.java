/*
 * Handles taps on the header's setting icon. It pulses the icon, then calls the exitGame callback.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener extends ClickListener {

    final HomeHeader header;

    SettingClickListener(HomeHeader header) {
        super();
        this.header = header;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The base clicked handler is not called. The header centred this icon's origin, so the
        // pulse shrinks it around its middle.
        header.settingIcon.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1, 1, 0.1f)));
        // Any exception from exitGame is printed and swallowed.
        try {
            header.callbacks.exitGame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
