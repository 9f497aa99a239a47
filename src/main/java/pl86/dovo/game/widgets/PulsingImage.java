/*
 * Group holding one skin image that, while pulsing, changes scale by step on every draw call,
 * bouncing between minScale and maxScale. The direction flag and frame counter persist between
 * frames, so the speed depends on how often draw runs, not on elapsed time.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class PulsingImage extends Group {
    private Image icon;
    private float minScale;
    private float maxScale;
    private boolean growing = true;
    private float step = 0.01f;
    private int frame = 0;
    private boolean pulsing = false;

    public PulsingImage(String icon, float minScale, float maxScale, float step) {
        this.step = step;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.icon = new Image(Assets.INSTANCE.skin.getDrawable(icon));
        this.icon.setOrigin(Align.center);
        this.icon.setScale(minScale);
        addActor(this.icon);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn before the scale changes, so each new scale appears on the next
        // frame.
        super.draw(batch, parentAlpha);

        // each frame, scale up to maxScale and back down to minScale
        if (pulsing) {
            if (growing) {
                frame++;
                // Example: with min 1, max 1.1 and step 0.02 the scale grows 1.02, 1.04 and on to
                // 1.12, where passing max turns it round; shrinking then restarts from max at
                // 1.08.
                icon.setScale(minScale + frame * step);
                addActor(icon);
                if (minScale + frame * step > maxScale) {
                    growing = false;
                    frame = 0;
                }
            } else {
                frame++;
                // Shrinking mirrors growing, turning round once the scale drops below minScale.
                icon.setScale(maxScale - frame * step);
                addActor(icon);
                if (maxScale - frame * step < minScale) {
                    growing = true;
                    frame = 0;
                }
            }
        }
    }

    public void setPulsing(boolean pulsing) {
        // Only frame is reset, not the direction, so the scale restarts one step from minScale or
        // from maxScale, whichever the current direction starts at.
        frame = 0;
        this.pulsing = pulsing;
    }
}
