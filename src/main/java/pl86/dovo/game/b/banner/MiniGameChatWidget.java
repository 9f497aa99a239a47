package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.CounterBadge;

/**
 * Counts a hidden-until-set number towards a target once per act call and carries a chat badge
 * positioned beside it. It uses the same step sizes as the jackpot widget, but the counting runs
 * in act rather than draw.
 */
public class MiniGameChatWidget extends Group {
    private Label valueLabel;
    private long displayedValue = 0;

    private long targetValue = 0;

    private CounterBadge chat;

    public MiniGameChatWidget() {
        valueLabel = new Label("", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xfdfb9dff));

        valueLabel.setWidth(383);
        valueLabel.setHeight(75);
        valueLabel.setFontScale(1);
        valueLabel.setAlignment(Align.center);
        // Stays hidden until the first updateLabel call, so an empty label never shows.
        valueLabel.setVisible(false);
        addActor(valueLabel);

        // The badge sits at 370,70, near the label's right edge, and starts with
        // updateBadge(false, 0).
        chat = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
        chat.setPosition(370, 70);
        chat.updateBadge(false, 0);

        addActor(chat);
    }
    @Override
    public void act(float delta) {

        // step the shown value towards the target, faster when the gap is larger
        if (displayedValue > targetValue) {
            // For example, with 0 shown and a target of 5,000, it steps 300 per call until the gap
            // is at most 3,000, which takes 7 steps and leaves 2,900. It then steps 30 until the
            // gap is at most 300, and so on down to steps of 1.
            if (displayedValue - targetValue > 1_000_000) displayedValue -= 100_000;
            else if (displayedValue - targetValue > 300_000) displayedValue -= 30_000;
            else if (displayedValue - targetValue > 30_000) displayedValue -= 3_000;
            else if (displayedValue - targetValue > 3_000) displayedValue -= 300;
            else if (displayedValue - targetValue > 300) displayedValue -= 30;
            else if (displayedValue - targetValue > 100) displayedValue -= 3;
            else {
                displayedValue -= 1;
            }
            updateLabel(displayedValue);
        } else if (displayedValue < targetValue) {
            if (targetValue - displayedValue > 1_000_000) displayedValue += 100_000;
            else if (targetValue - displayedValue > 300_000) displayedValue += 30_000;
            else if (targetValue - displayedValue > 30_000) displayedValue += 3_000;
            else if (targetValue - displayedValue > 3_000) displayedValue += 300;
            else if (targetValue - displayedValue > 300) displayedValue += 30;
            else if (targetValue - displayedValue > 100) displayedValue += 3;
            else {
                displayedValue += 1;
            }
            updateLabel(displayedValue);
        }
        // The children, including the badge, still act after the count step.
        super.act(delta);
    }

    /**
     * Makes the label visible as well as setting its text, so any count step or setDisplayedValue
     * call reveals it.
     */
    private void updateLabel(long displayedValue) {
        valueLabel.setVisible(true);
        valueLabel.setText(FormatUtil.formatGrouped(displayedValue));
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }
    /**
     * Jumps straight to the value and shows it without counting.
     */
    public void setDisplayedValue(long displayedValue) {
        this.displayedValue = displayedValue;
        updateLabel(displayedValue);
    }

    public CounterBadge getChat() {
        return chat;
    }
}
