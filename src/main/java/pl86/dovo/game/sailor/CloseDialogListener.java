/*
 * Closes the sailor game. It queues removal of the screen and the pick panel, releases the pick
 * panel, turns off SailorScreen.enabled, closes the window, resets the screen, and removes any win
 * tables that are still shown.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {

    final SailorScreen screen;

    CloseDialogListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Queued actions run on a later act of the screen, so these removals happen after the
        // release and reset calls below.
        screen.addAction(Actions.removeActor(SailorScreen.getInstance()));
        screen.addAction(Actions.removeActor(SailorPickPanel.getInstance()));

        SailorPickPanel.getInstance().release();
        SailorScreen.enabled = false;

        SailorWindow.close();
        SailorScreen.getInstance().reset();

        // Either win table may be null, so each is checked before its removal is queued.
        if (screen.smallWinTable != null) {
            screen.smallWinTable.addAction(Actions.removeActor());
        }
        if (screen.largeWinTable != null) {
            screen.largeWinTable.addAction(Actions.removeActor());
        }
    }

}
