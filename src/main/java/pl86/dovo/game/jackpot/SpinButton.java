/*
 * Spin button graphic: a flag, a constantly turning border ring, the spin face, a rotor image and
 * a hidden disabled overlay. startSpin begins a burst in act in which the rotor speeds up each
 * frame and stops after 1.2 seconds, while SpinClickListener adds a press pulse. The disabled
 * overlay is handed out by getDisableImage for callers to show or hide.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class SpinButton extends Group {
    private Image borderImage;
    private Image rotateImage;
    private Image disableImage;

    /**
     * State of the current rotor burst; speed is in degrees per frame and goes back to 5 when a
     * burst ends.
     */
    private boolean spinning = false;
    private float elapsed = 0;
    private float angle = 0;
    private float speed = 5f;

    public SpinButton() {
        Image image = Assets.newImage("superjackpot/spin-flag");
        image.setPosition(36, 0);
        addActor(image);

        borderImage = Assets.newImage("superjackpot/spin-border");
        borderImage.setPosition(0, 52);
        addActor(borderImage);

        image = Assets.newImage("superjackpot/spin");
        image.setPosition(26, 59);
        addActor(image);

        rotateImage = Assets.newImage("superjackpot/spin-rotate");
        rotateImage.setPosition(96, 146);
        addActor(rotateImage);

        disableImage = Assets.newImage("superjackpot/spin-disable");
        disableImage.setPosition(26, 59);
        disableImage.setVisible(false);
        addActor(disableImage);

        // Pivot for the press pulse scaling in SpinClickListener.
        setOrigin(134, 184);

        addListener(new SpinClickListener(this));

        // The origins are centred, so the border and rotor turn about their own middles.
        borderImage.setOrigin(Align.center);
        rotateImage.setOrigin(Align.center);

        borderImage.addAction(Actions.forever(Actions.rotateBy(-360, 4)));
    }

    @Override
    public void act(final float delta) {
        super.act(delta);

        // accelerate the spinner until 1.2 seconds have passed since the start
        if (spinning) {
            // Speed grows per frame, not per second: 5, 6.5, up to 30.5, then one last step to 32,
            // where it stays for the rest of the burst.
            if (speed < 31) {
                speed += 1.5f;
            }
            angle -= speed;
            rotateImage.setRotation(-angle);

            if (elapsed > 1.2f) {
                // The rotor keeps the last angle it reached; only speed is reset.
                spinning = false;
                speed = 5;
            }
        }

        // elapsed also grows while idle, and startSpin resets it, so the 1.2 second limit counts
        // from the start of each burst.
        elapsed += delta;
    }

    public void startSpin() {
        // A call during a burst is ignored, so the burst is neither restarted nor lengthened.
        if (!spinning) {
            elapsed = 0;
            angle = 0;
            spinning = true;
        }
    }

    public Image getDisableImage() {
        return disableImage;
    }
}
