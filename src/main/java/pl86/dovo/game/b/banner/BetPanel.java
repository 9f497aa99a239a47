/*
 * Builds a bet-size selector: three NumberButton sections sit side by side, and a fourth button,
 * display, is moved over whichever section is chosen and shows that section's amount. Clicking a
 * section goes through its Section*Listener to selectOption. That method moves display, copies the
 * section's label text onto it, records the choice as 14, 15 or 16, sends a request built from
 * that value through BaseGame.session and switches auto-spin off. The amount setters only store
 * strings; refreshLabels pushes them to the labels, and getAmount parses the one for the current
 * choice. A second constructor builds a separate row of four labeled slots that setLabels fills.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class BetPanel extends Group {

    // Selected bet option: 14, 15 or 16
    private int selected = 15;
    /**
     * Amount text for sections one to three, kept as strings so it can go straight onto labels and
     * be parsed by getAmount. Changing these fields shows nothing until refreshLabels runs.
     */
    private String amountOne = "";
    private String amountTwo = "";
    private String amountThree = "";
    /**
     * The three selectable sections, placed at x 0, 210 and 420.
     */
    private NumberButton sectionOne;
    private NumberButton sectionTwo;
    private NumberButton sectionThree;
    /**
     * Overlay button placed at the same x as the chosen section; refreshLabels finds the chosen
     * amount by reading its x.
     */
    private NumberButton display;
    /**
     * The four slots exist only in a panel built with the boolean constructor and stay null in one
     * built with the no-argument constructor.
     */
    private LabeledButton slotOne;
    private LabeledButton slotTwo;
    private LabeledButton slotThree;
    private LabeledButton slotFour;

    public BetPanel() {
        // Each section wraps two LabeledButtons with the same background, width, font and scale
        // that differ only in text colour. Their text starts from the matching amount field.
        sectionOne = new NumberButton(new LabeledButton(amountOne,
                "dragonball/db-bgmoney",
                233,
                "avobold-font",
                1,
                0xd88b16ff,
                0),
                new LabeledButton(amountOne,
                        "dragonball/db-bgmoney",
                        233,
                        "avobold-font",
                        1,
                        0xfcb64cff,
                        0),
                true);
        // The listener calls selectOption(1); sections two and three pass 2 and 3.
        sectionOne.addListener(new SectionOneListener(this));


        sectionTwo = new NumberButton(new LabeledButton(amountTwo,
                "dragonball/db-bgmoney",
                233,
                "avobold-font",
                1,
                0xd88b16ff,
                0),
                new LabeledButton(amountTwo,
                        "dragonball/db-bgmoney",
                        233,
                        "avobold-font",
                        1,
                        0xfcb64cff,
                        0),
                true);
        sectionTwo.addListener(new SectionTwoListener(this));

        sectionThree = new NumberButton(new LabeledButton(amountThree,
                "dragonball/db-bgmoney",
                233,
                "avobold-font",
                1,
                0xd88b16ff,
                0),
                new LabeledButton(amountThree,
                        "dragonball/db-bgmoney",
                        233,
                        "avobold-font",
                        1,
                        0xfcb64cff,
                        0),
                true);
        sectionThree.addListener(new SectionThreeListener(this));

        // display uses the same two-colour pair as the sections and starts with sectionTwo's
        // amount text.
        display = new NumberButton(new LabeledButton(amountTwo,
                "dragonball/db-bgmoney",
                233,
                "avobold-font",
                1,
                0xd88b16ff,
                0),
                new LabeledButton(amountTwo,
                        "dragonball/db-bgmoney",
                        233,
                        "avobold-font",
                        1,
                        0xfcb64cff,
                        0),
                true);
        // All four buttons start active, so no section looks different before a choice is made.
        sectionThree.setActive(true);
        sectionOne.setActive(true);
        sectionTwo.setActive(true);
        display.setActive(true);

        sectionOne.setPosition(0, 0);
        sectionTwo.setPosition(210, 0);
        sectionThree.setPosition(420, 0);

        // display starts over sectionTwo at x 210, matching the default selected value of 15.
        display.setPosition(210, 0);

        // display is added last so it is drawn above the section it covers.
        addActor(sectionOne);
        addActor(sectionThree);
        addActor(sectionTwo);
        addActor(display);
    }

    public BetPanel(boolean isTamQuoc) {
        // Slots are placed at x 67, 556, 1057 and 1559, and each starts with the text "0". A
        // caption image is placed near the top of each slot.
        slotOne = new LabeledButton("0",
                "tamquoc/bet-bg",
                "thanhpho-font",
                270,
                1.2f,
                0xecf8e4ff,
                0);
        slotOne.setPosition(67,0);
        addActor(slotOne);

        Image text1 = Assets.newImage("tamquoc/dieuthuyen-text");
        text1.setPosition(76, 49);
        addActor(text1);

        slotTwo = new LabeledButton("0",
                "tamquoc/bet-bg",
                "thanhpho-font",
                270,
                1.2f,
                0xecf8e4ff,
                0);
        slotTwo.setPosition(556,0);
        addActor(slotTwo);

        Image text2 = Assets.newImage("tamquoc/lubo-text");
        text2.setPosition(623, 48);
        addActor(text2);

        slotThree = new LabeledButton("0",
                "tamquoc/bet-bg",
                "thanhpho-font",
                270,
                1.2f,
                0xecf8e4ff,
                0);
        slotThree.setPosition(1057,0);
        addActor(slotThree);

        Image text3 = Assets.newImage("tamquoc/khongminh-text");
        text3.setPosition(1070, 49);
        addActor(text3);

        slotFour = new LabeledButton("0",
                "tamquoc/bet-bg",
                "thanhpho-font",
                270,
                1.2f,
                0xecf8e4ff,
                0);
        slotFour.setPosition(1559,0);
        addActor(slotFour);

        Image text4 = Assets.newImage("tamquoc/quanvu-text");
        text4.setPosition(1607, 49);
        addActor(text4);
    }

    /**
     * Option 1, 2 or 3 chooses a section and records selected as 14, 15 or 16. Any other value
     * does nothing. Every case moves display over the chosen section, copies that section's text
     * onto both of display's labels and sends buildTamQuocRequest(selected value, 2, 0, ""). Each
     * case also sets the auto-spin button to not pending and disabled.
     */
    public void selectOption(int option) {
        switch (option) {
            case 1:


                SlotGameGroup.getInstance().getAutoSpinButton().setPending(false);
                SlotGameGroup.getInstance().getAutoSpinButton().setEnabled(false);

                sectionOne.setActive(true);
                sectionThree.setActive(true);
                sectionTwo.setActive(true);

                display.setPosition(0, 0);
                // The chosen section's secondary label text is used for both of display's labels,
                // so display shows only that one string.
                display.getSecondary().getLabel().setText(sectionOne.getSecondary().getLabel().getText());
                display.getPrimary().getLabel().setText(sectionOne.getSecondary().getLabel().getText());

                selected = 14;
                // For example, clicking sectionOne sends a request whose first argument is 14, the
                // same value getSelected then returns.
                BaseGame.session.send(PacketFactory.buildTamQuocRequest(14, 2, 0, ""));
                break;

            case 2:

                sectionTwo.setActive(true);
                sectionThree.setActive(true);
                sectionOne.setActive(true);

                display.setPosition(210, 0);
                display.getSecondary().getLabel().setText(sectionTwo.getSecondary().getLabel().getText());
                display.getPrimary().getLabel().setText(sectionTwo.getSecondary().getLabel().getText());
                selected = 15;
                BaseGame.session.send(PacketFactory.buildTamQuocRequest(15, 2, 0, ""));

                SlotGameGroup.getInstance().getAutoSpinButton().setPending(false);
                SlotGameGroup.getInstance().getAutoSpinButton().setEnabled(false);

                break;

            case 3:

                sectionThree.setActive(true);
                sectionOne.setActive(true);
                sectionTwo.setActive(true);

                display.setPosition(420, 0);
                display.getSecondary().getLabel().setText(sectionThree.getSecondary().getLabel().getText());
                display.getPrimary().getLabel().setText(sectionThree.getSecondary().getLabel().getText());

                // Here the request goes out before selected is updated; the value sent is the
                // literal 16 either way.
                BaseGame.session.send(PacketFactory.buildTamQuocRequest(16, 2, 0, ""));
                selected = 16;

                SlotGameGroup.getInstance().getAutoSpinButton().setPending(false);
                SlotGameGroup.getInstance().getAutoSpinButton().setEnabled(false);

                break;
        }
    }

    /**
     * The three arguments go to slotTwo, slotThree and slotFour in that order, and slotOne keeps
     * its text. This can only be called on a panel from the boolean constructor, because only that
     * constructor creates the slots.
     */
    public void setLabels(String one, String two, String three) {
        slotTwo.setText(one);
        slotThree.setText(two);
        slotFour.setText(three);
    }

    /**
     * Copies the stored amount strings onto both labels of each section. display then gets the
     * amount of the section whose x it currently sits at. Call this after the amount setters, or
     * the screen keeps the old text.
     */
    public void refreshLabels() {
        sectionOne.getSecondary().getLabel().setText(amountOne);
        sectionOne.getPrimary().getLabel().setText(amountOne);

        sectionTwo.getSecondary().getLabel().setText(amountTwo);
        sectionTwo.getPrimary().getLabel().setText(amountTwo);

        sectionThree.getSecondary().getLabel().setText(amountThree);
        sectionThree.getPrimary().getLabel().setText(amountThree);

        // The exact float comparisons work because display is only ever placed at the literal x
        // values 0, 210 or 420. For example, after setAmountTwo("500") and refreshLabels, a
        // display at x 210 shows "500". At any other x, display is left unchanged.
        if (display.getX() == 0) {
            display.getSecondary().getLabel().setText(amountOne);
            display.getPrimary().getLabel().setText(amountOne);
        } else if (display.getX() == 210) {
            display.getSecondary().getLabel().setText(amountTwo);
            display.getPrimary().getLabel().setText(amountTwo);
        } else if (display.getX() == 420) {
            display.getSecondary().getLabel().setText(amountThree);
            display.getPrimary().getLabel().setText(amountThree);
        }
    }

    /**
     * Turns all four buttons active or inactive. Touchable.disabled also stops input reaching
     * them, so the section listeners cannot fire until the panel is enabled again.
     */
    public void setEnabled(boolean b) {
        if (b) {
            sectionOne.setActive(true);
            sectionTwo.setActive(true);
            sectionThree.setActive(true);
            display.setActive(true);

            sectionOne.setTouchable(Touchable.enabled);
            sectionTwo.setTouchable(Touchable.enabled);
            sectionThree.setTouchable(Touchable.enabled);
            display.setTouchable(Touchable.enabled);
        } else {
            sectionOne.setActive(false);
            sectionTwo.setActive(false);
            sectionThree.setActive(false);
            display.setActive(false);

            sectionOne.setTouchable(Touchable.disabled);
            sectionTwo.setTouchable(Touchable.disabled);
            sectionThree.setTouchable(Touchable.disabled);
            display.setTouchable(Touchable.disabled);
        }
    }

    /**
     * 14, 15 or 16 after selectOption or reset, or whatever setSelected last stored.
     */
    public int getSelected() {
        return selected;
    }

    /**
     * Each amount setter only stores the string. refreshLabels puts it on screen, and getAmount
     * parses it.
     */
    public void setAmountOne(String amountOne) {
        this.amountOne = amountOne;
    }

    public void setAmountTwo(String amountTwo) {
        this.amountTwo = amountTwo;
    }

    public void setAmountThree(String amountThree) {
        this.amountThree = amountThree;
    }

    /**
     * Makes only sectionTwo active and sets selected back to the default 15. display is not moved
     * and no request is sent.
     */
    public void reset() {
        sectionThree.setActive(false);
        sectionOne.setActive(false);
        sectionTwo.setActive(true);

        selected = 15;
    }

    /**
     * Parses the amount string for the current choice: 14 reads amountOne, 15 reads amountTwo and
     * 16 reads amountThree. For example, with selected 16 and amountThree "250" the result is 250.
     * If selected is any other value, or the chosen text is not a valid integer, the parse never
     * assigns. The stack trace is printed and 100 is returned.
     */
    public int getAmount() {
        int amount = 100;
        try {
            if (selected == 14) {
                amount = Integer.parseInt(amountOne);
            } else if (selected == 15) {
                amount = Integer.parseInt(amountTwo);
            } else if (selected == 16) {
                amount = Integer.parseInt(amountThree);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return amount;
    }

    /**
     * Stores the value without moving display or sending a request. getAmount returns 100 for
     * values other than 14, 15 or 16.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
