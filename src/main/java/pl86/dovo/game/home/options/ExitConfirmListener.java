package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Confirm button of the exit question asked by the back key on the login lobby: leaves the game.
 */
class ExitConfirmListener extends ClickListener {
    final PopupScreen popup;

    ExitConfirmListener(PopupScreen popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.quitGame("", true, true);
    }
}
