/*
 * Drives a per-second countdown label for a GiftPopup. restart sets the length, act stores the
 * frame delta, and draw adds that delta to the clock. Each time the whole-second value drops, the
 * label shows it with an "s" suffix. At zero the group may send a pick request, and it schedules a
 * task that closes the popup three seconds later.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Shows a whole-second countdown; at zero it may send a pick request, then closes the GiftPopup
 * three seconds later.
 */
public class CountdownLabelGroup extends Group {
    private Label countdownLabel;

    /**
     * Seconds counted so far. It grows only in draw, so time passes only while the group is being
     * drawn.
     */
    private float elapsed = 0;
    private float duration = 15;
    /**
     * Starts at 0, so nothing is shown until restart raises it above the truncated remaining time.
     */
    private int lastSecond = 0;

    private float deltaTime;
    private GiftPopup callback;

    public CountdownLabelGroup(int maxSecond, OrthographicCamera camera, GiftPopup giftPopup) {
        super();
        setCallback(giftPopup);
        countdownLabel = new Label("", Assets.INSTANCE.skin, "avobold-font", new Color(0xc5b58fff));
        countdownLabel.setAlignment(Align.center);
        countdownLabel.setWidth(41);
        countdownLabel.setHeight(21);
        countdownLabel.setFontScale(0.75f);
        countdownLabel.setVisible(false);
        addActor(countdownLabel);
    }

    private void showSecond(int second) {
        countdownLabel.setVisible(true);
        countdownLabel.setText(second + "s");
        if (second == 0) {
            // The pick request is sent only while the popup reports a nonzero number of turns.
            if (getCallback().getTurns() != 0) {
                BaseGame.session.send(PacketFactory.buildTamQuocPickRequest(5, -1));
            }
            addAction(Actions.sequence(Actions.delay(3), Actions.run(new CountdownFinishTask(this))));
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }

    /**
     * Must be called before counting starts. Example: restart(15) followed by a 0.016 s frame
     * gives (int)(15 - 0.016) = 14, so the first value shown is 14, not 15.
     */
    public void restart(int seconds) {
        duration = seconds;
        lastSecond = seconds;
        elapsed = 0;
    }

    @Override
    public void act(float delta) {
        this.deltaTime = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        elapsed += deltaTime;

        // Once elapsed passes duration, the truncated value stays 0 for up to one more second and
        // then goes negative. Both cases fail the test below, so zero is handled only once.
        int nextSecond = (int) (duration - elapsed);
        if (lastSecond > nextSecond && nextSecond >= 0) {
            showSecond(nextSecond);
            lastSecond = nextSecond;
        }
    }

    public GiftPopup getCallback() {
        return callback;
    }

    public void setCallback(GiftPopup callback) {
        this.callback = callback;
    }
}
