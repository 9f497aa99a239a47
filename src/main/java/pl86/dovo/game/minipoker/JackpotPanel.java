/*
 * Shows the jackpot amount as a counter that runs toward a target frame by frame. The counter sits
 * on a background with a blinking star, a spinning light and a badge. setValue changes the shown
 * amount at once, setTarget only moves the goal, and act closes the gap by one step per frame. The
 * amount label stays hidden until a value is first written to it.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.CounterBadge;

public class JackpotPanel extends Group {

    /**
     * displayed is the amount on screen and target is the amount act steps toward. Both start at
     * 0, so act does nothing until one of them changes.
     */
    private long displayed = 0L;
    private long target = 0L;
    private Image star;
    private Image spinningLight;
    private Label amountLabel;
    private CounterBadge haitacChat;

    public JackpotPanel() {
        Image background = Assets.newNewImagesNinePatchImage("minipoker-jackpot-bg");
        background.setWidth(467f);
        background.setPosition(83f, 53f);
        addActor(background);
        addActor(Assets.newImage("minipoker/jackpot-light"));
        star = Assets.newImage("minipoker/ic-jackpot-star");
        star.setPosition(35f, 36f);
        // Fades the star out and back in, 0.3 seconds each way, repeating without end.
        star.addAction(
            Actions.forever(
                Actions.sequence(
                    Actions.alpha(0.00f, 0.3f),
                    Actions.alpha(1.00f, 0.3f)
                )
            )
        );
        addActor(star);
        spinningLight = Assets.newImage("minipoker/ic-jackpot-light");
        spinningLight.setOrigin(Align.center);
        spinningLight.setPosition(8f, -1f);
        // Turns one full circle clockwise every 3 seconds; the center origin keeps the image
        // spinning in place.
        spinningLight.addAction(
            Actions.forever(
                Actions.rotateBy(-360f, 3f)
            )
        );
        addActor(spinningLight);
        Image jackpot = Assets.newImage("minipoker/ic-jackpot");
        jackpot.setPosition(51f, 34f);
        addActor(jackpot);

        amountLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(-1012481));
        amountLabel.setWidth(372f);
        amountLabel.setHeight(82f);
        // Hidden until updateLabel first runs, so an empty label is never drawn.
        amountLabel.setVisible(false);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(179f, 53f);
        amountLabel.setFontScale(1.2f);
        addActor(amountLabel);

        haitacChat = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
        haitacChat.setPosition(510f,110f);
        haitacChat.updateBadge(false, 0);
        addActor(haitacChat);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // moves the shown amount towards the target in steps that shrink as it gets closer
        if (displayed > target) {
            // For example, going from 2,000,000 down to 0, the value drops 100000 per frame until
            // the gap is 1,000,000, then 30000 per frame, and so on. The last 100 go one per
            // frame. Each step is smaller than the gap that chose it, so the count lands exactly
            // on target and never overshoots.
            if (displayed-target>1000000) displayed -= 100000; else
            if (displayed-target>300000) displayed -= 30000; else
            if (displayed-target>30000) displayed -= 3000; else
            if (displayed-target>3000) displayed -= 300; else
            if (displayed-target>300) displayed -= 30; else
            if (displayed-target>100) displayed -= 3; else displayed--;
            updateLabel(displayed);
        } else if (displayed < target) {
            // Mirrors the downward branch with the same thresholds and steps.
            if (target-displayed>1000000) displayed += 100000; else
            if (target-displayed>300000) displayed += 30000; else
            if (target-displayed>30000) displayed += 3000; else
            if (target-displayed>3000) displayed += 300; else
            if (target-displayed>300) displayed += 30; else
            if (target-displayed>100) displayed += 3; else displayed++;
            updateLabel(displayed);
        }
    }

    private void updateLabel(long amount) {
        amountLabel.setVisible(true);
        amountLabel.setText(FormatUtil.formatGrouped(amount));
    }

    /**
     * The label is not touched here; the change shows only as act moves displayed toward the new
     * target.
     */
    public void setTarget(long target) {
        this.target = target;
    }

    /**
     * target is left as it was, so when the two differ, act starts counting from this value on the
     * next frame.
     */
    public void setValue(long value) {
        this.displayed = value;
        updateLabel(value);
    }

    public CounterBadge getChat() { return haitacChat; }

}
