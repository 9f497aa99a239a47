/*
 * Hides the registration panel on each click, reaching it through the registerPanel field of the
 * LoginScreen given to the constructor.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HidePanelListener extends ClickListener {
    final LoginScreen panel;

    HidePanelListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.registerPanel.setVisible(false);
    }
}
