/*
 * Hands GameState.websiteUrl to Gdx.net.openURI on every click; the field is read fresh each time,
 * so the latest value is opened.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenUrlListener extends ClickListener {
    final LoginScreen panel;

    OpenUrlListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        Gdx.net.openURI(pl86.dovo.game.common.GameState.websiteUrl);
    }
}
