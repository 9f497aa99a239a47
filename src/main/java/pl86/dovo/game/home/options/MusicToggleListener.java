/*
 * Flips the screen's rememberToggle check box on each click, then copies its new state into
 * Settings2.INSTANCE.autoLogin and saves it. The box is set before it is read, so the saved value
 * always matches it.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Settings2;

class MusicToggleListener extends ClickListener {
    final LoginScreen panel;

    MusicToggleListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.rememberToggle.setChecked(!panel.rememberToggle.isChecked());
        Settings2.INSTANCE.autoLogin = panel.rememberToggle.isChecked();
        Settings2.INSTANCE.saveLoginType();
    }
}
