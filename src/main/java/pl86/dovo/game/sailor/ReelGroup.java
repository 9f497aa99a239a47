/*
 * Three reel columns set 220 pixels apart. startSpin refills all three reels in mode 0, so they do
 * not move. beginStop stores the results and arms a staggered start that draw advances: the left,
 * middle and right reels spin with modes 1, 2 and 3, so the right reel's stop triggers the result.
 * Each reel gets results[r][2] as its upper symbol and results[r][0] as its lower one, so row
 * index 0 is the lower symbol, matching stopReel.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ReelGroup extends Group {
    private ReelColumn leftReel = new ReelColumn();
    private ReelColumn middleReel = new ReelColumn();
    private ReelColumn rightReel = new ReelColumn();
    private boolean spinning = false;

    public ReelGroup() {
        leftReel.setPosition(0, 0);
        addActor(leftReel);
        middleReel.setPosition(220, 0);
        addActor(middleReel);
        rightReel.setPosition(440, 0);
        addActor(rightReel);
    }

    public void startSpin(int[][] results) {
        spinning = true;
        leftReel.spin(results[0][0], results[0][1], results[0][2],
                0);
        middleReel.spin(results[1][0], results[1][1], results[1][2],
                0);
        rightReel.spin(results[2][0], results[2][1], results[2][2],
                0);
    }
    private float elapsed = 0;
    private int[][] results;
    private boolean leftPending = false;
    private boolean middlePending = false;
    private boolean rightPending = false;

    public void beginStop(int[][] results) {
        this.results = results;
        spinning = true;
        elapsed = 0;
        leftPending = true;
    }

    /**
     * The counter advances once per draw call, not by time. The pending flags form a chain, so
     * each reel starts exactly once, and the else-if starts at most one reel per frame. For
     * example, after beginStop, the left reel starts at elapsed 6, the middle at 11 and the right
     * at 16.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        elapsed++;
        if (elapsed > 5 && leftPending) {
            leftReel.spin(results[0][2], results[0][1],
                    results[0][0], 1);
            leftPending = false;
            middlePending = true;
        } else if (elapsed > 10 && middlePending) {
            middleReel.spin(results[1][2], results[1][1],
                    results[1][0], 2);
            middlePending = false;
            rightPending = true;
        } else if (elapsed > 15 && rightPending) {
            rightReel.spin(results[2][2], results[2][1],
                    results[2][0], 3);
            rightPending = false;
        }
    }

    public boolean isSpinning() {
        return spinning;
    }

    public ReelColumn getLeftReel() {
        return leftReel;
    }

    public ReelColumn getMiddleReel() {
        return middleReel;
    }

    public ReelColumn getRightReel() {
        return rightReel;
    }

}
