/*
 * Builds a tier-coloured pair of stage doors with three locks and animates them opening. setTier,
 * which the constructor calls, replaces the scroll pane that holds the doors and locks. Its build
 * methods fill leftDoor, rightDoor and the lock fields, which both play methods and resetDoors
 * read. playRevealAnimation parts the doors by 30 × bonusMultiplier px, reveals three value badges
 * and then closes again. playSpinAnimation slides the doors out to x -410 and 770 and ends by
 * starting the panel's win animation. Both methods shake the whole group and hand their
 * long-running actions to a Runnable that removes them when the moves end.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;

public class StageDoors extends Group {

    /**
     * resetDoors and the reveal's closing step read this to choose the silver positions (right
     * door 361, locks 288) over the others (360, 287).
     */
    private JackpotTier tier;


    private TextureRegion doorRegion;

    /**
     * These fields are package-private so the Runnable task classes in this package can reach
     * them, for example RemoveRevealActionsTask and ShowBottomBadgeTask.
     */
    Image leftDoor, rightDoor;
    /**
     * Holds a mirrored copy of doorRegion for the right door. A separate region is needed because
     * flip changes a region in place, so flipping doorRegion itself would mirror the left door
     * too.
     */
    private TextureRegion flippedDoorRegion;
    Image topLock, midLock, bottomLock;
    /**
     * Doors and locks are added with addActor rather than as table cells. The setPosition values
     * from the build methods are therefore used exactly as given.
     */
    private Table lockTable;
    private ScrollPane scrollPane;
    /**
     * Sparks and badges are created anew on each play call and detached by clearAnimations. They
     * are null until the first call.
     */
    GemBurst topSpark, midSpark, bottomSpark;
    GemActor bottomBadge, midBadge, topBadge;

    public StageDoors(JackpotTier tier) {
        super();

        setTier(tier);
    }

    public void setTier(JackpotTier tier) {
        this.tier = tier;
        // Drops the previous tier's pane, and with it the old doors and locks, before the new ones
        // are built. On the constructor's call there is no pane yet.
        if (scrollPane != null) {
            scrollPane.remove();
        }

        // There is no default branch; a null tier throws NullPointerException here.
        switch (this.tier) {
            case GOLD:
                buildGoldStage();
                break;
            case SILVER:
                buildSilverStage();
                break;
            case BRONZE:
                buildBronzeStage();
                break;
        }
    }

    /**
     * Bronze layout: left door at the origin, its mirror image at x 360, and three locks at x 287
     * with y 382, 211 and 40 from top to bottom. resetDoors and the closing moves in
     * playRevealAnimation repeat these coordinates, so any change here has to be made there too.
     */
    private void buildBronzeStage() {
        doorRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/bronze-stage-door");
        leftDoor = new Image(doorRegion);
        flippedDoorRegion = new TextureRegion(doorRegion);
        flippedDoorRegion.flip(true, false);
        rightDoor = new Image(flippedDoorRegion);
        rightDoor.setPosition(360, 0);

        topLock = Assets.newImage("superjackpot/bronze-lock-door");
        topLock.setPosition(287, 382);

        midLock = Assets.newImage("superjackpot/bronze-lock-door");
        midLock.setPosition(287, 211);

        bottomLock = Assets.newImage("superjackpot/bronze-lock-door");
        bottomLock.setPosition(287, 40);

        lockTable = new Table();
        lockTable.addActor(this.leftDoor);
        lockTable.addActor(this.rightDoor);
        lockTable.addActor(topLock);
        lockTable.addActor(midLock);
        lockTable.addActor(bottomLock);
        // The pane, not lockTable, is this group's direct child, which is why setTier removes the
        // pane.
        scrollPane = new ScrollPane(lockTable, Assets.INSTANCE.skin);
        scrollPane.setWidth(720f);
        scrollPane.setHeight(561f);
        this.addActor(scrollPane);
    }

    /**
     * Silver uses the bronze layout shifted one pixel right for the right door (361) and locks
     * (288), with a 722-wide pane. resetDoors and the reveal's closing step test for SILVER to
     * match these positions.
     */
    private void buildSilverStage() {
        doorRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/silver-stage-door");
        leftDoor = new Image(doorRegion);
        flippedDoorRegion = new TextureRegion(doorRegion);
        flippedDoorRegion.flip(true, false);
        rightDoor = new Image(flippedDoorRegion);
        rightDoor.setPosition(361, 0);

        topLock = Assets.newImage("superjackpot/silver-lock-door");
        topLock.setPosition(288, 382);

        midLock = Assets.newImage("superjackpot/silver-lock-door");
        midLock.setPosition(288, 211);

        bottomLock = Assets.newImage("superjackpot/silver-lock-door");
        bottomLock.setPosition(288, 40);

        lockTable = new Table();
        lockTable.addActor(this.leftDoor);
        lockTable.addActor(this.rightDoor);
        lockTable.addActor(topLock);
        lockTable.addActor(midLock);
        lockTable.addActor(bottomLock);
        scrollPane = new ScrollPane(lockTable, Assets.INSTANCE.skin);
        scrollPane.setWidth(722f);
        scrollPane.setHeight(561f);
        this.addActor(scrollPane);
    }

    /**
     * Gold uses the same coordinates and pane size as bronze, with the gold images.
     */
    private void buildGoldStage() {

        doorRegion = Assets.INSTANCE.skin.getRegion("new_images/superjackpot/gold-stage-door");
        leftDoor = new Image(doorRegion);
        flippedDoorRegion = new TextureRegion(doorRegion);
        flippedDoorRegion.flip(true, false);
        rightDoor = new Image(flippedDoorRegion);
        rightDoor.setPosition(360, 0);

        topLock = Assets.newImage("superjackpot/gold-lock-door");
        topLock.setPosition(287, 382);

        midLock = Assets.newImage("superjackpot/gold-lock-door");
        midLock.setPosition(287, 211);

        bottomLock = Assets.newImage("superjackpot/gold-lock-door");
        bottomLock.setPosition(287, 40);

        lockTable = new Table();
        lockTable.addActor(this.leftDoor);
        lockTable.addActor(this.rightDoor);
        lockTable.addActor(topLock);
        lockTable.addActor(midLock);
        lockTable.addActor(bottomLock);
        scrollPane = new ScrollPane(lockTable, Assets.INSTANCE.skin);
        scrollPane.setWidth(720f);
        scrollPane.setHeight(561f);
        this.addActor(scrollPane);
    }

    /**
     * Parts the doors, reveals three value badges from the bottom up, and closes everything after
     * 3.4 s. values needs at least three '#'-separated integers, bottom badge first, and any extra
     * parts are ignored. For example, "5#2#6" gives bottom 5, mid 2 and top 6. Fewer parts throw
     * ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    public void playRevealAnimation(int bonusMultiplier, String values) {
        // Detaches sparks and badges left over from an earlier play call before new ones replace
        // the fields.
        clearAnimations();
        topSpark = new GemBurst();
        midSpark = new GemBurst();
        bottomSpark = new GemBurst();

        // Each spark sits 3 px left of and 2 px below its lock.
        topSpark.setPosition(topLock.getX() - 3, topLock.getY() - 2);
        midSpark.setPosition(midLock.getX() - 3, midLock.getY() - 2);
        bottomSpark.setPosition(bottomLock.getX() - 3, bottomLock.getY() - 2);

        String[] valuesArray = values.split("#");
        bottomBadge = new GemActor(Integer.parseInt(valuesArray[0]));
        midBadge = new GemActor(Integer.parseInt(valuesArray[1]));
        topBadge = new GemActor(Integer.parseInt(valuesArray[2]));
        // Each badge's offset from its lock depends on isSixth(): (-22, -29) when it is true and
        // (-10, -10) otherwise.
        bottomBadge.setPosition(bottomBadge.isSixth() ? bottomLock.getX() - 22 : bottomLock.getX() - 10, bottomBadge.isSixth() ? bottomLock.getY() - 29 : bottomLock.getY() - 10);
        midBadge.setPosition(midBadge.isSixth() ? midLock.getX() - 22 : midLock.getX() - 10, midBadge.isSixth() ? midLock.getY() - 29 : midLock.getY() - 10);
        topBadge.setPosition(topBadge.isSixth() ? topLock.getX() - 22 : topLock.getX() - 10, topBadge.isSixth() ? topLock.getY() - 29 : topLock.getY() - 10);

        // The badges start hidden. ShowBottomBadgeTask makes the bottom one visible at 0.5 s.
        bottomBadge.setVisible(false);
        midBadge.setVisible(false);
        topBadge.setVisible(false);

        // Badges are added before sparks, so the sparks draw over them.
        addActor(this.bottomBadge);
        addActor(this.midBadge);
        addActor(this.topBadge);
        addActor(this.topSpark);
        addActor(this.midSpark);
        addActor(this.bottomSpark);
        addActor(this.topSpark);
        addActor(this.midSpark);
        addActor(this.bottomSpark);

        // Zero becomes 1 so the doors still part by 30 px. Other values pass through unchanged.
        if (bonusMultiplier == 0) {
            bonusMultiplier = 1;
        }

        // Endless shake: the group's x alternates between 155 and 145 at y 197, taking 0.02 s per
        // step. It stops only when the action is removed.
        RepeatAction shakeAction = Actions.forever(Actions.sequence(
                Actions.moveTo(155, 197, 0.02f),
                Actions.moveTo(145, 197, 0.02f)
        ));
        // Every door and lock moves 30 × bonusMultiplier px over 3.4 s. With a multiplier of 2,
        // the left door goes to -60 and the right door to 420. The top and bottom locks go from
        // 287 to 347, and the middle lock goes to 227.
        MoveToAction moveLeftDoor = Actions.moveTo(-(30 * bonusMultiplier), 0, 3.4f);
        MoveToAction moveRightDoor = Actions.moveTo(360 + (30 * bonusMultiplier), 0, 3.4f);

        // The top and bottom locks travel right with the right door, and the middle one goes left
        // with the left door. Sparks and badges copy their lock's direction and distance, so they
        // stay attached to it.
        MoveToAction moveLock1 = Actions.moveTo(topLock.getX() + (30 * bonusMultiplier), 382, 3.4f);
        MoveToAction moveLock2 = Actions.moveTo(midLock.getX() - (30 * bonusMultiplier), 211, 3.4f);
        MoveToAction moveLock3 = Actions.moveTo(bottomLock.getX() + (30 * bonusMultiplier), 40, 3.4f);

        // The spark y targets are each lock's y minus 2, which keeps the offset set above.
        MoveToAction moveSpark1 = Actions.moveTo(topSpark.getX() + (30 * bonusMultiplier), 380, 3.4f);
        MoveToAction moveSpark2 = Actions.moveTo(midSpark.getX() - (30 * bonusMultiplier), 209, 3.4f);
        MoveToAction moveSpark3 = Actions.moveTo(bottomSpark.getX() + (30 * bonusMultiplier), 38, 3.4f);

        MoveToAction moveBadgeA = Actions.moveTo(bottomBadge.getX() + (30 * bonusMultiplier), bottomBadge.getY(), 3.4f);
        MoveToAction moveBadgeB = Actions.moveTo(midBadge.getX() - (30 * bonusMultiplier), midBadge.getY(), 3.4f);
        MoveToAction moveBadgeC = Actions.moveTo(topBadge.getX() + (30 * bonusMultiplier), topBadge.getY(), 3.4f);

        // Places the group at x 145, the low end of the shake range, before the shake begins.
        this.addAction(Actions.moveTo(145, 197, 0.01f));
        this.addAction(shakeAction);
        this.leftDoor.addAction(moveLeftDoor);
        this.rightDoor.addAction(moveRightDoor);
        this.topLock.addAction(moveLock1);
        this.midLock.addAction(moveLock2);
        this.bottomLock.addAction(moveLock3);

        this.topSpark.addAction(moveSpark1);
        this.midSpark.addAction(moveSpark2);
        this.bottomSpark.addAction(moveSpark3);

        this.bottomBadge.addAction(moveBadgeA);
        this.midBadge.addAction(moveBadgeB);
        this.topBadge.addAction(moveBadgeC);

        bottomBadge.startSpin();
        midBadge.startSpin();
        topBadge.startSpin();

        // After 3.4 s, the length of the moves, RemoveRevealActionsTask removes the shake and
        // every move action. Without this, the shake would run forever.
        this.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.run(new RemoveRevealActionsTask(this, shakeAction, moveLeftDoor, moveRightDoor, moveLock1, moveLock2, moveLock3, moveSpark1, moveSpark2, moveSpark3, moveBadgeA, moveBadgeB, moveBadgeC))
        ));
        // At the same moment, the group is recentred at x 150, the middle of the 145–155 shake
        // range.
        this.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(150, 197, 0.01f)
        ));

        // Closing step: after 3.4 s, each door and lock returns to its closed spot within 0.12 s.
        // The lock targets use getX() read here, before any move has acted, so they are the
        // positions set at build time.
        leftDoor.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(0, 0, 0.12f)
        ));
        rightDoor.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(tier == JackpotTier.SILVER ? 361 : 360, 0, 0.12f)
        ));
        topLock.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(topLock.getX(), 382, 0.12f)
        ));
        midLock.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(midLock.getX(), 211, 0.12f)
        ));
        bottomLock.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(bottomLock.getX(), 40, 0.12f)
        ));

        // The badges likewise go back to the positions they were given above, since those were
        // also read before any move ran.
        bottomBadge.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(bottomBadge.getX(), bottomBadge.getY(), 0.12f)
        ));
        midBadge.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(midBadge.getX(), midBadge.getY(), 0.12f)
        ));
        topBadge.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.moveTo(topBadge.getX(), topBadge.getY(), 0.12f)
        ));

        // Sparks are removed bottom first at 0.5 s, mid at 1.5 s and top at 2.5 s, the same
        // moments at which the staggered Runnables below fire.
        topSpark.addAction(Actions.sequence(
                Actions.delay(2.5f),
                Actions.removeActor()
        ));
        midSpark.addAction(Actions.sequence(
                Actions.delay(1.5f),
                Actions.removeActor()
        ));
        bottomSpark.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.removeActor()
        ));
        // Runs ShowBottomBadgeTask at 0.5 s, ShowBackdropA at 1.5 s and ShowBackdropB at 2.5 s.
        // Wrapping them in parallel makes all three delays count from the same start rather than
        // one after another.
        this.addAction(Actions.parallel(
                Actions.sequence(
                        Actions.delay(0.5f),
                        Actions.run(new ShowBottomBadgeTask(this))
                ),
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.run(new ShowBackdropA(this))
                ),
                Actions.sequence(
                        Actions.delay(2.5f),
                        Actions.run(new ShowBackdropB(this))
                )
        ));
        // ShowHistoryPanel runs at 3.4 s, together with the action removal and the closing moves.
        this.addAction(Actions.sequence(
                Actions.delay(3.4f),
                Actions.run(new ShowHistoryPanel(this))
        ));
    }

    /**
     * Takes the previous call's sparks and badges out of their parent. The null checks cover the
     * time before the first play call. The fields keep their old references until the caller
     * replaces them.
     */
    private void clearAnimations() {
        if (topSpark != null) {
            topSpark.remove();
        }
        if (midSpark != null) {
            midSpark.remove();
        }
        if (bottomSpark != null) {
            bottomSpark.remove();
        }
        if (bottomBadge != null) {
            bottomBadge.remove();
        }
        if (midBadge != null) {
            midBadge.remove();
        }
        if (topBadge != null) {
            topBadge.remove();
        }
    }

    /**
     * Spin sequence: three spinning badges built with value 6 travel with the locks while the
     * doors slide out to x -410 and 770 over 3.3 s. The doors are not brought back here;
     * resetDoors does that. At 3.6 s, RunFinishTask starts the panel's win animation.
     */
    public void playSpinAnimation() {
        clearAnimations();
        topSpark = new GemBurst();
        midSpark = new GemBurst();
        bottomSpark = new GemBurst();

        topSpark.setPosition(topLock.getX() - 3, topLock.getY() - 2);
        midSpark.setPosition(midLock.getX() - 3, midLock.getY() - 2);
        bottomSpark.setPosition(bottomLock.getX() - 3, bottomLock.getY() - 2);

        // Value-6 badges all use the (-22, -29) offset that playRevealAnimation applies when
        // isSixth() is true.
        bottomBadge = new GemActor(6);
        midBadge = new GemActor(6);
        topBadge = new GemActor(6);
        bottomBadge.setPosition(bottomLock.getX() - 22, bottomLock.getY() - 29);
        midBadge.setPosition(midLock.getX() - 22, midLock.getY() - 29);
        topBadge.setPosition(topLock.getX() - 22, topLock.getY() - 29);

        // The badges start hidden and are removed at 2.8 s, before the 3.3 s moves end.
        bottomBadge.setVisible(false);
        midBadge.setVisible(false);
        topBadge.setVisible(false);

        addActor(this.bottomBadge);
        addActor(this.midBadge);
        addActor(this.topBadge);
        addActor(this.topSpark);
        addActor(this.midSpark);
        addActor(this.bottomSpark);

        RepeatAction shakeAction = Actions.forever(Actions.sequence(
                Actions.moveTo(155, 197, 0.02f),
                Actions.moveTo(145, 197, 0.02f)
        ));

        // Travel here is fixed rather than 30 × bonusMultiplier. Each door moves about 410 px
        // outward, and locks, sparks and badges move 390 px.
        MoveToAction moveLeftDoor = Actions.moveTo(-410, 0, 3.3f);
        MoveToAction moveRightDoor = Actions.moveTo(770, 0, 3.3f);

        MoveToAction moveLock1 = Actions.moveTo(topLock.getX() + 390, 382, 3.3f);
        MoveToAction moveLock2 = Actions.moveTo(midLock.getX() - 390, 211, 3.3f);
        MoveToAction moveLock3 = Actions.moveTo(bottomLock.getX() + 390, 40, 3.3f);


        MoveToAction moveSpark1 = Actions.moveTo(topSpark.getX() + 390, 380, 3.3f);
        MoveToAction moveSpark2 = Actions.moveTo(midSpark.getX() - 390, 209, 3.3f);
        MoveToAction moveSpark3 = Actions.moveTo(bottomSpark.getX() + 390, 38, 3.3f);

        MoveToAction moveBadgeA = Actions.moveTo(bottomBadge.getX() + 390, bottomBadge.getY(), 3.3f);
        MoveToAction moveBadgeB = Actions.moveTo(midBadge.getX() - 390, midBadge.getY(), 3.3f);
        MoveToAction moveBadgeC = Actions.moveTo(topBadge.getX() + 390, topBadge.getY(), 3.3f);

        // Sparks and badges get their moves here and the doors and locks get theirs further down.
        // All are added in the same call, so they start acting on the same frame.
        topSpark.addAction(moveSpark1);
        midSpark.addAction(moveSpark2);
        bottomSpark.addAction(moveSpark3);

        bottomBadge.addAction(moveBadgeA);
        midBadge.addAction(moveBadgeB);
        topBadge.addAction(moveBadgeC);

        bottomBadge.startSpin();
        midBadge.startSpin();
        topBadge.startSpin();

        // Places the group at x 145, the low end of the shake range; the shake itself is added
        // further down.
        addAction(Actions.moveTo(145, 197, 0.01f));

        bottomBadge.addAction(Actions.sequence(
                Actions.delay(2.8f),
                Actions.removeActor()
        ));
        midBadge.addAction(Actions.sequence(
                Actions.delay(2.8f),
                Actions.removeActor()
        ));
        topBadge.addAction(Actions.sequence(
                Actions.delay(2.8f),
                Actions.removeActor()
        ));
        // Sparks are removed bottom first at 0.5 s, mid at 1.0 s and top at 1.5 s, matching the
        // staggered Runnables below.
        topSpark.addAction(Actions.sequence(
                Actions.delay(1.5f),
                Actions.removeActor()
        ));
        midSpark.addAction(Actions.sequence(
                Actions.delay(1.0f),
                Actions.removeActor()
        ));
        bottomSpark.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.removeActor()
        ));


        // The shake alternates x between 155 and 145 until ClearStageActions removes it.
        this.addAction(shakeAction);
        this.leftDoor.addAction(moveLeftDoor);
        this.rightDoor.addAction(moveRightDoor);
        this.topLock.addAction(moveLock1);
        this.midLock.addAction(moveLock2);
        this.bottomLock.addAction(moveLock3);

        // At 3.3 s, the end of the moves, ClearStageActions receives the shake and all eleven move
        // actions to take off their actors.
        addAction(Actions.sequence(
                Actions.delay(3.3f),
                Actions.run(new ClearStageActions(this, shakeAction, moveLeftDoor, moveRightDoor, moveLock1, moveLock2, moveLock3, moveSpark1, moveSpark2, moveSpark3, moveBadgeA, moveBadgeB, moveBadgeC))));
        // Runs ShowStageFlipped at 0.5 s, ShowBackdropC at 1.0 s and ShowBackdropD at 1.5 s, all
        // timed from the same start.
        addAction(Actions.parallel(
                Actions.sequence(
                        Actions.delay(0.5f),
                        Actions.run(new ShowStageFlipped(this))
                ),
                Actions.sequence(
                        Actions.delay(1.0f),
                        Actions.run(new ShowBackdropC(this))
                ),
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.run(new ShowBackdropD(this))
                )
        ));
        // Recentres the group at x 150 at the moment the shake is cleared.
        addAction(Actions.sequence(
                Actions.delay(3.3f),
                Actions.moveTo(150, 197, 0.01f)
        ));
        // The win animation starts 0.3 s after the doors stop.
        addAction(Actions.sequence(
                Actions.delay(3.6f),
                Actions.run(new RunFinishTask(this))
        ));
    }

    /**
     * Snaps the doors and locks back to their closed layout within 0.01 s. The lock x is 288 for
     * the silver tier and 287 for the others.
     */
    public void resetDoors() {
        // The targets are absolute moveTo positions, so this works from anywhere, including the
        // -410 and 770 that playSpinAnimation leaves the doors at. It only adds moves; it does not
        // remove actions that are still running.
        leftDoor.addAction(Actions.moveTo(0, 0, 0.01f));
        rightDoor.addAction(Actions.moveTo(tier == JackpotTier.SILVER ? 361 : 360, 0, 0.01f));

        this.topLock.addAction(Actions.moveTo(tier == JackpotTier.SILVER ? 288 : 287, 382, 0.01f));
        this.midLock.addAction(Actions.moveTo(tier == JackpotTier.SILVER ? 288 : 287, 211, 0.01f));
        this.bottomLock.addAction(Actions.moveTo(tier == JackpotTier.SILVER ? 288 : 287, 40, 0.01f));

    }
}
