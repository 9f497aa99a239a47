/*
 * Runnable that, when run, removes one given action from the silver reel of the ReelPanel it
 * holds.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Action;

class RemoveSecondActionTask implements Runnable {

    final ReelPanel outer;
    final Action action;

    RemoveSecondActionTask(ReelPanel reelPanel, Action action) {
        this.outer = reelPanel;
        this.action = action;
    }

    @Override
    public void run() {
        outer.silverReel.removeAction(action);
    }
}
