/*
 * Shows the login panel, held in the static LoginScreen.loginPanel field, each time the attached
 * actor is clicked.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowOverlayListener extends ClickListener {
    final LoginScreen panel;

    ShowOverlayListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        LoginScreen.loginPanel.setVisible(true);
    }
}
