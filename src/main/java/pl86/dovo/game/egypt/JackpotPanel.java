/*
 * Jackpot display made of a background image, a centred amount label and a CounterBadge.
 * setTargetValue stores a goal, and each act call steps the shown amount toward it and rewrites
 * the label. It uses the same step table as JackpotCounter, but act drives it instead of draw.
 * setDisplayValue jumps straight to a value, and the label stays hidden until the first value is
 * written.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.CounterBadge;

public class JackpotPanel extends Group {
    /**
     * Value last written to the label; it moves one step per act toward targetValue.
     */
    private long displayedValue = 0;
    private long targetValue = 0;
    private Label label;
    private CounterBadge chat;

    public JackpotPanel() {
        addActor(Assets.newImage("egypt/play-jackpot-bg"));

        label = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xfefca1ff));
        label.setWidth(348);

        label.setHeight(72);
        // The label takes no touches, so they reach the actors beneath it.
        label.setTouchable(Touchable.disabled);
        label.setFontScale(1);
        label.setAlignment(Align.center);

        // Hidden until updateLabel first writes a value, so nothing shows before a target or
        // display value is set.
        label.setVisible(false);
        label.setPosition(114,27);
        addActor(label);

        // Badge placed at (460, 80) and started with updateBadge(false, 0); getChat exposes it for
        // later updates.
        chat = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
        chat.setPosition(460, 80);
        chat.updateBadge(false, 0);
        addActor(chat);
    }

    /**
     * Steps happen per act call, not per second: delta is passed on to children but plays no part
     * in the step size.
     */
    @Override
    public void act(float delta) {
        // step the shown value toward the target, faster when far away
        if(displayedValue > targetValue) {
            // Example: from 0 toward 450, the gap of 450 is over 300, so steps of 30 run until the
            // gap is 300 or less, then steps of 3 until it is 100 or less, then steps of 1 until
            // the value equals 450.
            if(displayedValue - targetValue > 1000000) displayedValue -= 100000;
            else if(displayedValue - targetValue > 300000) displayedValue -= 30000;
            else if(displayedValue - targetValue > 30000) displayedValue -= 3000;
            else if(displayedValue - targetValue > 3000) displayedValue -= 300;
            else if(displayedValue - targetValue > 300) displayedValue -= 30;
            else if(displayedValue - targetValue > 100) displayedValue -= 3;
            else displayedValue -= 1;
            updateLabel(displayedValue);
        }
        else if(displayedValue < targetValue) {
            if(targetValue - displayedValue > 1000000) displayedValue += 100000;
            else if(targetValue - displayedValue > 300000) displayedValue += 30000;
            else if(targetValue - displayedValue > 30000) displayedValue += 3000;
            else if(targetValue - displayedValue > 3000) displayedValue += 300;
            else if(targetValue - displayedValue > 300) displayedValue += 30;
            else if(targetValue - displayedValue > 100) displayedValue += 3;
            else displayedValue += 1;
            updateLabel(displayedValue);
        }
        super.act(delta);
    }

    /**
     * Every write makes the label visible and shows the value with FormatUtil.formatGrouped.
     */
    private void updateLabel(long v) {
        label.setVisible(true);
        label.setText(FormatUtil.formatGrouped(v));

    }


    /**
     * Stores the goal only; act does the moving.
     */
    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Jumps to v and shows it at once; act then steps from v toward the stored target.
     */
    public void setDisplayValue(long v) {
        this.displayedValue = v;
        updateLabel(v);
    }

    public CounterBadge getChat() {
        return chat;
    }
}
