/*
 * One reel column of the slot: a scroll pane holds a column of symbol actors, and act() shifts
 * them down each frame while the reel is scrolling. spin either only refills the column (mode 0)
 * or appends the three final symbols and starts a three-phase motion. The offsets and speeds for
 * that motion come from the screen's shared tracker, and the turbo toggle chooses between the fast
 * and slow sets. populate builds the column on its first call and trims it on later calls.
 * stopReel plays the animation of one of the three final symbols.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import pl86.dovo.game.Assets;

public class ReelColumn extends Group {
    /**
     * Motion is counted in frames, not delta: timer grows by one per call and offset changes by
     * step per frame. Phase 1 raises offset to targetOffset, phase 0 waits until timer passes
     * delayFrames, and phase -1 lowers offset to stopOffset, where scrolling ends. For example,
     * with offset 5, step 2 and target 15, phase 1 lasts five frames (7, 9, 11, 13, 15).
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (scrolling) {
            timer++;
            switch (phase) {
                case 1: {
                    // run faster
                    offset += step;
                    if (offset >= targetOffset) {
                        phase = 0;
                        timer = 0;
                    }
                    break;
                }
                case 0: {
                    // hold until the delay has passed
                    if (timer > delayFrames) {
                        phase = -1;
                    }
                    break;
                }
                case -1: {
                    // return slowly
                    offset -= step;
                    if (offset <= stopOffset) {
                        phase = 0;
                        scrolling = false;
                        // Only a reel spun with mode 3 reports the result, so the screen moves to
                        // the result state once, when that reel stops.
                        if(stopAfter) {
                            SailorScreen.getInstance().state = SlotState.STATE_SHOWRESULT;
                            SailorScreen.getInstance().resultPending = true;
                            
                        }
                    }
                    break;
                }
            }
            // Every row drops by the current offset each frame, so offset works as a speed. A row
            // that falls below -170 wraps to the top by adding the table height, which keeps the
            // column looping.
            for (Actor a : rows) {
                a.setPosition(a.getX(), a.getY() - offset);
                if (a.getY() < -170) {
                    a.setPosition(0, reelTable.getHeight() + a.getY());
                }
            }
        }
    }

    private ScrollPane scrollPane;
    private boolean scrolling = false;
    private boolean initialized = false;
    private Table reelTable = new Table();
    private Vector<Actor> rows = new Vector<Actor>();
    /**
     * Per-frame downward shift applied to every row. spin seeds it from the tracker, and the
     * phases raise or lower it.
     */
    private float offset = 0;
    private float step = 0;
    private int targetOffset = 0;
    private int delayFrames = 0;
    private int stopOffset = 0;
    // phase 1 = spin faster
    // phase 0 = pause
    // phase -1 = slow down
    private int phase = 1;
    private float timer = 0;
    private DragonBallEffect upperItem;
    private DragonBallEffect middleItem;
    private DragonBallEffect lowerItem;
    private boolean stopAfter = false;

    /**
     * The first call queues removal of old effects, tables and panes, fills the table with seven
     * random symbols and wraps it in a non-touchable scroll pane that fades in. Removal is queued
     * as actions so the child list is not changed while it is being iterated.
     */
    @SuppressWarnings("deprecation")
    public void populate(boolean random) {
        if (!initialized) {
            initialized = true;
            SnapshotArray<Actor> children = this.getChildren();
            for (Actor a : children) {
                if(a instanceof DragonBallEffect) {
                    a.addAction(Actions.removeActor(a));
                }
                if (a instanceof Table) {
                    a.addAction(Actions.removeActor(a));
                }
                if (a instanceof ScrollPane) {
                    a.addAction(Actions.removeActor(a));
                }
            }
            if (reelTable != null) {
                reelTable.clearActions();
                reelTable.clearChildren();
            }
            int[] pattern = pickSymbols();
            for (int i = 0, len = pattern.length; i < len; i++) {
                DragonBallEffect item = createItem(pattern[i]);
                if (item != null) {
                    rows.add(item);
                    reelTable.add(item);
                    reelTable.row();
                }
            }
            Table internal = new Table();
            internal.add(reelTable).align(Align.top);
            scrollPane = new ScrollPane(internal);
            scrollPane.setWidth(271);
            scrollPane.setHeight(600);
            scrollPane.setTouchable(Touchable.disabled);
            scrollPane.setVisible(true);
            scrollPane.layout();
            scrollPane.getColor().a = 0;
            // Starts the pane a quarter of the way down its content; together with the alpha of 0
            // set above, the column fades in over half a second.
            scrollPane.setScrollPercentY(0.25f);
            scrollPane.addAction(Actions.alpha(1, 0.5f));
            addActor(scrollPane);
        } else {
            // Later calls keep the table's children from index 3 onward. After setItems has
            // appended three symbols, a table of 10 rows shrinks back to 7. reset empties the
            // table, and the kept actors are then re-added in their order.
            rows.clear();
            SnapshotArray<Actor> children = reelTable.getChildren();
            for (int i = 0; i < children.size; i++) {
                if (i > 2) {
                    rows.add(children.get(i));
                }
            }
            reelTable.reset();
            for (Actor a : rows) {
                reelTable.add(a);
                reelTable.row();
            }
        }
    }

    /**
     * Mode 0 only fills the reel; any other mode sets the final symbols and
     * spins. Mode 3 shows the result once this reel has stopped.
     * 
     * @param up
     *            symbol index of the upper item
     * @param mid
     *            symbol index of the middle item
     * @param low
     *            symbol index of the lower item
     * @param mode
     *            spin mode
     */
    public void spin(int up, int mid, int low, int mode) {
        if (mode == 0f) {
            populate(false);
        } else {
            populate(true);
            setItems(up, mid, low);
        }
        // Mode 0 leaves the refilled column standing still.
        if (mode == 0f) {
            scrolling = false;
        } else {
            // The fast parameter set is used while the turbo button is on, the slow set
            // otherwise.
            if (SailorScreen.getInstance().getSideMenu().isEnabled()) {
                offset = SailorScreen.sharedTracker.valueH;
                targetOffset = SailorScreen.sharedTracker.valueJ;
                delayFrames = SailorScreen.sharedTracker.valueI;
                step = SailorScreen.sharedTracker.valueK;
                stopOffset = SailorScreen.sharedTracker.valueG;
            } else {
                offset = SailorScreen.sharedTracker.valueB;
                targetOffset = SailorScreen.sharedTracker.valueD;
                delayFrames = SailorScreen.sharedTracker.valueC;
                step = SailorScreen.sharedTracker.valueE;
                stopOffset = SailorScreen.sharedTracker.valueF;
            }

            // Restarting at phase 1 discards any motion left over from a previous spin.
            phase = 1;
            scrolling = true;
        }
        // stopAfter is recomputed on every spin, so only the latest mode decides whether stopping
        // reports the result.
        if (mode == 3) {
            stopAfter = true;
        } else {
            stopAfter = false;
        }
    }

    /**
     * Queues removal of effects that are direct children of this group, then appends the three
     * final symbols to the bottom of the table. They are added in the order lower, middle, upper,
     * so the upper item ends up in the last row. rows receives them in the opposite order; act
     * moves all rows the same way, so that order only affects iteration.
     */
    private void setItems(int up, int mid, int low) {
        SnapshotArray<Actor> children = getChildren();
        for (Actor a : children) {
            // Clears actions on every child except the current scroll pane, which may still be fading in.
            if (a != scrollPane) {
                a.clearActions();
            }
            if(a instanceof DragonBallEffect) {
                a.addAction(Actions.removeActor(a));
            }
        }
        upperItem = createItem(up);
        middleItem = createItem(mid);
        lowerItem = createItem(low);
        
            reelTable.add(lowerItem);
            reelTable.row();
            reelTable.add(middleItem);
            reelTable.row();
            reelTable.add(upperItem);
            rows.add(upperItem);
            rows.add(middleItem);
            rows.add(lowerItem);
    }

    /**
     * Builds a symbol actor from the image named by the index; the other constructor arguments are
     * passed as given.
     */
    public DragonBallEffect createItem(int index) {
        Image im = Assets.newImage("sailor/item" + index);
        return new DragonBallEffect( im, 
                140, 202, index);
    }

    /**
     *
     * @return seven random symbol indexes in range 0-5 (inclusive)
     */
    public int[] pickSymbols() {
        // Copies the first seven values of a fresh 25-entry random strip.
        int[] target = new int[7];
        ArrayList<Integer> strip = randomStrip();
        for (int k = 0; k < 7; k++) {
            target[k] = strip.get(k).intValue();
        }
        return target;
    }

    /**
     * Each entry comes from nextInt(6), so values lie in 0-5. A new Random is created on every
     * call.
     */
    public ArrayList<Integer> randomStrip() {
        ArrayList<Integer> strip = new ArrayList<Integer>();
        Random rand = new Random();
        int len = 25;
        for (int i = 0; i < len; i++) {
            strip.add(rand.nextInt(6));
        }
        return strip;
    }

    /**
     * idx is a payline row index: 0 plays the lower item, 1 the middle item and 2 the upper item.
     * Any other value, including -1 from resolveWinners for a non-winning cell, does nothing, and
     * so does any call before setItems has created all three items.
     */
    public void stopReel(int idx) {
        if (upperItem != null && middleItem != null && lowerItem != null) {
            if (idx == 0) {
                lowerItem.play();
            } else if (idx == 1) {
                middleItem.play();
            } else if (idx == 2) {
                upperItem.play();
            }
        }
    }
}
