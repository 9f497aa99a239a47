/*
 * Swaps the login panel for the captcha panel on click: the static login panel is hidden, then the
 * screen's captchaPanel is shown and switched to mode 1 through showMode.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenListListener extends ClickListener {
    final LoginScreen panel;

    OpenListListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        LoginScreen.loginPanel.setVisible(false);
        panel.captchaPanel.setVisible(true);
        panel.captchaPanel.showMode(1);
    }
}
