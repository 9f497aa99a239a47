/*
 * Shows a number either as a plain label or as two NumberWheel digits, chosen by
 * TaiXiuPanel.currentState. setValue updates both views, picks the visible one, rolls the wheels
 * to the new digits and, for small values during STATE_DATCUA, flies the wheels in from
 * off-screen. Each call of tick advances a counter that, for values of 10 or less, periodically
 * drives the history panel's spin and lit fade.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class NumberDisplay extends Group {

    private int rollInterval = 2;

    private int tickCount = 0;

    private boolean toggled = false;

    private int value = 0;
    private Table digitTable;
    private Label valueLabel;
    private NumberWheel tensDigit;
    private NumberWheel onesDigit;

    public NumberDisplay(int value) {
        this.value = value;
        this.digitTable = new Table();
        this.valueLabel = new Label(this.value + "", Assets.INSTANCE.skin, "azuki-font", new Color(-1));
        this.valueLabel.setWidth(67.0f);
        this.valueLabel.setHeight(54.0f);
        this.valueLabel.setAlignment(Align.center);
        this.valueLabel.setPosition(70.0f, -140.0f);
        this.valueLabel.setVisible(false);
        addActor(this.valueLabel);

        this.tensDigit = new NumberWheel();
        this.tensDigit.setOrigin(-30.0f, -30.0f);
        this.tensDigit.setPosition(0.0f, -50.0f);
        this.tensDigit.setTouchable(Touchable.disabled);
        this.digitTable.addActor(this.tensDigit);

        this.onesDigit = new NumberWheel();
        this.onesDigit.setOrigin(-30.0f, -30.0f);
        this.onesDigit.setPosition(80.0f, -50.0f);
        this.onesDigit.setTouchable(Touchable.disabled);
        this.digitTable.addActor(this.onesDigit);

        this.digitTable.layout();
        addActor(this.digitTable);
    }

    public void reset() {
    }

    public void setValue(int value) {
        this.value = value;
        this.valueLabel.setText(value + "");
        this.toggled = false;
        updateVisibility();
        showDigits(value);

        // The wheels jump to 15x scale, far off-screen and transparent, then return over 0.2s to
        // scale 1, full alpha and the spots the constructor gave them, (0, -50) and (80, -50), so
        // these targets must change with those positions.
        if (this.value <= 5 && TaiXiuPanel.currentState == GameState.STATE_DATCUA) {
            this.tensDigit.addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(15.0f, 15.0f), Actions.scaleTo(1.0f, 1.0f, 0.2f)),
                    Actions.sequence(Actions.moveTo(-1750.0f, -1800.0f), Actions.moveTo(0.0f, -50.0f, 0.2f)),
                    Actions.sequence(Actions.alpha(0.0f), Actions.sequence(Actions.alpha(1.0f, 0.2f)))));
            this.onesDigit.addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(15.0f, 15.0f), Actions.scaleTo(1.0f, 1.0f, 0.2f)),
                    Actions.sequence(Actions.moveTo(-850.0f, -1800.0f), Actions.moveTo(80.0f, -50.0f, 0.2f)),
                    Actions.sequence(Actions.alpha(0.0f), Actions.sequence(Actions.alpha(1.0f, 0.2f)))));
        }
    }

    public void showDigits(int number) {
        String numberStr = String.valueOf(number);

        // A one-digit value shows 0 on the tens wheel and rolls the ones wheel with its animated
        // variant, e.g. 7 -> 0 and 7; two digits set both wheels directly, e.g. 42 -> 4 and 2.
        // Three or more characters leave both wheels as they were.
        if (numberStr.length() == 1) {
            int onesDigitValue = Integer.parseInt(numberStr);
            this.tensDigit.selectItem(0);
            this.onesDigit.selectItemAnimated(onesDigitValue);
        } else if (numberStr.length() == 2) {
            int tensDigitValue = Integer.parseInt(numberStr.substring(0, 1));
            int onesDigitValue2 = Integer.parseInt(numberStr.substring(1, 2));
            this.tensDigit.selectItem(tensDigitValue);
            this.onesDigit.selectItem(onesDigitValue2);
        }
    }


    public void updateVisibility() {
        // In STATE_CHOVANMOI the plain label replaces the wheels; every other state shows the
        // wheels.
        if (TaiXiuPanel.currentState == GameState.STATE_CHOVANMOI) {
            this.valueLabel.setVisible(true);
            this.digitTable.setVisible(false);
        } else {
            this.valueLabel.setVisible(false);
            this.digitTable.setVisible(true);
        }
    }

    public void tick() {
        this.tickCount++;
        // Fires on every third call (counter 3 > 2, then reset to 0) while the value is 10 or
        // less; at 11 or more the counter keeps climbing, so the first call after the value drops
        // fires at once. The spin rate passed is value - 30, e.g. 8 gives -22.
        if (this.tickCount > this.rollInterval && this.value <= 10) {
            this.tickCount = 0;
            TaiXiuPanel.getInstance().getHistoryPanel().setSpin(-20.0f);
            TaiXiuPanel.getInstance().getHistoryPanel().setLitFade(true, this.value);
            TaiXiuPanel.getInstance().getHistoryPanel().setSpinRate(this.value - 30);
            this.toggled = !this.toggled;
        }
    }
}
