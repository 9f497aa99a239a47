/*
 * Shows LoginScreen's static loginPanel on click. The stored owner is not used in the click
 * handler.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowPopupListener2 extends ClickListener {
    final LoginScreen owner;

    ShowPopupListener2(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        LoginScreen.loginPanel.setVisible(true);
    }
}
