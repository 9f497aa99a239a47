/*
 * Builds a line-selection panel of twenty numbered toggle buttons, plus labels for the selected
 * count, the bet per line and the total bet. Upright buttons sit on the left edge at x 0, and
 * buttons with backgrounds turned 180 degrees sit on the right edge at x 1329. Every button, the
 * count label and a transparent hit area each get a click listener that asks the SlotGameGroup
 * singleton to start a free round. updateTotals reads each button's selected flag and the shared
 * bet control, then pushes the product into the reel symbols and the labels, so the labels reflect
 * changes only once it is called.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ChoiceBoard extends Group {
    /**
     * Holds the buttons in value order, so index i is the button numbered i + 1; getButtons
     * returns this live list itself, not a copy.
     */
    private ArrayList<ChoiceButton> buttons = new ArrayList<>();
    private ChoiceButton button1 = new ChoiceButton(1, true);
    private ChoiceButton button2 = new ChoiceButton(2,true);
    private ChoiceButton button3 = new ChoiceButton(3,true);
    private ChoiceButton button4 = new ChoiceButton(4,true);
    private ChoiceButton button5 = new ChoiceButton(5,true);
    private ChoiceButton button6 = new ChoiceButton(6,false);
    private ChoiceButton button7 = new ChoiceButton(7,false);
    private ChoiceButton button8 = new ChoiceButton(8,false);
    private ChoiceButton button9 = new ChoiceButton(9,false);
    private ChoiceButton button10 = new ChoiceButton(10,true);
    private ChoiceButton button11 = new ChoiceButton(11,true);
    private ChoiceButton button12 = new ChoiceButton(12,false);
    private ChoiceButton button13 = new ChoiceButton(13,false);
    private ChoiceButton button14 = new ChoiceButton(14,false);
    private ChoiceButton button15 = new ChoiceButton(15,false);
    private ChoiceButton button16 = new ChoiceButton(16,true);
    private ChoiceButton button17 = new ChoiceButton(17,true);
    private ChoiceButton button18 = new ChoiceButton(18,false);
    private ChoiceButton button19 = new ChoiceButton(19,false);
    private ChoiceButton button20 = new ChoiceButton(20,true);
    private Label countLabel;
    private Label amountLabel;
    private Label rateLabel;

    public ChoiceBoard() {

        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        buttons.add(button6);
        buttons.add(button7);
        buttons.add(button8);
        buttons.add(button9);
        buttons.add(button10);
        buttons.add(button11);
        buttons.add(button12);
        buttons.add(button13);
        buttons.add(button14);
        buttons.add(button15);
        buttons.add(button16);
        buttons.add(button17);
        buttons.add(button18);
        buttons.add(button19);
        buttons.add(button20);
        // Vertical positions are not in value order: on the left edge button 5 is lowest at y 0
        // and button 4 highest at y 518, on the right edge button 15 is lowest at y 26 and button
        // 14 highest at y 534.
        button1.setPosition(0, 248);
        button2.setPosition(0, 468);
        button3.setPosition(0, 49);
        button4.setPosition(0, 518);
        button5.setPosition(0, 0);
        button6.setPosition(1329, 310);
        button7.setPosition(1329, 251);
        button8.setPosition(1329, 123);
        button9.setPosition(1329, 435);
        button10.setPosition(0, 299);
        button11.setPosition(0, 200);
        button12.setPosition(1329, 486);
        button13.setPosition(1329, 75);
        button14.setPosition(1329, 534);
        button15.setPosition(1329, 26);
        button16.setPosition(0, 376);
        button17.setPosition(0, 100);
        button18.setPosition(1329, 385);
        button19.setPosition(1329, 194);
        button20.setPosition(0, 422);

        // Each button gets its own listener instance bound to this board, and adding them here
        // makes them drawn and hit-tested in list order.
        for(ChoiceButton btn: buttons) {
            btn.addListener(new ChoiceBoardListener(this));
            addActor(btn);
        }
        // Starts at "20" because every button begins selected; updateTotals overwrites it with the
        // real count.
        countLabel = new  Label("20", Assets.INSTANCE.skin, "azuki-font", new Color(0xE0E0E0FF));
        countLabel.addListener(new ChoiceTotalListener(this));
        countLabel.setFontScale(0.7f);
        countLabel.setWidth(193);
        countLabel.setHeight(64);
        countLabel.setAlignment(Align.right);
        countLabel.setPosition(100, -178);
        // A transparent nine-patch sized 209 by 64 that acts only as an invisible click area for
        // ChoiceResultListener.
        Image back = Assets.newNewImagesNinePatchImage("transparent");
        back.setWidth(209);
        back.setHeight(64);
        back.addListener(new ChoiceResultListener(this));
        back.setPosition(468, 5);
        addActor(back);

        // Shows the total bet as grouped digits and stays at "0" until updateTotals runs.
        amountLabel = new  Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFFA6FF));
        amountLabel.setWidth(180);
        amountLabel.setHeight(37);
        amountLabel.setFontScale(0.7f);
        amountLabel.setAlignment(Align.right);
        amountLabel.setPosition(363, -96);
        // Shows the bet amount per line, also set only by updateTotals.
        rateLabel = new  Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(0xE0E0E0FF));
        rateLabel.setFontScale(0.7f);
        rateLabel.setWidth(219);
        rateLabel.setHeight(64);
        rateLabel.setAlignment(Align.right);
        rateLabel.setPosition(322, -178);
        addActor(countLabel);
        addActor(amountLabel);
        addActor(rateLabel);
    }

    public ArrayList<ChoiceButton> getButtons() {
        return buttons;
    }

    /**
     * Counts the selected buttons, then multiplies the bet amount by that count. Example: with 15
     * buttons selected and a bet amount of 1000, countLabel shows 15, a total of 15000 goes to the
     * reel symbols and appears grouped in amountLabel, and rateLabel shows 1000. With no button
     * selected, the total is 0.
     */
    public void updateTotals() {
        int count = 0;
        for(ChoiceButton btn: buttons) {
            count = btn.isSelected() ? count + 1 : count;
        }
        countLabel.setText("" + count);
        long value = SlotGameGroup.getInstance().getBetControl().getAmount() * count;
        SlotGameGroup.getInstance().getReelSymbols().setTotalBet(value);
        amountLabel.setText(FormatUtil.formatGrouped(value));
        rateLabel.setText("" + SlotGameGroup.getInstance().getBetControl().getAmount());
    }

    /**
     * A numbered button whose only state is the selected flag; it starts selected and changes only
     * through setSelected.
     */
    public class ChoiceButton extends Group {
        private Label label;
        private boolean selected = true;
        private int value;

        public ChoiceButton(int value, boolean up) {
            this.value = value;
            Image bg = Assets.newImage("tamquoc/line-button-bg");
            addActor(bg);
            label = new Label("" + value, Assets.INSTANCE.skin, "avobold-font", new Color(0xFFD9BFFF));
            label.setWidth(58);
            label.setHeight(44);
            label.setAlignment(Align.center);
            label.setFontScale(0.8f);
            addActor(label);

            // Downward buttons rotate the background about its centre and offset the label by (4,
            // -2) instead of (-4, 2).
            if (!up) {
                bg.setOrigin(Align.center);
                bg.setRotation(180f);
                label.setPosition(4, -2);
            }else label.setPosition(-4, 2);
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only the flag and the label colour (dimmed when deselected); the board totals
         * follow only when updateTotals runs.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
            if(selected) label.setColor(new Color(0xFFD9BFFF));
            else label.setColor(new Color(0x00000080));
        }

        public int getValue() {
            return value;
        }
    }

}
