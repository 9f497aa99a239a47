/*
 * Frames a base image and, after play(), spins two halo images around it in opposite directions
 * for a frame-counted span. An icon follows GameBoard's auto-spin flag on every frame. play()
 * creates the halos on its first call, puts them on top and resets the counters. act() reveals the
 * halos on the first animating frame, rotates them each frame, and hides them once elapsed passes
 * the shared frame limit.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.b.banner.SlotGameGroup;

public class   WinEffectGroup extends Group {
    private Image outerImage;
    private Image innerImage;

    private Image baseImage;

    private boolean animating = false;
    private float elapsed = 0;
    private float innerRotation=0;
    private float outerRotation=0;
    private int index;
    private Image icon;

    public WinEffectGroup(Image baseImage,int width, int height, int index) {
        setWidth(width);
        setHeight(height);

        this.baseImage = baseImage;

        // Rotation and scaling of the whole group pivot on its centre.
        setOrigin(width / 2, height / 2);

        // The base image is centred in the group. For example, a 120x80 image in a 200x200 group
        // lands at (40, 60).
        this.baseImage.setPosition(getWidth()/2 -this.baseImage.getWidth()/2, getHeight()/2-this.baseImage.getHeight()/2);
        addActor(this.baseImage);

        icon = new Image(Assets.INSTANCE.skin.getDrawable("dragonball/choithu-img"));
        icon.setPosition(50,50);
        icon.setVisible(false);
        addActor(icon);
        this.index = index;
    }

    public void play() {
        // The halos are created and centred only on the first call and reused after that.
        if(innerImage ==null) {

            outerImage = Assets.newImage("tamquoc/ic-winning-bg");

            innerImage = Assets.newImage("tamquoc/ic-winning-inner");
            innerImage.setPosition(getWidth()/2 - innerImage.getWidth()/2, getHeight()/2-innerImage.getHeight()/2);
        outerImage.setPosition(getWidth()/2 - outerImage.getWidth()/2, getHeight()/2-outerImage.getHeight()/2);

            outerImage.setOrigin(Align.center);
            innerImage.setOrigin(Align.center);
            innerImage.setScale(1.2f);
            innerImage.setVisible(false);
            outerImage.setVisible(false);
        }

        // Re-adding an existing child moves it to the end of the draw order, so both halos come
        // above the base before baseImage.toFront below. On the first frame, act then raises the
        // inner halo, leaving the order outer, base, inner.
        addActor(outerImage);
        addActor(innerImage);


        animating = true;
        innerRotation = 0;
        outerRotation = 0;
        // Resetting elapsed to 0 restarts the frame count, so a repeated call gets a full spin
        // again.
        baseImage.toFront();
        elapsed = 0;
    }

    @Override
    public void act(float delta) {

        if(animating){
            if(!innerImage.isVisible()) {

                innerImage.setVisible(true);
                outerImage.setVisible(true);
                baseImage.toFront();

                innerImage.toFront();
            }
            // Rotations are in degrees per frame: the inner halo turns -10 and the outer +8. After
            // 30 frames they stand at -300 and 240.
            innerRotation -= 10;
            outerRotation += 8;
            innerImage.setRotation(innerRotation);
            outerImage.setRotation(outerRotation);

            // elapsed counts frames, not seconds
            if(elapsed > SlotGameGroup.sharedCache.effectDurationFrames) {

                innerImage.setVisible(false);
                outerImage.setVisible(false);
                animating = false;
            }
        }

        // elapsed keeps counting even when the group is not animating, and only play() resets it.
        elapsed++;
        setIconVisible(GameBoard.getInstance().isAutoSpin());

    }

    /**
     * The icon is raised on every call, so it stays above halos that play() has re-added.
     */
    public void setIconVisible(boolean autoSpin) {
        getIcon().toFront();
        getIcon().setVisible(autoSpin);
    }

    public Image getIcon() {
        return icon;
    }

}
