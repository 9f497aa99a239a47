/*
 * Wraps a slot's base image in a rotating win highlight and an auto-play marker. start builds, on
 * first use, a background and an inner image centred on the group. act then spins them in opposite
 * directions for a frame-counted period before hiding them, keeping the base image between the two
 * layers. Each act call also shows the marker only while the shared slot game group reports
 * auto-play.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class WinningEffect extends Group {

    private Image innerImage, backgroundImage, baseImage, choithuImage;

    private boolean animating = false;
    private float elapsedTime = 0;
    private float innerRotation = 0;
    private float backgroundRotation = 0;
    private int slotIndex;

    public WinningEffect(Image baseImage, int width, int height, int slotIndex) {
        setWidth(width);
        setHeight(height);
        setOrigin(width / 2, height / 2);
        this.baseImage = baseImage;
        this.baseImage.setPosition(getWidth() / 2 - this.baseImage.getWidth() / 2,
                getHeight() / 2 - this.baseImage.getHeight() / 2);
        addActor(this.baseImage);
        choithuImage = new Image(Assets.INSTANCE.skin.getDrawable("dragonball/choithu-img"));
        choithuImage.setPosition(15, 50);
        choithuImage.setVisible(false);
        addActor(choithuImage);
        this.slotIndex = slotIndex;
    }

    public void start() {
        // The highlight images are created on the first call and reused, so later calls only
        // re-add them and reset the counters.
        if (innerImage == null) {
            backgroundImage = Assets.newImage("tamquoc/ic-winning-bg");
            innerImage = Assets.newImage("tamquoc/ic-winning-inner");
            innerImage.setPosition(getWidth() / 2 - innerImage.getWidth() / 2,
                    getHeight() / 2 - innerImage.getHeight() / 2);
            backgroundImage.setPosition(getWidth() / 2 - backgroundImage.getWidth() / 2,
                    getHeight() / 2 - backgroundImage.getHeight() / 2);
            backgroundImage.setOrigin(Align.center);
            innerImage.setOrigin(Align.center);
            innerImage.setScale(1.2f);
            innerImage.setVisible(false);
            backgroundImage.setVisible(false);
        }

        // addActor moves an actor that is already a child to the end of the child list, so each
        // start puts both images on top, and baseImage.toFront then lifts the base above them.
        addActor(backgroundImage);
        addActor(innerImage);
        animating = true;
        innerRotation = 0;
        backgroundRotation = 0;
        baseImage.toFront();
        elapsedTime = 0;
    }

    @Override
    public void act(float delta) {
        if (animating) {
            // The first animated frame shows both images and ends with the inner image in front,
            // giving the draw order background, base, inner.
            if (!innerImage.isVisible()) {
                innerImage.setVisible(true);
                backgroundImage.setVisible(true);
                baseImage.toFront();
                innerImage.toFront();
            }
            // Angles change per act call, not per second: -10 degrees for the inner image and +8
            // for the background.
            innerRotation -= 10;
            backgroundRotation += 8;
            innerImage.setRotation(innerRotation);
            backgroundImage.setRotation(backgroundRotation);

            // elapsedTime counts act calls. With a threshold of 30, the check fails through a
            // count of 30, so the images hide on the 32nd call after start.
            if (elapsedTime > SlotGameGroup.sharedCache.effectDurationFrames) {
                innerImage.setVisible(false);
                backgroundImage.setVisible(false);
                animating = false;
            }
        }
        elapsedTime++;

        // super.act is not called, so actions on this group or its children are not advanced from
        // here.
        setEffectVisible(SlotGameGroup.getInstance().isAutoPlay());
    }

    public void setEffectVisible(boolean visible) {
        getChoithuImage().toFront();
        getChoithuImage().setVisible(visible);
    }

    public Image getChoithuImage() {
        return choithuImage;
    }
}
