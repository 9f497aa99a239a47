/*
 * Holds the twelve actions that StageDoors.playRevealAnimation starts and, once run, detaches each
 * one from the actor it was added to. That method runs this task 3.4 s in, when its moves have
 * finished. The forever shake on the group has to be removed this way because it never completes
 * on its own. The other eleven are the door, lock, spark and badge moves.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Action;

class RemoveRevealActionsTask implements Runnable {

    final StageDoors stage;
    final Action groupAction;
    final Action leftDoorAction;
    final Action rightDoorAction;
    final Action topLockAction;
    final Action midLockAction;
    final Action bottomLockAction;
    final Action topSparkAction;
    final Action midSparkAction;
    final Action bottomSparkAction;
    final Action bottomBadgeAction;
    final Action midBadgeAction;
    final Action topBadgeAction;

    /**
     * Parameter order follows playRevealAnimation: group shake, two doors, then locks, sparks and
     * badges. Badges are passed bottom first, matching moveBadgeA, moveBadgeB and moveBadgeC.
     */
    RemoveRevealActionsTask(StageDoors stage,
                            Action groupAction,
                            Action leftDoorAction,
                            Action rightDoorAction,
                            Action topLockAction,
                            Action midLockAction,
                            Action bottomLockAction,
                            Action topSparkAction,
                            Action midSparkAction,
                            Action bottomSparkAction,
                            Action bottomBadgeAction,
                            Action midBadgeAction,
                            Action topBadgeAction) {
        this.stage = stage;
        this.groupAction = groupAction;
        this.leftDoorAction = leftDoorAction;
        this.rightDoorAction = rightDoorAction;
        this.topLockAction = topLockAction;
        this.midLockAction = midLockAction;
        this.bottomLockAction = bottomLockAction;
        this.topSparkAction = topSparkAction;
        this.midSparkAction = midSparkAction;
        this.bottomSparkAction = bottomSparkAction;
        this.bottomBadgeAction = bottomBadgeAction;
        this.midBadgeAction = midBadgeAction;
        this.topBadgeAction = topBadgeAction;
    }

    @Override
    public void run() {
        // Each action is removed from the same actor it was added to. A pair that does not match
        // finds nothing to remove and leaves that action running. The spark actors may already be
        // off the stage by now, but their own action lists are still cleared.
        stage.removeAction(this.groupAction);
        stage.leftDoor.removeAction(this.leftDoorAction);
        stage.rightDoor.removeAction(this.rightDoorAction);
        stage.topLock.removeAction(this.topLockAction);
        stage.midLock.removeAction(this.midLockAction);
        stage.bottomLock.removeAction(this.bottomLockAction);
        stage.topSpark.removeAction(this.topSparkAction);
        stage.midSpark.removeAction(this.midSparkAction);
        stage.bottomSpark.removeAction(this.bottomSparkAction);
        stage.bottomBadge.removeAction(this.bottomBadgeAction);
        stage.midBadge.removeAction(this.midBadgeAction);
        stage.topBadge.removeAction(this.topBadgeAction);
    }
}
