/*
 * Runnable that queues a removeActor action on the given actor, so the removal happens on that
 * actor's next act rather than inside run.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class RemoveActorTask implements Runnable {
    final Actor dialog;

    RemoveActorTask(Actor dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.addAction(Actions.removeActor());
    }
}
