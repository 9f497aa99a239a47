/*
 * Lays out four bet boxes, each a LabeledButton followed by a caption image, and turns the current
 * bet choice into a stake. Callers select a choice with setSelectedIndex using the codes 20, 21 or
 * 22, and supply the amounts as strings through setAmount1Text to setAmount3Text.
 * getSelectedAmount parses the string that matches the current code. The text drawn on the boxes
 * is set separately by setAmounts, so the shown text and the parsed amount only agree if the
 * caller sets both.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;

public class BetPanel extends Group {
    private LabeledButton betBox1;
    private LabeledButton betBox2;
    private LabeledButton betBox3;
    private LabeledButton betBox4;
    /**
     * Selection code: 20 reads amount1Text, 21 reads amount2Text and 22 reads amount3Text;
     * resetSelectedIndex puts it back to 20.
     */
    private int selectedIndex = 20;
    private String amount1Text;
    private String amount2Text;
    private String amount3Text;

    /**
     * Creates no boxes, so setAmounts needs a panel built with the boolean constructor.
     */
    public BetPanel() {}

    public BetPanel(boolean withContent) {
        // The boxes share y 0 and sit at x 118, 600, 1061 and 1552, each with its caption image
        // added just after it.
        betBox1 = new LabeledButton(
                "0", "thienlong/bet-bg", "azuki-font", 249, 1,
                0xecf8e4ff, 0);
        betBox1.setPosition(118, 0);
        addActor(betBox1);

        Image num1text = Assets.newImage("thienlong/nguyen-text");
        num1text.setPosition(167, 62);
        addActor(num1text);

        betBox2 = new LabeledButton(
                "0", "thienlong/bet-bg", "azuki-font", 249, 1,
                0xecf8e4ff, 0);
        betBox2.setPosition(600, 0);
        addActor(betBox2);

        Image num2text = Assets.newImage("thienlong/doandu-text");
        num2text.setPosition(643, 58);
        addActor(num2text);

        betBox3 = new LabeledButton(
                "0", "thienlong/bet-bg", "azuki-font", 249, 1,
                0xecf8e4ff, 0);
        betBox3.setPosition(1061, 0);
        addActor(betBox3);

        Image num3text = Assets.newImage("thienlong/hutruc-text");
        num3text.setPosition(1108, 63);
        addActor(num3text);

        betBox4 = new LabeledButton(
                "0", "thienlong/bet-bg", "azuki-font", 249, 1,
                0xecf8e4ff, 0);
        betBox4.setPosition(1552, 0);
        addActor(betBox4);

        Image num4text = Assets.newImage("thienlong/kieuphong-text");
        num4text.setPosition(1575, 62);
        addActor(num4text);
    }

    public int getSelectedAmount() {
        // Fallback stake, returned for any code other than 20 to 22, or when parsing fails before
        // the assignment. For example, code 21 with amount2Text "500" gives 500, while "abc" or
        // null makes parseInt throw, the trace is printed and 100 is returned.
        int amount = 100;

        try {
            if (selectedIndex == 20) {
                amount = Integer.parseInt(amount1Text);
            } else if (selectedIndex == 21) {
                amount = Integer.parseInt(amount2Text);
            } else if (selectedIndex == 22) {
                amount = Integer.parseInt(amount3Text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return amount;
    }

    public void setAmounts(String amount1, String amount2, String amount3) {
        // The three amounts go to the second, third and fourth boxes, so betBox1 keeps the "0" it
        // was built with.
        betBox2.setText(amount1);
        betBox3.setText(amount2);
        betBox4.setText(amount3);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void resetSelectedIndex() {
        selectedIndex = 20;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setAmount1Text(String amount1Text) {
        this.amount1Text = amount1Text;
    }

    public void setAmount2Text(String amount2Text) {
        this.amount2Text = amount2Text;
    }

    public void setAmount3Text(String amount3Text) {
        this.amount3Text = amount3Text;
    }
}
