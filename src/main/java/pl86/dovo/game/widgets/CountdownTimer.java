/*
 * Shows a seconds countdown in a centred label. At zero it switches to a blinking "." that nudges
 * sideways, calls the screen's scheduleDeferredInit once, and later restarts a four-second count.
 * act only records the frame delta and draw does all the timing, so time advances only while the
 * group is drawn. start must be called to begin a count.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.Assets;
import pl86.dovo.game.menu2.GameScreen;

public class CountdownTimer extends Group {
    /**
     * Latest frame delta, captured in act and consumed in draw.
     */
    float delta;
    float elapsed = 0;
    float duration = 20;
    int seconds = 0;

    private boolean countingDown = true;
    private float blinkTimer = 0;
    private float stepTimer = 0;
    private boolean notified = true;
    private GameScreen connection;
    Label label;


    public CountdownTimer(GameScreen connection, int type, OrthographicCamera camera) {
        this.connection = connection;
        label = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFFFFFF));
        label.setAlignment(Align.center);
        label.setWidth(169);
        label.setHeight(169);
        label.setFontScale(1.2f);

        addActor(label);
    }

    private void showSeconds(int seconds1) {
        label.setVisible(true);
        label.setText(seconds1 + "s");

        if (seconds1 == 0) {
            setCountingDown(false);
            blinkTimer = 0;
            stepTimer = 0;
        }
    }

    public void start(int duration) {
        this.duration = duration;
        seconds = duration;
        elapsed = 0;
        setCountingDown(true);
        label.setX(0);
    }

    @Override
    public void act(float delta) {
        this.delta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // blinkTimer and stepTimer count draw calls, not seconds, so the blink speed and the
        // restart delay depend on the frame rate.
        blinkTimer++;
        stepTimer++;
        elapsed += delta;
        // After start(4) with elapsed 1.3, this is (int) 2.7 = 2. It goes negative once elapsed
        // passes duration, which the >= 0 check below filters out.
        final int seconds1 = (int) (duration - elapsed);

        if (isCountingDown()) {
            // Only a drop in the whole-second value updates the label, so each number is shown
            // once. After start(4) the first one shown is "3s", because seconds begins at 4.
            if (seconds > seconds1 && seconds1 >= 0) {
                showSeconds(seconds1);
                seconds = seconds1;
            }
        } else {
            label.setText(".");

            // notified starts true and is set true again only on restart, so the callback fires
            // once each time zero is reached.
            if (notified) {
                connection.scheduleDeferredInit();
                notified = false;
            }

            // Every 11th frame the label steps through x 0, 20, -20 and back to 0.
            if (blinkTimer > 10) {
                blinkTimer = 0;
                if (label.getX() == 0) {
                    label.setX(label.getX() + 20);
                } else if (label.getX() == 20) {
                    label.setX(label.getX() - 40);
                } else if (label.getX() == -20) {
                    label.setX(label.getX() + 20);
                }
            }

            // After about 100 frames at zero, start resets x to 0 and begins a new four-second
            // count.
            if (stepTimer > 100) {
                start(4);
                notified = true;
                stepTimer = 0;
            }
        }
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    public void setCountingDown(boolean countDown) {
        countingDown = countDown;
    }
}
