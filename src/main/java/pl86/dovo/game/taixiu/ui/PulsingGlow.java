/*
 * Swaps between a static image and an animated glow: while active, the secondary image pulses in
 * scale and a light circle and a frame spin behind it; while inactive, only the primary image
 * shows. All animation is stepped inside draw, once per drawn frame, and callers only flip active.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class PulsingGlow extends Group {

    private boolean active = false;
    private float pulseScale = 1.0f;
    private boolean growing = true;
    private float lightRotation = 0.0f;
    private float frameRotation = 0.0f;
    private Image lightCircle = new Image(Assets.INSTANCE.skin.getDrawable("mini/light_circle"));


    private Image frameImage;

    /**
     * Image shown while inactive.
     */
    private Image primaryImage;
    /**
     * Image shown, pulsing with the glow, while active.
     */
    private Image secondaryImage;

    public PulsingGlow(String primaryImagePath, String secondaryImagePath) {

        this.lightCircle.setOrigin(Align.center);
        addActor(this.lightCircle);
        this.lightCircle.setPosition(-95.0f, -130.0f);
        this.lightCircle.setVisible(false);
        this.lightCircle.setTouchable(Touchable.disabled);

        this.frameImage = new Image(Assets.INSTANCE.skin.getDrawable("mini/db-phom-thang-bg"));
        this.frameImage.setOrigin(Align.center);
        addActor(this.frameImage);
        this.frameImage.setPosition(-100.0f, -140.0f);
        this.frameImage.setVisible(false);
        this.frameImage.setTouchable(Touchable.disabled);

        this.primaryImage = new Image(Assets.INSTANCE.skin.getDrawable(primaryImagePath));
        addActor(this.primaryImage);

        this.secondaryImage = new Image(Assets.INSTANCE.skin.getDrawable(secondaryImagePath));
        addActor(this.secondaryImage);

        this.primaryImage.setOrigin(Align.center);
        this.secondaryImage.setOrigin(Align.center);
        this.secondaryImage.setPosition(-10.0f, -7.0f);
        this.secondaryImage.setVisible(false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn before this frame's changes, so a switch of active becomes visible
        // one frame later.
        super.draw(batch, parentAlpha);
        // Both angles advance every frame, but the inactive branch resets them to 0 in the same
        // call, so they only accumulate while active: the light circle turns -1 degree and the
        // frame +2 degrees per frame.
        this.lightRotation -= 1.0f;
        this.frameRotation += 2.0f;
        if (isActive()) {
            this.primaryImage.setVisible(false);
            this.secondaryImage.setVisible(true);
            this.lightCircle.setRotation(this.lightRotation);
            this.lightCircle.setVisible(true);
            this.frameImage.setRotation(this.frameRotation);
            this.frameImage.setVisible(true);
            // growing true means the scale is shrinking: 0.01 per frame from 1.0 down below 0.5
            // (about 51 frames), then up until it reaches 0.95 and turns down again.
            if (this.growing) {
                this.pulseScale -= 0.01f;
            } else {
                this.pulseScale += 0.01f;
            }
            this.secondaryImage.setScale(this.pulseScale);
            if (this.pulseScale >= 0.95f) {
                this.growing = true;
            } else if (this.pulseScale < 0.5f) {
                this.growing = false;
            }
        } else {
            // Resets the pulse so the next activation starts from full size and shrinking.
            this.pulseScale = 1.0f;
            this.growing = true;
            this.primaryImage.setVisible(true);
            this.secondaryImage.setVisible(false);
            this.lightCircle.setVisible(false);
            this.frameImage.setVisible(false);
            this.secondaryImage.setScale(1.0f);
            this.lightRotation = 0.0f;
            this.frameRotation = 0.0f;
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
