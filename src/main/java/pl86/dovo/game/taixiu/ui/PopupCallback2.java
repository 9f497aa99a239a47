/*
 * Builds a betting control group with two input rows over the same strip: a row of fixed-amount
 * buttons, and a digit keypad with Clear. setQuickMode shows one row and hides the other. Every
 * control gets a listener holding a reference to this group. Amount1KListener calls addAmount,
 * while the digit listeners append to the selected side's bet through the taiXiuPanel field. The
 * mode toggle, cancel image and confirm image sit below the rows, and the constructor leaves the
 * group in amount-button mode.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class PopupCallback2 extends Group {

    public static long pendingAmount = 0;

    /**
     * This is the initial fast-selected state handed to choiceBackground at the end of the
     * constructor. setQuickMode neither reads nor changes it.
     */
    public boolean quickModeOn = true;
    /**
     * Taken from TaiXiuPanel.getInstance() when this group is created. The listeners read it
     * through panel.taiXiuPanel to reach taiBet, xiuBet and selectedSide.
     */
    TaiXiuPanel taiXiuPanel = TaiXiuPanel.getInstance();
    /**
     * Field initializers run before the constructor body, so this button already exists when the
     * constructor positions it first.
     */
    LabeledButton btnAmount1K = new LabeledButton
            ("1K", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
    LabeledButton btnAmount5K;
    LabeledButton btnAmount10K;
    LabeledButton btnAmount50K;
    LabeledButton btnAmount100K;
    LabeledButton btnAmount500K;
    LabeledButton btnAmount1M;
    LabeledButton btnAmount10M;
    LabeledButton btnAmountAll;

    //    Numbers:
    LabeledButton btnDigit1;
    LabeledButton btnDigit2;
    LabeledButton btnDigit3;
    LabeledButton btnDigit4;
    LabeledButton btnDigit5;
    LabeledButton btnDigit6;
    LabeledButton btnDigit7;
    LabeledButton btnDigit8;
    LabeledButton btnDigit9;
    LabeledButton btnDigit0;
    LabeledButton btnDigit000;
    LabeledButton btnClear;

    /**
     * A two-faced toggle whose active flag setQuickMode sets to the opposite of its argument.
     */
    private NumberButton quickSelect;

    Image cancelImage;
    Image confirmImage;

    /**
     * It is added as the final child, so scene2d draws it above every button and hit-tests it
     * first wherever they overlap.
     */
    ChoiceBackground choiceBackground;

    /**
     * Order matters here: create and wire the controls, position the keypad, fix the mode with
     * setQuickMode(false), add the children, and only then create choiceBackground. Until that
     * last step, choiceBackground is still null.
     */
    public PopupCallback2() {
//        Amount buttons

        btnAmount1K.setPosition(0, 140);
        btnAmount1K.addListener(new Amount1KListener(this));

        btnAmount5K = new LabeledButton
                ("5K", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        // The amount row sits at y 140, with x rising by about 123 per button, from 0 for 1K to
        // 987 for ALL.
        btnAmount5K.setPosition(122, 140);
        btnAmount5K.addListener(new Bet5000Listener(this));

        btnAmount10K = new LabeledButton
                ("10K", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmount10K.setPosition(245, 140);
        btnAmount10K.addListener(new Bet10000Listener(this));
        btnAmount50K = new LabeledButton
                ("50K", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmount50K.setPosition(369, 140);
        btnAmount50K.addListener(new Bet50000Listener(this));
        btnAmount100K = new LabeledButton
                ("100K", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmount100K.setPosition(493, 140);
        btnAmount100K.addListener(new Bet100000Listener(this));
        btnAmount500K = new LabeledButton
                ("500K", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmount500K.setPosition(616, 140);
        btnAmount500K.addListener(new Bet500000Listener(this));
        btnAmount1M = new LabeledButton
                ("1M", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmount1M.setPosition(740, 140);
        btnAmount1M.addListener(new Bet1000000Listener(this));
        btnAmount10M = new LabeledButton
                ("10M", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmount10M.setPosition(863, 140);
        btnAmount10M.addListener(new Bet10000000Listener(this));
        btnAmountAll = new LabeledButton
                ("ALL", "db-tx-number", 90, "azuki-font", 0.8f, 0x322356ff, 0f);
        btnAmountAll.setPosition(987, 140);
        btnAmountAll.addListener(new BetMaxListener(this));


//        Digit keypad buttons
        btnDigit1 = new LabeledButton
                ("1", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        // Keypad buttons are not positioned here; all their coordinates are set together further
        // down.
        btnDigit1.addListener(new Digit1Listener(this));

        btnDigit2 = new LabeledButton
                ("2", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit2.addListener(new Digit2Listener(this));

        btnDigit3 = new LabeledButton
                ("3", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit3.addListener(new Digit3Listener(this));

        btnDigit4 = new LabeledButton
                ("4", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit4.addListener(new Digit4Listener(this));

        btnDigit5 = new LabeledButton
                ("5", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit5.addListener(new Digit5Listener(this));

        btnDigit6 = new LabeledButton
                ("6", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit6.addListener(new Digit6Listener(this));

        btnDigit7 = new LabeledButton
                ("7", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit7.addListener(new Digit7Listener(this));

        btnDigit8 = new LabeledButton
                ("8", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit8.addListener(new Digit8BetListener(this));

        btnDigit9 = new LabeledButton
                ("9", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit9.addListener(new Digit9BetListener(this));

        btnDigit0 = new LabeledButton
                ("0", "taixiu-btn-banphim", 90, "azuki-font", 1f, 0x322356ff, 0f);
        btnDigit0.addListener(new Digit0BetListener(this));

        btnDigit000 = new LabeledButton
                ("000", "taixiu-btn-banphim", 90, "azuki-font", 0.85f, 0x322356ff, 0f);
        btnDigit000.addListener(new Bet000Listener(this));

        btnClear = new LabeledButton
                ("Xóa", "taixiu-btn-banphim", 90, "azuki-font", 0.9f, 0x322356ff, 0);
        btnClear.addListener(new ClearBetListener(this));
        // Clear takes the slot after 000 in the keypad row, at 941 + 98 = 1039 and y 151.
        btnClear.setPosition(1039, 151);

        quickSelect = new NumberButton(
                new LabeledButton
                        ("Chọn nhanh", "new_images/taixiu/chonso-tx",
                                210, "azuki-font", 0.85f, 0xffffffff, 0, 0),
                new LabeledButton
                        ("Chọn số", "new_images/taixiu/chonso-tx",
                                210, "azuki-font", 0.85f, 0xffffffff, 0, 0),
                true
        );
        quickSelect.addListener(new ToggleBetModeListener(this));
        // Placed on the same baseline, y 18, as the cancel image.
        quickSelect.setPosition(98, 18);

        cancelImage = Assets.newImage("taixiu/huy-tx");
        cancelImage.addListener(new UndoBetListener(this));
        cancelImage.setPosition(749, 18);
        confirmImage = Assets.newImage("taixiu/cuoc-tx");
        // A centred origin makes any scale or rotation applied to the confirm image pivot on its
        // middle.
        confirmImage.setOrigin(Align.center);
        confirmImage.addListener(new ConfirmBetListener(this));
        confirmImage.setPosition(369, 0);

        // Keypad keys are 98 apart on y 151: key 1 is at -39, key 0 at 843 and 000 at 941. This
        // row overlaps the amount row at y 140.
        btnDigit1.setPosition(-39, 151);
        btnDigit2.setPosition(59, 151);
        btnDigit3.setPosition(157, 151);
        btnDigit4.setPosition(255, 151);
        btnDigit5.setPosition(353, 151);
        btnDigit6.setPosition(451, 151);
        btnDigit7.setPosition(549, 151);
        btnDigit8.setPosition(647, 151);
        btnDigit9.setPosition(745, 151);
        btnDigit0.setPosition(843, 151);
        btnDigit000.setPosition(941, 151);

        // This runs before any child is added. The group therefore starts with the amount row
        // visible and quickSelect active, while the keypad and Clear are hidden.
        setQuickMode(false);
        // Children draw in insertion order, so confirmImage, added first, lies beneath everything
        // added after it.
        addActor(confirmImage);
        addActor(btnAmount1K);
        addActor(btnAmount5K);
        addActor(btnAmount10K);
        addActor(btnAmount50K);
        addActor(quickSelect);
        addActor(cancelImage);

        addActor(btnAmount100K);
        addActor(btnAmount500K);
        addActor(btnAmount1M);
        addActor(btnAmount10M);
        addActor(btnAmountAll);
        addActor(btnClear);

        addActor(btnDigit0);
        addActor(btnDigit1);
        addActor(btnDigit2);
        addActor(btnDigit3);
        addActor(btnDigit4);
        addActor(btnDigit5);
        addActor(btnDigit6);
        addActor(btnDigit7);
        addActor(btnDigit8);
        addActor(btnDigit9);
        addActor(btnDigit000);

        choiceBackground = new ChoiceBackground();
        // An x of -39 lines the background's left edge up with btnDigit1.
        choiceBackground.setPosition(-39, 0);
        choiceBackground.setFastSelected(quickModeOn);
        addActor(choiceBackground);
    }

    /**
     * Only the background changes here; every button keeps its current visibility.
     */
    public void setOptionsHidden(boolean hidden) {
        choiceBackground.setVisible(!hidden);
    }

    /**
     * The two rows overlap, so the flag moves them in opposite directions. With quick true, the
     * ten digits, 000 and Clear are shown and the nine amount buttons are hidden. With quick false
     * the reverse happens and quickSelect is set active.
     */
    public void setQuickMode(boolean quick) {
        btnAmount1K.setVisible(!quick);
        btnAmount5K.setVisible(!quick);
        btnAmount10K.setVisible(!quick);
        btnAmount50K.setVisible(!quick);
        btnAmount100K.setVisible(!quick);
        btnAmount100K.setVisible(!quick);
        btnAmount500K.setVisible(!quick);
        btnAmount1M.setVisible(!quick);
        btnAmount10M.setVisible(!quick);
        btnAmountAll.setVisible(!quick);
        btnClear.setVisible(quick);
        quickSelect.setActive(!quick);

        btnDigit0.setVisible(quick);
        btnDigit1.setVisible(quick);
        btnDigit2.setVisible(quick);
        btnDigit3.setVisible(quick);
        btnDigit4.setVisible(quick);
        btnDigit5.setVisible(quick);
        btnDigit6.setVisible(quick);
        btnDigit7.setVisible(quick);
        btnDigit8.setVisible(quick);
        btnDigit9.setVisible(quick);
        btnDigit000.setVisible(quick);
    }

    public void addAmount(long amount) { // amount of change
        // Tai is tested first, so if both bets report selected, only taiBet changes. If neither
        // does, nothing happens.
        if (taiXiuPanel.taiBet.isSelected()) {
            // An amount equal to the balance replaces the bet instead of adding to it. With a
            // balance of 200,000 and a 50,000 bet, passing 200,000 sets the bet to 200,000, not
            // 250,000.
            if (amount == GameState.currentLevel.balance)
                taiXiuPanel.taiBet.setAmount(GameState.currentLevel.balance);
            else taiXiuPanel.taiBet.setAmount(taiXiuPanel.taiBet.getAmount() + amount);

        } else if (taiXiuPanel.xiuBet.isSelected()) {
            // The same rule applies to xiu. Any other amount is added, so 1,000 on a 50,000 bet
            // gives 51,000.
            if (amount == GameState.currentLevel.balance)
                taiXiuPanel.xiuBet.setAmount(GameState.currentLevel.balance);
            else taiXiuPanel.xiuBet.setAmount(taiXiuPanel.xiuBet.getAmount() + amount);
        }
    }

}
