/*
 * Opens the registration view by calling the screen's showRegisterPanel on each click, without
 * first calling super.clicked.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SnapToggleListener extends ClickListener {
    final LoginScreen panel;

    SnapToggleListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.showRegisterPanel();
    }
}
