/*
 * Shows a grouped number in a scene2d label and moves that number toward a target as the actor
 * runs. The constructor picks one of three label looks by style; style 3 also puts a background
 * image behind the label. Callers use setCurrentValue to jump the shown value and setTargetValue
 * to set where it should head. act reads currentValue and targetValue every third call and writes
 * each step back through setCurrentValue, so every step also rewrites the label text.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class AnimatedCounter extends Group {
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;
    private Label label;
    private long currentValue = 0L;
    private long targetValue = 0L;
    /**
     * Counts act calls since the last step and is reset once it passes 2, so a step is taken on
     * every third call.
     */
    int tickCount = 0;


    public AnimatedCounter(int styleOne) {
        // Only styles 1, 2 and 3 create a label. All three use width 327 and the same font, and
        // differ in colour, height and font scale.
        switch (styleOne) {
            case 1:

                label = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(-475825665));
                label.setWidth(327);
                label.setHeight(36);
                label.setFontScale(0.9f);
                break;
            case 2:

                label = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(-303174145));
                label.setWidth(327);
                label.setHeight(40);
                label.setFontScale(1.0f);
                break;
            case 3:
                // The background is added before the label, so the label draws on top of it.
                Image bgImg = Assets.newImage("home/big-jackpot-bg");
                addActor(bgImg);

                label = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(-25857));
                label.setWidth(327);
                label.setHeight(61);
                label.setFontScale(1.1f);

                break;
            default:
                break;
        }

        // Wrapping is on with the fixed 327 width, so text too long for one line breaks onto a
        // second line.
        label.setAlignment(Align.center);
        label.setWrap(true);
        addActor(label);
    }

    // Every third frame, steps the shown value toward the target; larger gaps take larger steps.
    @Override
    public void act(float delta) {
        ++tickCount;

        if (tickCount > 2) {
            // Each step is smaller than the gap that selects it and is at least 1. So the value
            // never overshoots and ends exactly on the target. Example: a gap of 5,000,000 steps
            // by 987,654, and a gap of 250 steps by 1.
            if (currentValue > targetValue) {
                if (currentValue - targetValue > 10000000L) {
                    currentValue -= 1234567L;
                } else if (currentValue - targetValue > 1000000L) {
                    currentValue -= 987654L;
                } else if (currentValue - targetValue > 300000L) {
                    currentValue -= 98765L;
                } else if (currentValue - targetValue > 30000L) {
                    currentValue -= 4321L;
                } else if (currentValue - targetValue > 3000L) {
                    currentValue -= 321L;
                } else if (currentValue - targetValue > 300L) {
                    currentValue -= 11L;
                } else if (currentValue - targetValue > 100L) {
                    currentValue -= 1L;
                } else {
                    currentValue -= 1L;
                }

                setCurrentValue(currentValue);
            } else if (currentValue < targetValue) {
                if (targetValue - currentValue > 10000000L) {
                    currentValue += 1234567L;
                } else if (targetValue - currentValue > 1000000L) {
                    currentValue += 987654L;
                } else if (targetValue - currentValue > 100000L) {
                    currentValue += 98765L;
                } else if (targetValue - currentValue > 10000L) {
                    currentValue += 4321L;
                } else if (targetValue - currentValue > 1000L) {
                    currentValue += 321L;
                } else if (targetValue - currentValue > 300L) {
                    currentValue += 2L;
                } else if (targetValue - currentValue > 100L) {
                    currentValue += 1L;
                } else {
                    currentValue += 1L;
                }

                setCurrentValue(currentValue);
            }
            // The reset also happens when the value already equals the target, so the three-call
            // rhythm keeps running while idle.
            tickCount = 0;
        }

        // Runs the group's own actions and those of its children after the counter step.
        super.act(delta);
    }

    public Label getLabel() {
        return label;
    }

    /**
     * Sets the shown value at once with no animation and formats it with formatGrouped. act also
     * calls this after each step.
     */
    public void setCurrentValue(long value) {
        currentValue = value;
        getLabel().setText(FormatUtil.formatGrouped(value));
    }

    public long getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }
}
