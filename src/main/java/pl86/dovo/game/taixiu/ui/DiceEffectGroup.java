/*
 * Stacks six skin images for the dice area: glow, diamond, circleBg and three blinking set images.
 * Each frame, act turns glow by spin while spinning, and lit decides between turning circleBg by
 * spinRate with the set images shown, or forcing circleBg's alpha to 0, turning it by -1 and
 * hiding them. setLitFade switches lit and can set circleBg's alpha.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

import pl86.dovo.game.Assets;

// Effect group: rotating glow, diamond ring, circle background and blinking set images
public class DiceEffectGroup extends Group {
    /**
     * Degrees added to glow's rotation on every act call; it is per frame, not scaled by delta, so
     * the turn speed follows the frame rate.
     */
    private float spin = -3.0f;
    /**
     * Degrees per frame for circleBg while lit; unlit frames use a fixed -1 instead.
     */
    private float spinRate = -1.0f;
    private boolean spinning = true;
    private boolean lit = false;
    private Random random = new Random();
    private Image glow;
    private Image diamond;
    private Image circleBg;
    private Image set1;
    private Image set2a;
    private Image set2b;

    public DiceEffectGroup() {
        glow = new Image(Assets.manager.skin.getDrawable("new_images/effect/round-tx"));
        glow.setTouchable(Touchable.disabled);
        // The origin is centred, so the scale and rotation pivot on the image centre.
        glow.setOrigin(Align.center);
        glow.setScale(2.0f);
        glow.setPosition(705f, 450f);
        addActor(glow);

        diamond = new Image(Assets.manager.skin.getDrawable("new_images/effect/rounddia-tx"));
        // diamond keeps its default bottom-left origin and stays touchable, unlike the other
        // images.
        diamond.setScale(2.0f);
        diamond.setPosition(609f, 352f);
        addActor(diamond);

        circleBg = new Image(Assets.manager.skin.getDrawable("new_images/effect/dbtx-circlebg"));
        circleBg.setTouchable(Touchable.disabled);
        circleBg.setOrigin(Align.center);
        circleBg.setScale(3.0f);
        circleBg.setPosition(765f, 515f);
        addActor(circleBg);

        set1 = new Image(Assets.manager.skin.getDrawable("new_images/taixiu/tx-set1"));
        set1.setPosition(866f, 550f);
        set1.setTouchable(Touchable.disabled);
        set1.getColor().a = 0.0f;
        // Fade in over 0.1 s, hold, fade out over 0.1 s, pause; the random delays are drawn once
        // here, so each image repeats the same rhythm, and the actions keep running while hidden
        // because Group.act still calls act on invisible children.
        set1.addAction(Actions.forever(Actions.sequence(
            Actions.alpha(1.0f, 0.1f), Actions.delay(random.nextFloat() / 3.0f),
            Actions.alpha(0.0f, 0.1f), Actions.delay(random.nextFloat() * 1.5f))));
        // Hidden until act sees lit; since alpha starts at 0, the first blink fades in from
        // nothing.
        set1.setVisible(false);
        addActor(set1);

        set2a = new Image(Assets.manager.skin.getDrawable("new_images/taixiu/tx-set2"));
        set2a.setPosition(630f, 650f);
        set2a.setTouchable(Touchable.disabled);
        set2a.getColor().a = 0.0f;
        set2a.addAction(Actions.forever(Actions.sequence(
            Actions.alpha(1.0f, 0.1f), Actions.delay(random.nextFloat() / 2.0f),
            Actions.alpha(0.0f, 0.1f), Actions.delay(random.nextFloat() * 2.0f))));
        set2a.setVisible(false);
        addActor(set2a);

        set2b = new Image(Assets.manager.skin.getDrawable("new_images/taixiu/tx-set2"));
        set2b.setPosition(785f, 400f);
        set2b.setTouchable(Touchable.disabled);
        set2b.getColor().a = 0.0f;
        // set2b holds for a fixed 0.2 s; only its pause between blinks is random.
        set2b.addAction(Actions.forever(Actions.sequence(
            Actions.alpha(1.0f, 0.1f), Actions.delay(0.2f),
            Actions.alpha(0.0f, 0.1f), Actions.delay(random.nextFloat() * 2.5f))));
        set2b.setVisible(false);
        addActor(set2b);
    }

    public void spinGlow() {
        glow.rotateBy(spin);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isSpinning()) spinGlow();
        try {
            if (circleBg != null) {
                if (isLit()) {
                    getCircleBg().rotateBy(getSpinRate());
                    if (set1 != null) set1.setVisible(true);
                    if (set2b != null) set2b.setVisible(true);
                    if (set2a != null) set2a.setVisible(true);
                } else {
                    // The alpha is reset on every unlit frame, so a value from setLitFade only
                    // shows while lit stays true.
                    getCircleBg().getColor().a = 0.0f;
                    getCircleBg().rotateBy(-1.0f);
                    if (set1 != null) set1.setVisible(false);
                    if (set2b != null) set2b.setVisible(false);
                    if (set2a != null) set2a.setVisible(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isSpinning() { return spinning; }
    public Image getCircleBg() { return circleBg; }
    public float getSpinRate() { return spinRate; }
    public void setSpinRate(float rate) { spinRate = rate; }
    public void setSpin(float s) { spin = s; }
    public boolean isLit() { return lit; }

    public void setLitFade(boolean on, int rate) {
        lit = on;
        if (rate < 10) {
            // Worked values: rate 9 gives 0.3, rate 5 gives 0.7, rate 2 gives about 1.0, and lower
            // or negative rates clamp to 1.0 (rate -5 would give 1.7); rate 10 or more leaves the
            // alpha untouched.
            float val = (10 - rate) * 0.1f + 0.2f;
            if (val < 1.0f) getCircleBg().getColor().a = val;
            else getCircleBg().getColor().a = 1.0f;
        }
    }
}
