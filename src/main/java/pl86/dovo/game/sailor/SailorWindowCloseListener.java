/*
 * Calls the static SailorWindow.close, which closes whatever window instance is current, not the
 * stored owner.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SailorWindowCloseListener extends ClickListener {
    final SailorWindow owner;

    SailorWindowCloseListener(SailorWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SailorWindow.close();
    }
}
