package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotTier;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.minipoker.MiniPokerPanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.sailor.SailorScreen;
import pl86.dovo.game.slot.SlotScreen;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

/**
 * Draggable floating button. A tap fans out the mini-game menu, and a countdown label is shown
 * beside it.
 */
public class TaiXiuWidget extends Group {

    /** Initial countdown value in seconds. */
    public int count;
    public Label countLabel;

    /** Drag offset tracking for dragging the widget. */
    float dragOffsetX;
    float dragOffsetY;

    /** Reference to the expanded menu icon that fans out mini-game buttons. */
    private MiniGameMenu toggleIcon;
    private RotatingMinigameIcon bonusButton;

    /** Whether the menu is currently expanded (spread out). */
    boolean expanded;
    Image timeIcon;

    /** Timestamp when the user last pressed the button (for quick-tap detection). */
    private long touchTime;

    /** Whether the count labels are shifted right because the widget is near the left edge. */
    boolean atRightEdge = false;
    /**
     * Stage the mini-game panels are added to.
     */
    private Stage Stage;

    private GameScreen gameStage;

    /** Flag to reset the countdown timer from an external source. */
    public boolean resetRequested = false;

    /** Frame counter between ticks. */
    private int frameCounter = 0;

    /** Number of ticks since the last toggle of {@code flagEnabled}. */
    private int tickCounter = 0;

    /** Number of frames to wait between ticks. */
    private int threshold = 3;

    /** Cached elapsed-time value to detect when a new second has passed. */
    private float lastElapsed = 0.0f;

    /** Flag toggled every 20 ticks. */
    private boolean flagEnabled = true;

    /** Timestamp (seconds) when the countdown started. */
    private long startTime = 0;

    /** Whether a result text is shown in place of the countdown. */
    private boolean waitingForResult = false;

    /** Set while music is off; cleared on the next tick once music is on. */
    private boolean flagShown = false;

    /**
     * parentScene is the stage the mini-game panels are added to. setStage can replace it later.
     */
    public TaiXiuWidget(Stage parentScene, GameScreen gameStage) {
        Stage = parentScene;
        this.gameStage = gameStage;
        // Enable dragging behavior through an input listener
        addListener(new WidgetDragListener(this));
        buildChildren();
    }

    private void buildChildren() {
        // Create the expanded grid menu and re-position it using manual values
        toggleIcon = new MiniGameMenu(this);
        // Menu starts rotated -180 and scaled 0, so it is invisible. toggleOpen rotates it back to
        // 0 and scales it to 1 around origin 419,419.
        toggleIcon.setPosition(-297.0F, -303.0F);
        toggleIcon.setOrigin(419.0F, 419.0F);
        toggleIcon.setRotation(-180.0F);
        toggleIcon.setScale(0.0F);
        addActor(toggleIcon);
        bonusButton = new RotatingMinigameIcon();

        // Tap listener — toggles the menu on quick taps (< 200 ms)
        bonusButton.addListener(new TapToggleListener(this));
        addActor(bonusButton);

        timeIcon = Assets.newImage("taixiu/tx-counttime");
        timeIcon.setPosition(6.0F, 3.0F);
        // Shows count as it is at build time, 0 unless set earlier. updateCountdown replaces the
        // text later.
        countLabel = new Label(count + "", Assets.INSTANCE.skin, "azuki-font", new Color(1930301951));
        countLabel.setWidth(55.0F);
        countLabel.setHeight(32.0F);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(timeIcon.getX() + 10.0F, timeIcon.getY() + 21.0F);
        countLabel.setFontScale(0.9F);
        // Icon and label are created either way, so later text and visibility calls work. They are
        // attached only when event 30 has status 1; a list with fewer than 31 entries throws and
        // leaves them unattached.
        try {
            if (GameState.eventList.size() > 0 && GameState.eventList.get(30).getStatus() == 1) {
                addActor(timeIcon);
                addActor(countLabel);
            }
        } catch (Exception e) {
        }

    }

    /**
     * In every position the label sits 10 px right and 21 px above the icon, e.g. 263 - 253 and
     * -100 - (-121).
     */
    public void toggleOpen() {
        if (expanded) {
            // Close the menu (shrink + rotate back)
            expanded = false;
            toggleIcon.addAction(Actions.parallel(Actions.rotateBy(-180.0F, 0.2F), Actions.scaleTo(0.0F, 0.0F, 0.2F)));
            // On close, labels return to whichever side the drag listener last chose.
            if (atRightEdge) {
                timeIcon.addAction(Actions.moveTo(169.0F, 3.0F, 0.2F));
                countLabel.addAction(Actions.moveTo(179.0F, 24.0F, 0.2F));
            } else {
                timeIcon.addAction(Actions.moveTo(6.0F, 3.0F, 0.2F));
                countLabel.addAction(Actions.moveTo(16.0F, 24.0F, 0.2F));
            }

        } else {
            // Open the menu (expand + rotate)
            expanded = true;
            toggleIcon.addAction(Actions.parallel(Actions.rotateBy(180.0F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
            timeIcon.addAction(Actions.moveTo(253.0F, -121.0F, 0.2F));
            countLabel.addAction(Actions.moveTo(263.0F, -100.0F, 0.2F));
        }
    }

    public void setStage(Stage stage) {
        Stage = stage;
    }

    public void openBaccaratWindow() {
        try {
            // Mark the mini-game dialog as active
            SlotScreen.active = true;
            // Needs Stage set; failures are printed and not rethrown.
            SlotScreen.getInstance().show(Stage);
            Stage.addActor(SlotScreen.getInstance());
            // Request data from the server
            BaseGame.session.send(PacketFactory.buildDragonEggsRequest(10L, 2, 0, ""));
            toFront();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSubPanel() {

        // Unlike the other open methods, this has no try/catch and no active check. Each call
        // re-adds the panel and resends the request.
        TaiXiuPanel.getInstance().open(gameStage, Stage, Stage);
        BaseGame.session.send(PacketFactory.buildTaiXiuRequest(2, 0, 0L, 1, 0L, 0));
        TaiXiuPanel.getInstance().setPosition(-200.0F, 0);
        Stage.addActor(TaiXiuPanel.getInstance());
        TaiXiuPanel.getInstance().toFront();
        TaiXiuPanel.getInstance().setVisible(true);
        TaiXiuPanel.shown = true;
        // Extra reward query only when allowChat is exactly "1".
        if (GameState.allowChat.equals("1")) {
            BaseGame.session.send(PacketFactory.buildChatHistoryRequest(30L));
        }

        toFront();
    }

    public void openSideGame() {
        try {
            // The active flag blocks a second open and a duplicate server request.
            if (!MiniPokerPanel.active) {
                MiniPokerPanel.getInstance().attachStage(Stage);
                Stage.addActor(MiniPokerPanel.getInstance());
                // Mark the panel as open
                MiniPokerPanel.active = true;
                // Request data from the server
                BaseGame.session.send(PacketFactory.buildMiniPokerRequest(1L, 2, 0));
                toFront();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openCoinPanel() {
        // Same guard for the jackpot panel via isActive/setActive.
        if (!JackpotPanel2.getInstance().isActive()) {
            JackpotPanel2.getInstance().setActive(true);
            JackpotPanel2.getInstance().setPopupStage(Stage);
            JackpotPanel2.getInstance().setControlsEnabled(true);
            JackpotPanel2.getInstance().setTier(JackpotTier.GOLD);
            Stage.addActor(JackpotPanel2.getInstance());
            JackpotPanel2.getInstance().toFront();
            BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));
            toFront();
        }

    }

    public void openDiceWindow() {
        try {
            // No guard: every call re-attaches the screen and resends the join request.
            SailorScreen.enabled = true;
            SailorScreen.getInstance().attachToStage(Stage);
            Stage.addActor(SailorScreen.getInstance());
            // Request data from the server
            BaseGame.session.send(PacketFactory.buildSailorRequest(30L, 2, 0, ""));
            toFront();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void act(float delta) {
        // Countdown runs first, so a threshold it changes applies to this frame's tick.
        super.act(delta);
        updateCountdown();
        updateTickCounter();
    }

    /**
     * While music is on, a tick fires every threshold + 1 frames: every 4th frame at 3, every
     * frame at 0. flagEnabled flips every 20 ticks. While music is off, counters freeze and
     * flagShown is set.
     */
    public void updateTickCounter() {
        if (GameState.musicOn) {
            frameCounter++;
            if (frameCounter <= threshold) {
                return;
            }
            frameCounter = 0;
            if (tickCounter == 20) {
                tickCounter = 0;
                flagEnabled = !flagEnabled;
            }
            if (flagShown) {
                flagShown = false;
            }
            tickCounter += 1;
        } else if (!flagShown) {
            flagShown = true;
        }
    }

    /**
     * A reset sets lastElapsed to -1, so the next frame's elapsed 0 counts as a new second and
     * shows the full count.
     */
    public void updateCountdown() {
        if (resetRequested) {
            startTime = TimeUtil.nowSeconds();
            lastElapsed = -1.0f;
            resetRequested = false;
            timeIcon.setVisible(true);
            countLabel.setVisible(true);
            countLabel.setText(count + "");

        } else {
            long elapsed = TimeUtil.secondsSince(startTime);
            // Past the limit, "..." is shown unless a result text is on screen, and ticks slow
            // back to every 4th frame.
            if (elapsed > count) {
                if (!waitingForResult) {
                    // Time is up: show an ellipsis unless a result text is shown
                    countLabel.setText("...");
                }
                threshold = 3;
            } else if (elapsed > lastElapsed) {
                waitingForResult = false;
                int remaining = (int) (count - elapsed);
                if (remaining <= 5) {
                    threshold = 0;
                }
                GameState.bonusLevel = (int) (count - elapsed);
                countLabel.setText(remaining + "");
                lastElapsed = elapsed;
            }
        }
    }

    /**
     * Result 1 shows slot-text17 and any other value shows slot-text18. The text stays until the
     * next counted second or a reset.
     */
    public void showResultText(int result) {
        waitingForResult = true;
        if (result == 1) {
            countLabel.setText(Assets.getText("slot-text17"));
        } else {
            countLabel.setText(Assets.getText("slot-text18"));
        }
    }

    public long getTouchTime() {
        return touchTime;
    }

    public void setTouchTime(long touchTime) {
        this.touchTime = touchTime;
    }

}
