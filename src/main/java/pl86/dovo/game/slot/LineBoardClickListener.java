/*
 * Click handler for the line buttons and count label; it opens the screen overlay only outside
 * STATE_ROTATE and while no free-game auto run is pending.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LineBoardClickListener extends ClickListener {

    final LineBoard line;

    LineBoardClickListener(LineBoard line) {
        this.line = line;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
      if (SlotScreen.getInstance().state != SlotState.STATE_ROTATE && !SlotScreen.getInstance().getFreeGamePanel().isAutoPending()) {
        SlotScreen.getInstance().showOverlay();
    }
    }
}
