/*
 * A movable group holding a TophuPanel body and a top button image. Its listeners bring it to the
 * front, drag it, and toggle the body on a quick tap of the button. Expanding and collapsing are
 * shown only by scaling the body between 1 and 0.01. The expanded flag, touch time and drag
 * offsets are package state shared with those listeners; TouchFrontListener writes the offsets on
 * touch down before DragPanelListener reads them.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;

public class DraggablePanel extends Group {
    private TophuPanel body;
    private Image topButton;
    private boolean expanded = false;
    public static int startCount = 1;
    /**
     * Press point in panel-local coordinates, written by TouchFrontListener and subtracted in
     * DragPanelListener.drag.
     */
    float dragOffsetX;
    float dragOffsetY;

    /**
     * Evaluated when the field is initialised, before any position is set, so these start at 1390
     * and 750. DragPanelListener overwrites them after each drag step.
     */
    public float restX = getX() + 1390;
    public float restY = getY() + 750;

    /**
     * Milliseconds of the last press on topButton, which TapToggleListener compares against on
     * release to tell a tap from a hold.
     */
    private long lastTouchTime = 0;

    /**
     * Plays a short pulse on the button and flips the expanded flag, which in turn starts the
     * body's scale animation.
     */
    public void pulseAndToggle() {
        topButton.addAction(Actions.sequence(
                Actions.scaleTo(0.9f,0.9f, 0.05f),
                Actions.scaleTo(1.0f,1.0f, 0.05f)));
        setExpanded(!isExpanded());
    }

    /**
     * Both directions use swingOut over 0.5 s. Collapsing shrinks to 0.01, not to zero.
     */
    public void animateScale(boolean expand) {
        if (expand)
            body.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
        else
            body.addAction(Actions.scaleTo(0.01f, 0.01f, 0.5f, Interpolation.swingOut));
    }

    public DraggablePanel(Stage stage) {
        // TouchFrontListener records the press point that DragPanelListener subtracts while
        // dragging.
        addListener(new TouchFrontListener(this));
        addListener(new DragPanelListener(this));

        body = new TophuPanel(this, stage);
        // Pivot for the body's scale animations.
        body.setOrigin(199, 778);
        addActor(body);

        topButton = Assets.newImage("tophu/tophu");
        topButton.addListener(new TapToggleListener(this));
        topButton.setOrigin(Align.center);
        topButton.setPosition(127, 765);

        addActor(topButton);

        // first time only: start shrunk, then expand after a short delay
        if (!GameState.slotOEnabled) {
            // GameState.slotOEnabled is static, so only the first panel built while it is false
            // gets this sequence: instant shrink, a 2 s pause, then ExpandRunnable expands it.
            body.addAction(Actions.sequence(Actions.scaleTo(0.01f, 0.01f), Actions.delay(2f), Actions.run(new ExpandRunnable(this))));
            GameState.slotOEnabled = true;
        }
        // Starts collapsed by clearing the flag and adding the shrink animation.
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Every call adds a scale animation, even when the value does not change.
     */
    public void setExpanded(boolean expand) {
        expanded = expand;
        animateScale(isExpanded());
    }

    public TophuPanel getBody() {
        return body;
    }

    public long getLastTouchTime() {
        return lastTouchTime;
    }

    public void setLastTouchTime(long touchTime) {
        this.lastTouchTime = touchTime;
    }
}
