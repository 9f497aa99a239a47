/*
 * Builds a modal gift-picking screen: a dimmed full-screen backdrop, a framed panel with nine
 * treasure boxes in a 3x3 grid, a remaining-turns label, a countdown and a win banner. The
 * countdown starts at 10, or at 1 when the turbo button is selected. applyReward handles each pick
 * result: it credits the balance, accumulates the banner sum, updates the turns and opens the
 * matching box. close hides the popup, clears the free-game controller's reference to it, resumes
 * auto-rotation and schedules removal. getSlotX and getSlotY give box-based coordinates to
 * callers.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.BalancePanel;

public class GiftPopup extends Group {
    /**
     * Own orthographic camera sized to the virtual resolution with y pointing up, handed to the
     * countdown group.
     */
    public OrthographicCamera camera;
    private TreasureBox slot0;
    private TreasureBox slot1;
    private TreasureBox slot2;
    private TreasureBox slot3;
    private TreasureBox slot4;
    private TreasureBox slot5;
    private TreasureBox slot6;
    private TreasureBox slot7;
    private TreasureBox slot8;
    private Label turnLabel;
    private CountdownLabelGroup spinner;
    private WinBanner rewardPanel;
    /**
     * Remaining picks as last written through setTurns; the first value is the game's level index.
     */
    private int turns;

    public GiftPopup() {
        super();
        this.camera = new OrthographicCamera();
        this.camera.setToOrtho(false, GameConfig.virtualWidth, GameConfig.virtualHeight);
        // Backdrop at 70% opacity covering the whole virtual screen, added first so everything
        // else draws over it.
        Image bg = new Image(Assets.getNinePatch("blackbg"));
        bg.getColor().a = 0.7f;
        bg.setPosition(0f, 0f);
        bg.setZIndex(10);
        bg.setWidth(GameConfig.virtualWidth);
        bg.setHeight(GameConfig.virtualHeight);
        addActor(bg);
        Image back = Assets.newNewImagesNinePatchImage("tamquoc-popup-bg");
        back.setWidth(1151);
        back.setHeight(957);
        back.setPosition(384, 50);
        addActor(back);
        Image header = Assets.newImage("tamquoc/popup-header");
        header.setPosition(735, 954);
        addActor(header);
        Image text = Assets.newImage("tamquoc/open-gift-text");
        text.setPosition(865, 973);
        addActor(text);
        Image closeImg = Assets.newImage("popup/ic-close");
        closeImg.setPosition(1434, 920);
        closeImg.addListener(new GiftCloseListener(this));
        addActor(closeImg);

        Label hint1 = new Label(Assets.getText("slot-text30") + " ", Assets.INSTANCE.skin, "avobold-font", new Color(0xC5B58FFF));
        hint1.setWidth(219);
        hint1.setHeight(28);
        hint1.setPosition(564, 62);
        hint1.setFontScale(0.75f);
        addActor(hint1);
        Label hint2 = new Label(Assets.getText("slot-text31") + " ", Assets.INSTANCE.skin, "avobold-font", new Color(0xC5B58FFF));
        hint2.setWidth(159);
        hint2.setHeight(29);
        hint2.setPosition(1115, 61);
        hint2.setFontScale(0.75f);
        addActor(hint2);

        // Boxes are numbered row by row from the top: 0-2 at y 688, 3-5 at y 417 and 6-8 at y 126,
        // in columns at x 506, 851 and 1172. getSlotX, getSlotY and applyReward rely on this
        // numbering.
        slot0 = new TreasureBox(0);
        slot1 = new TreasureBox(1);
        slot2 = new TreasureBox(2);
        slot3 = new TreasureBox(3);
        slot4 = new TreasureBox(4);
        slot5 = new TreasureBox(5);
        slot6 = new TreasureBox(6);
        slot7 = new TreasureBox(7);
        slot8 = new TreasureBox(8);

        slot0.setPosition(506, 688);
        slot1.setPosition(851, 688);
        slot2.setPosition(1172, 688);
        slot3.setPosition(506, 417);
        slot4.setPosition(851, 417);
        slot5.setPosition(1172, 417);
        slot6.setPosition(506, 126);
        slot7.setPosition(851, 126);
        slot8.setPosition(1172, 126);
        addActor(slot0);
        addActor(slot1);
        addActor(slot2);
        addActor(slot3);
        addActor(slot4);
        addActor(slot5);
        addActor(slot6);
        addActor(slot7);
        addActor(slot8);
        // turnLabel must exist before setTurns runs, because setTurns writes through getTurnLabel.
        turnLabel = new Label("", Assets.INSTANCE.skin, "avobold-font", new Color(0xC5B58FFF));
        setTurns(SlotGameGroup.getInstance().getLevelIndex());
        turnLabel.setWidth(68);
        turnLabel.setHeight(26);
        turnLabel.setFontScale(0.75f);
        turnLabel.setPosition(1282, 61);
        addActor(turnLabel);
        spinner = new CountdownLabelGroup(0, camera, this);
        spinner.setVisible(true);
        spinner.setPosition(792, 66);
        addActor(spinner);
        if (!SlotGameGroup.getInstance().getTurboButton().isSelected()) {
            spinner.restart(10);
        } else {
            spinner.restart(1);
        }
        // Added last so the banner draws above every box.
        rewardPanel = new WinBanner();
        rewardPanel.setPosition(500, 470);
        addActor(rewardPanel);
    }

    /**
     * Maps a box index to its x minus 50. -1 falls through to the centre box 4, and any other
     * unlisted index leaves x at 0, giving -50. Example: index 2 gives 1172 - 50 = 1122.
     */
    public int getSlotX(int i) {
        float x = 0f;
        switch (i) {
            case -1:
            case 4: 
                x = slot4.getX();
                break;
            case 0:
                x = slot0.getX();
                break;
            case 1:
                x = slot1.getX();
                break;
            case 2:
                x = slot2.getX();
                break;
            case 3:
                x = slot3.getX();
                break;
            case 5:
                x = slot5.getX();
                break;
            case 6:
                x = slot6.getX();
                break;
            case 7:
                x = slot7.getX();
                break;
            case 8:
                x = slot8.getX();
                break;
        }
        return (int)x - 50;
    }

    /**
     * Same mapping as getSlotX but adds 50: index 6 gives 126 + 50 = 176, and an unlisted index
     * gives 50.
     */
    public int getSlotY(int i) {
        float y = 0f;
        switch (i) {
            case -1: 
            case 4:
                y = slot4.getY();
                break;
            case 0:
                y = slot0.getY();
                break;
            case 1:
                y = slot1.getY();
                break;
            case 2:
                y = slot2.getY();
                break;
            case 3:
                y = slot3.getY();
                break;
            case 5:
                y = slot5.getY();
                break;
            case 6:
                y = slot6.getY();
                break;
            case 7:
                y = slot7.getY();
                break;
            case 8:
                y = slot8.getY();
                break;
        }
        return (int)y + 50;
    }

    /**
     * Adds the reward both to the player's balance and to the banner's running sum. When turns
     * reaches 0, showWin gets the accumulated sum and the stored value is then reset to 0. The
     * banner then fades in over 2 s, holds 3 s, fades out over 1 s and is removed.
     */
    public void applyReward(int slotIndex, int bonus, int turns, long reward) {
        // The balance is credited first, and the clock label and BalancePanel are refreshed from
        // GameState right away.
        GameState.currentLevel.balance += reward;
        SlotGameGroup.getInstance().getClockLabel().setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
        BalancePanel.refreshBalance();
        // Example: rewards of 100 and then 250, with turns 1 and then 0, leave a stored sum of 100
        // after the first call and show 350 on the second, after which the stored sum returns to
        // 0.
        rewardPanel.setValue(rewardPanel.getValue() + reward);
        if(turns == 0) {
            // Alpha is forced to 0 first so the action sequence fades the banner in from
            // invisible.
            rewardPanel.getColor().a = 0.0f;
            rewardPanel.showWin(true, rewardPanel.getValue());
            rewardPanel.addAction(Actions.sequence(Actions.alpha(1.0f, 2.0f),Actions.delay(3.0f),Actions.parallel(Actions.alpha(0.0f, 1.0f)), Actions.removeActor()));
            rewardPanel.setValue(0L);
        }
        // Runs whether or not turns reached 0, so the label always shows the new count.
        setTurns(turns);
        // Only the box whose index equals slotIndex opens; -1 or any value outside 0-8 opens none,
        // unlike getSlotX and getSlotY, which map -1 to box 4.
        if(slotIndex == 0) slot0.open(bonus);
        if(slotIndex == 1) slot1.open(bonus);
        if(slotIndex == 2) slot2.open(bonus);
        if(slotIndex == 3) slot3.open(bonus);
        if(slotIndex == 4) slot4.open(bonus);
        if(slotIndex == 5) slot5.open(bonus);
        if(slotIndex == 6) slot6.open(bonus);
        if(slotIndex == 7) slot7.open(bonus);
        if(slotIndex == 8) slot8.open(bonus);
    }

    /**
     * Hides the popup immediately; the removeActor action detaches it from its parent only when
     * actions next run.
     */
    public void close() {
        setVisible(false);
        SlotGameGroup.getInstance().getFreeGameController().setExtraPanel((GiftPopup) null);
        SlotGameGroup.getInstance().beginAutoRotate();
        addAction(Actions.removeActor());
    }

    public int getTurns() {
        return turns;
    }

    /**
     * Writes the label before the field; the label text is the number followed by a fixed suffix.
     */
    public void setTurns(int turns) {
        getTurnLabel().setText(turns + " lượt");
        this.turns = turns;
    }

    public Label getTurnLabel() {
        return turnLabel;
    }
}
