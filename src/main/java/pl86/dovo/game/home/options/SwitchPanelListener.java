/*
 * Moves from the registration panel back to the login panel: on each click the static login panel
 * is shown first and this screen's registerPanel is then hidden.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SwitchPanelListener extends ClickListener {
    final LoginScreen panel;

    SwitchPanelListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        LoginScreen.loginPanel.setVisible(true);
        panel.registerPanel.setVisible(false);
    }
}
