/*
 * Attached to the footer label, which buildWindow adds only when GameState.footerText is
 * non-empty; a tap passes that same text to the game's dialPhone handler.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class ShareListener extends ClickListener {
    final SettingsPopup outer;
    ShareListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        outer.shareHandler.dialPhone(GameState.footerText);
    }
}
