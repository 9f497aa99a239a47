/*
 * Singleton carousel that shows three jackpot coffers (gold, silver, bronze) side by side in a
 * scroll pane, one at a time. The position is kept as scrollStep 0 to 2 and mapped to scroll
 * percent step/2. Each step change made here or by CarouselFlingListener calls awardForPosition,
 * which tells the JackpotPercentBar singleton which tier is shown. A forever action runs
 * AutoScrollTask every five seconds and bounces between the ends. Flings, ResumeAutoScroll and
 * setLocked gate that motion, and TierClickListener opens the detail panel on the stage given by
 * attachToStage.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;

public class JackpotCarousel  extends Group {
    private static JackpotCarousel instance;
    private Table table;
    ScrollPane scroll;
    private JackpotCoffer goldPanel;
    private JackpotCoffer silverPanel;
    private JackpotCoffer bronzePanel;
    /**
     * Stage that TierClickListener adds the detail panel to. It stays null until attachToStage is
     * called.
     */
    Stage stage;
    private boolean locked;
    /**
     * Index of the shown coffer: 0 gold, 1 silver, 2 bronze, matching the table's column order.
     */
    int scrollStep = 0;
    /**
     * +1 moves toward bronze and -1 back toward gold. It is flipped at the ends.
     */
    int scrollDirection = 1;
    /**
     * A fling clears it and ResumeAutoScroll sets it back eight seconds later.
     */
    boolean autoScrolling = true;

    public static JackpotCarousel getInstance(){
        if(instance == null){
            instance = new JackpotCarousel();
        }
        return instance;
    }

    /**
     * Only exact 0, 0.5 and 1 pick a tier. Any other percent, such as a value left by dragging the
     * pane, leaves the bar's tier unchanged.
     */
    final void awardForPosition(float position) {
        if (position == 0F) {
            JackpotPercentBar.getInstance().setTier(JackpotTier.GOLD);
        } else if (position == 0.5F) {
            JackpotPercentBar.getInstance().setTier(JackpotTier.SILVER);
        } else if (position == 1F) {
            JackpotPercentBar.getInstance().setTier(JackpotTier.BRONZE);
        }
    }

    /**
     * Moves one step in scrollDirection. At an end it only flips the direction, so that tick makes
     * no move. For example, at step 2 with direction 1 one tick sets the direction to -1 and the
     * next tick goes to step 1.
     */
    final void advanceScroll() {
        if (!locked && autoScrolling) {
            if (scrollDirection == 1) {
                if (scrollStep < 2) {
                    scrollStep++;
                    scroll.setScrollPercentX(scrollStep / 2f);
                } else {
                    scrollDirection = -1;
                }
            } else {
                if (scrollStep > 0) {
                    scrollStep--;
                    scroll.setScrollPercentX(scrollStep / 2f);
                } else {
                    scrollDirection = 1;
                }
            }
            awardForPosition(scroll.getScrollPercentX());
        }
    }

    public JackpotCarousel() {
        buildLayout();
        addListener(new CarouselFlingListener(this));
        // Fires for as long as the actor acts; whether anything moves is decided by
        // advanceScroll's locked and autoScrolling checks.
        addAction(Actions.forever(Actions.sequence(Actions.delay(5.0F), Actions.run(new AutoScrollTask(this)))));
        addListener(new TierClickListener(this));
    }

    private void buildLayout() {
        table = new Table();
        goldPanel = new JackpotCoffer(JackpotTier.GOLD);
        silverPanel = new JackpotCoffer(JackpotTier.SILVER);
        bronzePanel = new JackpotCoffer(JackpotTier.BRONZE);
        // Each cell is 418 wide plus 22 left padding (440) and 466 high plus 14 bottom padding
        // (480), the same as the pane, so one coffer fills the view.
        table.add(goldPanel).width(418).height(466).padLeft(22).padBottom(14);
        table.add(silverPanel).width(418).height(466).padLeft(22).padBottom(14);
        table.add(bronzePanel).width(418).height(466).padLeft(22).padBottom(14);
        scroll = new ScrollPane(table);
        scroll.setWidth(440);
        scroll.setHeight(480);
        addActor(scroll);
        // Added after the scroll pane so it draws on top, at the same 440 by 480 size.
        Image frame = Assets.newMiniPatchImage("tranferent");
        frame.setWidth(440);
        frame.setHeight(480);
        addActor(frame);
    }

    /**
     * Expects at least three '|'-separated integers in bronze, silver, gold order. For example,
     * "10|20|30" sets bronze 10, silver 20 and gold 30. Fewer parts or non-numeric text throw.
     */
    public void setAmounts(String amounts) {
        String[] s = amounts.split("\\|");
        this.goldPanel.setTargetAmount(Long.parseLong(s[2]));
        this.silverPanel.setTargetAmount(Long.parseLong(s[1]));
        this.bronzePanel.setTargetAmount(Long.parseLong(s[0]));
    }

    /**
     * Removes the carousel from its parent at once and clears the singleton, so the next
     * getInstance builds a fresh one with step 0.
     */
    public static void dismiss() {
        if(instance != null)
            instance.remove();
        instance = null;
    }

    public void attachToStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * While locked, only auto-scrolling stops; flings and setScrollPosition still move the
     * carousel.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * The values 0, 0.5 and 1 also sync scrollStep and pick a tier. Any other value moves the pane
     * but leaves scrollStep as it was and picks no tier.
     */
    public void setScrollPosition(float position) {
        if (position == 0F) {
            scrollStep = 0;
        } else if (position == 0.5F) {
            scrollStep = 1;
        } else if (position == 1F) {
            scrollStep = 2;
        }
        scroll.setScrollPercentX(position);
        awardForPosition(position);
    }

}
