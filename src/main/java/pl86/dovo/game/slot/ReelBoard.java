/*
 * Holds three ReelStrip columns scaled to 0.9 and starts them one after another. queueResults
 * stores the 3 by 3 result and arms the left strip. draw then counts frames and, after more than
 * 5, 10 and 15 of them, spins the left, centre and right strips in turn, each step arming the
 * next. The right strip gets spin type 3, the one that reports the finished result.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ReelBoard extends Group {
    private ReelStrip leftStrip = new ReelStrip();
    private ReelStrip centerStrip = new ReelStrip();
    private ReelStrip rightStrip = new ReelStrip();
    private boolean ready = false;
    private int[][] results;

    /**
     * Counts draw calls, not seconds, so the stagger between reels depends on frame rate and only
     * advances while the board is drawn.
     */
    private float timer = 0.0F;
    private boolean leftPending = false;
    private boolean centerPending = false;
    private boolean rightPending = false;

    public ReelBoard() {
        this.leftStrip.setPosition(20.0F, 0.0F);
        this.leftStrip.setScale(0.9F);
        this.addActor(this.leftStrip);
        this.centerStrip.setPosition(195.0F, 0.0F);
        this.centerStrip.setScale(0.9F);
        this.addActor(this.centerStrip);
        this.rightStrip.setPosition(373.0F, 0.0F);
        this.rightStrip.setScale(0.9F);
        this.addActor(this.rightStrip);
    }

    public void setInitialBoard(int[][] initBoard) {
        this.ready = true;
        // Type 0 only builds each strip and leaves it still.
        this.leftStrip.spin(initBoard[0][0], initBoard[0][1], initBoard[0][2], 0);
        this.centerStrip.spin(initBoard[1][0], initBoard[1][1], initBoard[1][2], 0);
        this.rightStrip.spin(initBoard[2][0], initBoard[2][1], initBoard[2][2], 0);
    }


    public void queueResults(int[][] results) {
        this.results = results;
        this.ready = true;
        this.timer = 0.0F;
        this.leftPending = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        ++this.timer;
        if (this.timer > 5.0F && this.leftPending) {
            // Values go in reversed, so results[c][0] ends up as the strip's top row and
            // results[c][2] as its bottom.
            this.leftStrip.spin(results[0][2], results[0][1], results[0][0], 1);
            leftPending = false;
            centerPending = true;
        } else if (this.timer > 10.0F && centerPending) {
            this.centerStrip.spin(results[1][2], results[1][1], results[1][0], 2);
            centerPending = false;
            rightPending = true;
        } else if (this.timer > 15.0F && rightPending) {
            this.rightStrip.spin(results[2][2], results[2][1], results[2][0], 3);
            rightPending = false;
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    public ReelStrip getLeftStrip() {
        return this.leftStrip;
    }

    public ReelStrip getCenterStrip() {
        return this.centerStrip;
    }

    public ReelStrip getRightStrip() {
        return this.rightStrip;
    }
}
