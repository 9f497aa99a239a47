/*
 * Shows the screen's overlay on click, but only while the slot is not rotating and the rotation
 * panel is not locked; otherwise the click does nothing.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuClickListener extends ClickListener {

    final SailorScreen screen;

    MenuClickListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if( SailorScreen.getInstance().state != SlotState.STATE_ROTATE &&
            !SailorScreen.getInstance().getRotationPanel().isLocked()){
            screen.showOverlay();
        }
    }

}
