/*
 * Runnable that, when run, removes one given action from the gold reel of the ReelPanel it holds.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Action;

class RemoveFirstActionTask implements Runnable {

    final ReelPanel outer;
    final Action action;

    RemoveFirstActionTask(ReelPanel reelPanel, Action action) {
        this.outer = reelPanel;
        this.action = action;
    }

    @Override
    public void run() {
        outer.goldReel.removeAction(action);
    }
}
