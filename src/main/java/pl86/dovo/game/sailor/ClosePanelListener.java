/*
 * Closes the pick panel by queuing a remove action, so the panel leaves its parent on the next
 * stage act rather than during click dispatch. The singleton is not cleared, so getInstance later
 * returns this same panel with its selections.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelListener extends ClickListener {
    final SailorPickPanel panel;

    ClosePanelListener(SailorPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.addAction(Actions.removeActor());
    }
}
