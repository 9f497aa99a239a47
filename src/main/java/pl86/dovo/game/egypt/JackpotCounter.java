/*
 * Shows a jackpot amount as grouped digits over a frame image and rolls the shown number toward a
 * target rather than jumping. setTargetValue only stores the goal. Each draw call moves
 * displayedValue one step closer and rewrites the label, so the roll speed follows the frame rate
 * rather than elapsed time. setDisplayValue jumps straight to a value.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class JackpotCounter extends Group {
    /**
     * Number currently on the label; it moves toward targetValue one step per draw.
     */
    private long displayedValue = 0;
    private long targetValue = 0;
    private Label label ;

    /**
     * The label keeps its default position at the group's origin, over the frame image added
     * first; it stays empty until a step or setDisplayValue writes it.
     */
    public JackpotCounter(int maxDigits) {
        addActor(Assets.newImage("egypt/fm-jackpot"));
        label = new Label("", Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf2eccaff));
        label.setHeight(80);
        label.setWidth(372);
        label.setAlignment(Align.center);

        addActor(label);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // step the shown value toward the target, faster when far away
        if(displayedValue > targetValue) {
            // The step size falls as the gap shrinks and is always smaller than the gap that
            // selects it, so the value never passes the target; the final unit steps land it
            // exactly. Example: a gap of 500000 steps by 30000 until the gap is 300000 or less.
            if(displayedValue - targetValue > 1000000) displayedValue -= 100000;
            else if(displayedValue - targetValue > 300000) displayedValue -= 30000;
            else if(displayedValue - targetValue > 30000) displayedValue -= 3000;
            else if(displayedValue - targetValue > 3000) displayedValue -= 300;
            else if(displayedValue - targetValue > 300) displayedValue -= 30;
            else if(displayedValue - targetValue > 100) displayedValue -= 3;
            else displayedValue -= 1;
            setDisplayValue(displayedValue);
        }
        else if(displayedValue < targetValue) {
            if(targetValue - displayedValue > 1000000) displayedValue += 100000;
            else if(targetValue - displayedValue > 300000) displayedValue += 30000;
            else if(targetValue - displayedValue > 30000) displayedValue += 3000;
            else if(targetValue - displayedValue > 3000) displayedValue += 300;
            else if(targetValue - displayedValue > 300) displayedValue += 30;
            else if(targetValue - displayedValue > 100) displayedValue += 3;
            else displayedValue += 1;
            setDisplayValue(displayedValue);
        }
        super.draw(batch, parentAlpha);
    }

    public Label getLabel() {
        return label;
    }

    /**
     * Jumps the shown value at once; the next draw keeps stepping from here toward the stored
     * target.
     */
    public void setDisplayValue(long v) {
        this.displayedValue = v;
        getLabel().setText(FormatUtil.formatGrouped(v));
    }

    /**
     * Only stores the goal; the label changes on later draws.
     */
    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }
}
