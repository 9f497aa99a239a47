package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Dials GameState.footerText, the hotline, through the game on every click, reading the value at
 * click time.
 */
class OpenPanelListener extends ClickListener {
    final LoginScreen panel;

    OpenPanelListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.game.dialPhone(pl86.dovo.game.common.GameState.footerText);
    }
}
