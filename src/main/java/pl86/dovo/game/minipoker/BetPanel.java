/*
 * Builds a row of three bet buttons and tracks which one is selected, each bet's amount, whether
 * amounts are shown tripled, and a payout value taken from the selected bet. Bet amounts arrive as
 * strings through the three setters, which store both the text and the parsed long. Later code
 * checks that the text is non-empty before it uses the number. The bet listeners in this package
 * write selectedIndex and payout straight into the package-private fields. setTripled relabels all
 * three buttons and recomputes payout for the current selection.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class BetPanel extends Group {

    /**
     * Parsed bet amounts. They stay 0 until the matching setter runs, so the labels built in the
     * constructor show the grouped form of 0.
     */
    long firstBet;
    long secondBet;
    long thirdBet;
    NumberButton firstButton;
    NumberButton secondButton;
    NumberButton thirdButton;
    /**
     * The active button as a 1-based index, 1 to 3, as written by reset and by the three bet
     * listeners.
     */
    int selectedIndex = 1;
    boolean tripled;

    /**
     * The raw bet strings. An empty string means the amount was never set, and payout updates for
     * that bet are skipped.
     */
    String firstBetText="";
    String secondBetText="";
    String thirdBetText="";

    private long payout = 0L;
    public BetPanel() {
        // Each NumberButton pairs an inactive and an active LabeledButton of the same width and
        // text, so changing the active state swaps only the background.
        firstButton =new NumberButton(
            new LabeledButton("minipoker-bet-inactive-bg",122f, 59f, FormatUtil.formatGrouped(firstBet),
                122f, "azuki-font", 0.70f, -1250561, 0),
            new LabeledButton("minipoker-bet-active-bg", 122f, 59f,  FormatUtil.formatGrouped(firstBet),
                122f, "azuki-font", 0.70f, -1250561, 0),
            true
        );
        firstButton.setOrigin(Align.center);
        firstButton.addListener(new FirstBetListener(this));
        secondButton =new NumberButton(
            new LabeledButton("minipoker-bet-inactive-bg",129f, 59f, FormatUtil.formatGrouped(secondBet),
                129f, "azuki-font", 0.70f, -1250561, 0),
            new LabeledButton("minipoker-bet-active-bg", 129f, 59f,  FormatUtil.formatGrouped(secondBet),
                129f, "azuki-font", 0.70f, -1250561, 0),
            true
        );
        secondButton.setOrigin(Align.center);
        secondButton.addListener(new SecondBetListener(this));
        thirdButton =new NumberButton(
            new LabeledButton("minipoker-bet-inactive-bg",142f, 59f, FormatUtil.formatGrouped(thirdBet),
                142f, "azuki-font", 0.70f, -1250561, 0),
            new LabeledButton("minipoker-bet-active-bg", 142f, 59f,  FormatUtil.formatGrouped(thirdBet),
                142f, "azuki-font", 0.70f, -1250561, 0),
            true
        );
        thirdButton.setOrigin(Align.center);
        thirdButton.addListener(new ThirdBetListener(this));

        if (!secondBetText.equals(""))
            setPayout(Long.parseLong(secondBetText));
        // The first button starts active to match the initial selectedIndex of 1.
        thirdButton.setActive(false);
        firstButton.setActive(true);
        secondButton.setActive(false);
        firstButton.setPosition(0f, 0f);
        secondButton.setPosition(129f, 0f);
        thirdButton.setPosition(266f, 0f);
        addActor(firstButton);
        addActor(secondButton);
        addActor(thirdButton);
    }

    /**
     * Returns the selection to the first bet, the same start state the constructor sets; payout
     * keeps whatever value it last had.
     */
    public void reset() {
        thirdButton.setActive(false);
        firstButton.setActive(true);
        secondButton.setActive(false);
        selectedIndex = 1;
    }

    /**
     * Relabels every button with its amount, times 3 when tripled, then sets payout from the
     * selected bet by the same rule. For example, with secondBet 500 selected and tripled true,
     * payout becomes 1500. If the selected bet's text is still empty, payout is not changed.
     */
    public void setTripled(boolean tripled) {
        this.tripled = tripled;
        if (tripled) {
            firstButton.setTexture(FormatUtil.formatGrouped(firstBet*3));
            secondButton.setTexture(FormatUtil.formatGrouped(secondBet*3));
            thirdButton.setTexture(FormatUtil.formatGrouped(thirdBet*3));
        } else {
            firstButton.setTexture(FormatUtil.formatGrouped(firstBet));
            secondButton.setTexture(FormatUtil.formatGrouped(secondBet));
            thirdButton.setTexture(FormatUtil.formatGrouped(thirdBet));
        }
        if (getSelectedIndex() == 1) {
            if (!firstBetText.equals(""))
                setPayout(tripled ? firstBet * 3 : firstBet);
        } else if (getSelectedIndex() == 2) {
            if (!secondBetText.equals(""))
                setPayout(tripled ? secondBet * 3 : secondBet);
        } else if (getSelectedIndex() == 3) {
            if (!thirdBetText.equals(""))
                setPayout(tripled ? thirdBet * 3 : thirdBet);
        }
    }

    /**
     * Only the group's alpha changes, to 1.0 for true and 0.4 for false. Scene2d passes this alpha
     * down to the children when they draw.
     */
    public void setDimmed(boolean normal) {
        if(normal) {
            getColor().a = 1.0f;
        } else {
            getColor().a = 0.4f;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The setters do not relabel the buttons; new amounts appear after the next setTripled call.
     * The text is assigned before parsing, so text that Long.parseLong rejects stays stored while
     * the exception propagates.
     */
    public void setFirstBet(String firstBet) {
        this.firstBetText = firstBet;
        this.firstBet = Long.parseLong(this.firstBetText);
    }

    public void setSecondBet(String secondBet) {
        this.secondBetText = secondBet;
        this.secondBet = Long.parseLong(this.secondBetText);
    }

    public void setThirdBet(String thirdBet) {
        this.thirdBetText = thirdBet;
        this.thirdBet = Long.parseLong(this.thirdBetText);
    }

    public long getPayout() {
        return payout;
    }

    /**
     * Payout is only stored here; nothing else in this class reacts to the change.
     */
    public void setPayout(long payout) {
        this.payout = payout;
    }
}
