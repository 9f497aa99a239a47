/*
 * Holds three bet buttons and a marker that shows which one is chosen. The choice is kept as mode
 * 30, 31 or 32, which the three bet listeners set as they move the marker. Amounts arrive as
 * strings through the setters and reach the labels only when updateLabels runs. getSelectedAmount
 * turns the current mode's string into an int. markerMoved, set by moveMarkerLeft and cleared by
 * the bet listeners, decides whether PlayClickListener sends a spin to the server.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class BetPanel extends Group {

    // Bet modes 30, 31 and 32 belong to the first, second and third button
    int mode = 30;
    /**
     * Until a setter supplies digits, parsing these strings fails, so updateLabels and
     * getSelectedAmount end up in their catch blocks.
     */
    private String amount1 = "";
    private String amount2 = "";
    private String amount3 = "";
    public boolean markerMoved = false;
    NumberButton button1 = new NumberButton(new LabeledButton(amount1, "new_images/sailor/btn-cuocdisable", 233, "azuki-font", 1, 255, 0), new LabeledButton(amount1, "new_images/sailor/btn-cuoc", 233, "azuki-font", 1, 255, 0), true);
    NumberButton button2;
    NumberButton button3;

    SailorBanner marker;

    public BetPanel() {
        button1.addListener(new BetFirstListener(this));

        button2 = new NumberButton(new LabeledButton(amount2, "new_images/sailor/btn-cuocdisable", 233, "azuki-font", 1, 255, 0), new LabeledButton(amount2, "new_images/sailor/btn-cuoc", 233, "azuki-font", 1, 255, 0), true);
        button2.addListener(new BetSecondListener(this));

        button3 = new NumberButton(new LabeledButton(amount3, "new_images/sailor/btn-cuocdisable", 233, "azuki-font", 1, 255, 0), new LabeledButton(amount3, "new_images/sailor/btn-cuoc", 233, "azuki-font", 1, 255, 0), true);
        button3.addListener(new BetThirdListener(this));

        marker = new SailorBanner();

        button3.setActive(true);
        button1.setActive(true);
        button2.setActive(true);
        // These x positions, 710, 908 and 1107, are the same ones the three bet listeners move the
        // marker to, so the marker lines up with the chosen button.
        button1.setPosition(710, 52);
        button2.setPosition(908, 52);
        button3.setPosition(1107, 52);

        marker.setPosition(710, 52);


        addActor(button1);
        addActor(button3);
        addActor(button2);
        addActor(marker);
    }

    /**
     * Moves the marker to x 569, left of the first button, with width 116 instead of 176, and sets
     * markerMoved so that PlayClickListener runs the next spin locally.
     */
    public void moveMarkerLeft() {
        marker.setPosition(569, 52);
        marker.setScrollWidth(116);
        markerMoved = true;
    }

    /**
     * All six labels are set inside one try. If amount1 fails to parse, no label changes; if
     * amount2 fails, the second and third buttons keep their old text.
     */
    public void updateLabels() {
        try {
            button1.getSecondary().getLabel().setText(FormatUtil.formatCompact(Integer.parseInt(amount1), 0));
            button1.getPrimary().getLabel().setText(FormatUtil.formatCompact(Integer.parseInt(amount1), 0));
            button2.getSecondary().getLabel().setText(FormatUtil.formatCompact(Integer.parseInt(amount2), 0));
            button2.getPrimary().getLabel().setText(FormatUtil.formatCompact(Integer.parseInt(amount2), 0));
            button3.getSecondary().getLabel().setText(FormatUtil.formatCompact(Integer.parseInt(amount3), 0));
            button3.getPrimary().getLabel().setText(FormatUtil.formatCompact(Integer.parseInt(amount3), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setButtonsEnabled(boolean enabled) {
        if (enabled) {

            button1.setActive(true);
            button2.setActive(true);
            button3.setActive(true);
            button1.setTouchable(Touchable.enabled);
            button2.setTouchable(Touchable.enabled);
            button3.setTouchable(Touchable.enabled);

        } else {
            button1.setActive(false);
            button2.setActive(false);
            button3.setActive(false);
            button1.setTouchable(Touchable.disabled);
            button2.setTouchable(Touchable.disabled);
            button3.setTouchable(Touchable.disabled);
        }
    }

    public int getMode() {
        return mode;
    }

	public void setAmount1(String amount1) {
		this.amount1 = amount1;
	}

	public void setAmount2(String amount2) {
		this.amount2 = amount2;
	}

	public void setAmount3(String amount3) {
		this.amount3 = amount3;
	}

	/**
	 * Returns to mode 30 with only button1 active, and leaves the marker and markerMoved as they
	 * are.
	 */
	public void resetMode() {
		button3.setActive(false);
        button1.setActive(true);
        button2.setActive(false);
        mode = 30;

	}

	/**
	 * Gives 100 when mode is outside 30 to 32 or when the matching string fails to parse. For
	 * example, mode 31 with amount2 "500" returns 500.
	 */
	public int getSelectedAmount() {
		int amount = 100;
		try {
	        if(mode == 30)
	        {
	        	amount = Integer.parseInt(amount1);
	        }
	        else if(mode == 31)
	        {
	        	amount = Integer.parseInt(amount2);
	        }
	        else if(mode == 32)
	        {
	        	amount = Integer.parseInt(amount3);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return amount;
	}

}
