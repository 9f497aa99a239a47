/*
 * Cancels a whole door animation at once by detaching a fixed set of scene2d actions from a
 * StageDoors group and from eleven actors it reaches through its fields. Each action is captured
 * at construction next to the actor it belongs to, and run() removes each one from that actor.
 * Because it is a Runnable, it can be called directly or placed as a step in an action sequence.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Action;

 class ClearStageActions implements Runnable {


	/**
	 * Group whose fields supply the eleven actors; ownAction is removed from this group itself.
	 */
	final StageDoors owner;
	final Action ownAction;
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

	ClearStageActions(StageDoors owner, Action ownAction, Action leftDoorAction,
			Action rightDoorAction, Action topLockAction, Action midLockAction, Action bottomLockAction,
			Action topSparkAction, Action midSparkAction, Action bottomSparkAction, Action bottomBadgeAction,
			Action midBadgeAction, Action topBadgeAction) {
		this.owner = owner;
		this.ownAction = ownAction;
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
		// Each action is removed only from its paired actor, and scene2d's removeAction does
		// nothing when that actor no longer holds the action, so finished actions do no harm.
		owner.removeAction(ownAction);
		owner.leftDoor.removeAction(leftDoorAction);
		owner.rightDoor.removeAction(rightDoorAction);
		owner.topLock.removeAction(topLockAction);
		owner.midLock.removeAction(midLockAction);
		owner.bottomLock.removeAction(bottomLockAction);
		owner.topSpark.removeAction(topSparkAction);
		owner.midSpark.removeAction(midSparkAction);
		owner.bottomSpark.removeAction(bottomSparkAction);
		owner.bottomBadge.removeAction(bottomBadgeAction);
		owner.midBadge.removeAction(midBadgeAction);
		owner.topBadge.removeAction(topBadgeAction);
	}
}
