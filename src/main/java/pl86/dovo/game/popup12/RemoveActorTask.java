/*
 * A Runnable that queues a removeActor action on the popup; hide runs it once the shrink animation
 * ends.
 */
package pl86.dovo.game.popup12;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class RemoveActorTask implements Runnable {
    final SupportPopup popup;

    RemoveActorTask(SupportPopup popup) {
        this.popup = popup;
    }

    public void run() {
        this.popup.addAction(Actions.removeActor());
    }
}
