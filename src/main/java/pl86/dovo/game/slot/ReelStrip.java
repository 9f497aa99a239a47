/*
 * Animates one reel column. spin either builds the strip and leaves it still (type 0), or rebuilds
 * it, appends three result symbols and starts scrolling. act then runs the motion every frame,
 * moving each tracked symbol down by the current offset and wrapping any that fall below -170 back
 * above the table. The motion values come from SlotScreen, and the strip spun with type 3 switches
 * SlotScreen to STATE_SHOWRESULT when it stops.
 */
package pl86.dovo.game.slot;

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

public class ReelStrip extends Group {
    /**
     * The three result symbols from the last placeSymbols call: first is the bottom row, third the
     * top. stopReel acts only when all three are set.
     */
    private RotatingLineEffect firstSymbol;
    private RotatingLineEffect secondSymbol;
    private boolean scrolling = false;
    private boolean initialized = false;
    private Table table;
    private ScrollPane scrollPane;
    /**
     * Symbols that act moves each frame; buildStrip rebuilds this list and placeSymbols appends to
     * it.
     */
    private Vector<Actor> items;
    private float scrollOffset;
    private float scrollSpeed;
    /**
     * scrollMax ends acceleration, pauseFrames is the hold length in frames, and scrollMin ends
     * deceleration.
     */
    private int scrollMax;
    private int pauseFrames;
    private int scrollMin;
    private int phase;
    private float elapsed;
    /**
     * Set only for spin type 3; makes the stop report STATE_SHOWRESULT.
     */
    private boolean showResult;
    private RotatingLineEffect thirdSymbol;

    public ReelStrip() {
        this.items = new Vector<>();
        this.scrollOffset = 0.0F;
        this.scrollSpeed = 0.0F;
        this.scrollMax = 0;
        this.pauseFrames = 0;
        this.scrollMin = 0;
        this.phase = 1;
        this.elapsed = 0.0F;
        this.showResult = false;
        this.table = new Table();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (this.scrolling) {
            // Counts frames, so the hold in phase 0 lasts pauseFrames frames whatever the frame
            // time.
            ++this.elapsed;
            // phase 1 speeds the strip up, 0 holds the top speed, -1 slows it down until it stops
            switch (this.phase) {
                case -1:
                    this.scrollOffset -= this.scrollSpeed;
                    if (this.scrollOffset <= (float) this.scrollMin) {
                        this.phase = 0;
                        this.scrolling = false;
                        // ReelBoard gives type 3 only to the right strip, the last to start, so
                        // its stop alone raises the result state.
                        if (this.showResult) {
                            SlotScreen.getInstance().state = SlotState.STATE_SHOWRESULT;
                            SlotScreen.getInstance().resultPending = true;
                        }
                    }
                    break;
                case 0:
                    if (this.elapsed > (float) this.pauseFrames) {
                        this.phase = -1;
                    }
                    break;
                case 1:
                    // With speed 5, offset starting at 10 and max 40, acceleration ends after six
                    // frames at 40; deceleration then lowers it by 5 per frame until it reaches
                    // scrollMin.
                    this.scrollOffset += this.scrollSpeed;
                    if (this.scrollOffset >= (float) this.scrollMax) {
                        this.phase = 0;
                        this.elapsed = 0.0F;
                    }
                    break;
                default:
                    break;
            }

            // The offset works as a per-frame step, so a larger offset moves the column faster;
            // wrapping by the table height keeps the column looping.
            for (Actor actor : this.items) {
                actor.setPosition(actor.getX(), actor.getY() - this.scrollOffset);
                if (actor.getY() < -170.0F) {
                    actor.setPosition(0.0F, this.table.getHeight() + actor.getY());
                }
            }
        }

    }

    public void buildStrip(boolean keepSymbols) {
        // The first call clears old children, fills the table with seven random symbols and wraps
        // it in a fading-in ScrollPane; later calls keep that pane.
        if (!this.initialized) {
            this.initialized = true;

            for (Actor child : this.getChildren()) {
                if (child instanceof RotatingLineEffect) {
                    // Removal is queued as an action, so these children leave on the next act
                    // rather than during this loop over getChildren.
                    child.addAction(Actions.removeActor(child));
                }

                if (child instanceof Table) {
                    child.addAction(Actions.removeActor(child));
                }

                if (child instanceof ScrollPane) {
                    child.addAction(Actions.removeActor(child));
                }
            }

            if (this.table != null) {
                this.table.clearActions();
                this.table.clearChildren();
            }

            int[] symbols = this.pickSymbols();

            for (int symbol : symbols) {
                RotatingLineEffect symbolImage = this.createSymbol(symbol);
                if (symbolImage != null) {
                    this.items.add(symbolImage);
                    this.table.add(symbolImage);
                    this.table.row();
                }
            }

            Table content = new Table();
            // Top alignment, so the strip hangs from the top of the pane.
            content.add(this.table).align(Align.top);
            this.scrollPane = new ScrollPane(content);
            this.scrollPane.setWidth(271.0F);
            this.scrollPane.setHeight(600.0F);
            this.scrollPane.setTouchable(Touchable.disabled);
            this.scrollPane.setVisible(true);
            this.scrollPane.layout();
            // layout runs before this so the pane has computed its sizes when setScrollPercentY is
            // applied; alpha starts at 0 and the action fades the pane in over half a second.
            this.scrollPane.getColor().a = 0.0F;
            this.scrollPane.setScrollPercentY(0.25F);
            this.scrollPane.addAction(Actions.alpha(1.0F, 0.5F));
            this.addActor(this.scrollPane);
        } else {
            // Later calls drop the first three table rows and keep the rest; placeSymbols then
            // appends three, so seven rows become four and then seven again.
            this.items.clear();
            SnapshotArray<Actor> children = this.table.getChildren();

            for (int count = 0; count < children.size; ++count) {
                if (count > 2) {
                    this.items.add(children.get(count));
                }
            }

            // reset also clears the table's defaults and alignment before the kept symbols are
            // re-added in order.
            this.table.reset();

            for (Actor actor : this.items) {
                this.table.add(actor);
                this.table.row();
            }
        }
    }

    public void spin(int content1, int content2, int content3, int type) {
        // Type 0 builds the strip and leaves it still; any other type rebuilds it, places the
        // three values and starts phase 1.
        if (type == (float) 0) {
            this.buildStrip(false);
        } else {
            this.buildStrip(true);
            this.placeSymbols(content1, content2, content3);
        }

        if (type == (float) 0) {
            this.scrolling = false;
        } else {
            // Fast auto play takes its five motion values from the fast set of SlotScreen.instance.
            // Otherwise the normal set is used.
            if (SlotScreen.getInstance().getRightPanel().isFastAuto()) {
                this.scrollOffset = SlotScreen.instance.itemWidth;
                this.scrollMax = SlotScreen.instance.spriteWidth;
                this.pauseFrames = SlotScreen.instance.rows;
                this.scrollSpeed = SlotScreen.instance.speed;
                this.scrollMin = SlotScreen.instance.offsetY;
            } else {
                this.scrollOffset = SlotScreen.instance.startY;
                this.scrollMax = SlotScreen.instance.colGap;
                this.pauseFrames = SlotScreen.instance.rowGap;
                this.scrollSpeed = SlotScreen.instance.columns;
                this.scrollMin = SlotScreen.instance.offsetX;
            }

            this.phase = 1;
            this.scrolling = true;
        }

        // ReelBoard passes 1, 2 and 3 for left, centre and right, so only the right strip reports
        // the result.
        if (type == 3) {
            this.showResult = true;
        } else {
            this.showResult = false;
        }

    }

    /**
     * Clears actions on every direct child but the scroll pane, whose fade runs on, and removes
     * loose symbol effects. content3 becomes the top row and content1 the bottom; all three are added to
     * items so they scroll.
     */
    private void placeSymbols(int content1, int content2, int content3) {
        for (Actor child : this.getChildren()) {
            if (child != this.scrollPane) {
                child.clearActions();
            }
            if (child instanceof RotatingLineEffect) {
                child.addAction(Actions.removeActor(child));
            }
        }

        this.firstSymbol = this.createSymbol(content1);
        this.secondSymbol = this.createSymbol(content2);
        this.thirdSymbol = this.createSymbol(content3);
        this.table.add(this.thirdSymbol);
        this.table.row();
        this.table.add(this.secondSymbol);
        this.table.row();
        this.table.add(this.firstSymbol);
        this.items.add(this.firstSymbol);
        this.items.add(this.secondSymbol);
        this.items.add(this.thirdSymbol);
    }

    public RotatingLineEffect createSymbol(int i) {
        // Loads the image named by the symbol number; the RotatingLineEffect keeps that number
        // too.
        Image content = Assets.newImage("trungrong/item-" + i);
        return new RotatingLineEffect(content, 140, 202, i);
    }

    public int[] pickSymbols() {
        int[] result = new int[7];
        // Takes the first seven of 25 values, each from 0 to 5, so filler symbols never show 6 or
        // 7.
        ArrayList<Integer> indices = this.randomIndexes();

        for (int i = 0; i < 7; ++i) {
            result[i] = indices.get(i);
        }

        return result;
    }

    public ArrayList<Integer> randomIndexes() {
        ArrayList<Integer> result = new ArrayList<>();
        Random r = new Random();

        for (int i = 0; i < 25; ++i) {
            result.add(r.nextInt(6));
        }

        return result;
    }

    public void stopReel(int column) {
        if (this.firstSymbol != null && this.secondSymbol != null && this.thirdSymbol != null) {
            // Columns count from the top: 0 triggers the top symbol and 2 the bottom; other values
            // do nothing.
            if (column == 0) {
                this.thirdSymbol.startEffect();
            } else if (column == 1) {
                this.secondSymbol.startEffect();
            } else if (column == 2) {
                this.firstSymbol.startEffect();
            }

        }
    }
}
