/*
 * Lays out five ReelColumn actors 251 pixels apart, with divider images between them, and starts
 * their spins. showResults fills every column at once without motion. startStops arms a chain of
 * stages that draw advances one column per step, from left to right. Only the fifth column is
 * started with timing 5, which makes that ReelColumn report the finished spin to SlotGameGroup.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

// five reel columns side by side
// reels start one after another from left to right
public class ReelBoard extends Group {
    private ReelColumn reel1 = new ReelColumn();
    private ReelColumn reel2 = new ReelColumn();
    private ReelColumn reel3 = new ReelColumn();
    private ReelColumn reel4 = new ReelColumn();
    private ReelColumn reel5 = new ReelColumn();

    /**
     * Set by both showResults and startStops, and nothing in this class sets it back to false.
     */
    private boolean ready = false;
    private float timer = 0;
    private int[][] results;
    /**
     * One-shot flags forming a chain: each stage clears itself when it fires in draw and arms the
     * next, so one startStops call starts each column exactly once.
     */
    private boolean stage1 = false;
    private boolean stage2 = false;
    private boolean stage3 = false;
    private boolean stage4 = false;
    private boolean stage5 = false;

    public ReelBoard() {

        // Columns are 248 pixels wide, so the 251-pixel spacing leaves 3-pixel gaps where the
        // dividers sit.
        reel1.setPosition(0, 0);
        addActor(reel1);
        reel2.setPosition(251, 0);
        addActor(reel2);
        reel3.setPosition(502, 0);
        addActor(reel3);
        reel4.setPosition(753, 0);
        addActor(reel4);
        reel5.setPosition(1004, 0);
        addActor(reel5);

        // dividers between reels
        Image line1 = Assets.newImage("tamquoc/play-table-line");
        Image line2 = Assets.newImage("tamquoc/play-table-line");
        Image line3 = Assets.newImage("tamquoc/play-table-line");
        Image line4 = Assets.newImage("tamquoc/play-table-line");
        // A height of 652 starting at y -3 spans the 648-pixel column (three 216-pixel rows) with
        // a little overhang at each edge.
        line1.setHeight(652);
        line2.setHeight(652);
        line3.setHeight(652);
        line4.setHeight(652);
        line1.setPosition(248, -3);
        line2.setPosition(499, -3);
        line3.setPosition(750, -3);
        line4.setPosition(1001, -3);
        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);
    }

    // fills the reels without animation; the reels pick random symbols
    public void showResults(int[][] results) {
        // With timing 0 each column only rebuilds and stays still. This method does not store
        // results, so draw's stages stay unarmed.
        ready = true;
        reel1.spin(results[0][0], results[0][1], results[0][2], 0);
        reel2.spin(results[1][0], results[1][1], results[1][2], 0);
        reel3.spin(results[2][0], results[2][1], results[2][2], 0);
        reel4.spin(results[3][0], results[3][1], results[3][2], 0);
        reel5.spin(results[4][0], results[4][1], results[4][2], 0);
    }

    // start the staggered spin sequence
    public void startStops(int[][] results) {
        this.results = results;
        ready = true;
        // Resetting the timer restarts the stagger. The columns then start on the draws where the
        // timer reaches 6, 11, 16, 21 and 26.
        timer = 0;
        stage1 = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // stagger each reel start by 5 frames
        timer++;
        // The timer counts draw calls, not seconds, so the stagger's real length depends on frame
        // rate. The else-if chain fires at most one stage per frame.
        if (timer > 5 && stage1) {
            // Index 2 of each column's values is passed as the top argument. The timing argument 1
            // to 5 tells ReelColumn which column this is, and only 5 sets its result flag.
            reel1.spin(results[0][2], results[0][1], results[0][0], 1);
            stage1 = false;
            stage2 = true;
        } else if (timer > 10 && stage2) {
            reel2.spin(results[1][2], results[1][1], results[1][0], 2);
            stage2 = false;
            stage3 = true;
        } else if (timer > 15 && stage3) {
            reel3.spin(results[2][2], results[2][1], results[2][0], 3);
            stage3 = false;
            stage4 = true;
        } else if (timer > 20 && stage4) {
            reel4.spin(results[3][2], results[3][1], results[3][0], 4);
            stage4 = false;
            stage5 = true;
        } else if (timer > 25 && stage5) {
            reel5.spin(results[4][2], results[4][1], results[4][0], 5);
            stage5 = false;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public ReelColumn getReel1() {
        return reel1;
    }

    public ReelColumn getReel2() {
        return reel2;
    }

    public ReelColumn getReel3() {
        return reel3;
    }

    public ReelColumn getReel4() {
        return reel4;
    }

    public ReelColumn getReel5() {
        return reel5;
    }
}
