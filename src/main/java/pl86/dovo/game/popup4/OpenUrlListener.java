/*
 * Click handler for the update popup's button. After the usual click handling, it asks the
 * platform to open the address held in GameState.eventIcon.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class OpenUrlListener extends ClickListener {
    private final UpdatePopup owner;

    OpenUrlListener(UpdatePopup owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.net.openURI(GameState.eventIcon);
    }
}
