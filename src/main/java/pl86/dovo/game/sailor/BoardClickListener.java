package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BoardClickListener extends ClickListener {
    final SailorLineBoard board;

    BoardClickListener(SailorLineBoard board) {
        super();
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Opens the overlay only while reels are not rotating and the rotation panel is unlocked;
        // other clicks do nothing.
        if (SailorScreen.getInstance().state != SlotState.STATE_ROTATE
                && !SailorScreen.getInstance().getRotationPanel().isLocked()) {
            SailorScreen.getInstance().showOverlay();
        }

    }
}
