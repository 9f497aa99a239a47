/*
 * Each click inverts the screen's rememberToggle, then writes its resulting state to
 * Settings2.INSTANCE.autoLogin and persists it through saveLoginType. Because the box is updated
 * first, the stored flag always equals what it shows.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Settings2;

class SoundToggleListener extends ClickListener {
    final LoginScreen panel;
    SoundToggleListener(LoginScreen panel) {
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
