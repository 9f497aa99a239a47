/*
 * Builds one of four animated hero backdrops, chosen by backdropType 0 to 3, and can stop and
 * restart that backdrop's loops. The constructor calls one init method, which creates and places
 * the images and attaches forever-looping alpha, scale or move actions. clearActions and
 * startAnimations switch on the same type to remove and re-add those loops. Only the chosen
 * backdrop's image fields get set and the rest stay null. Any other type value builds an empty
 * group, and both switch methods then do nothing.
 */
package pl86.dovo.game.b.banner;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class HeroBackdropGroup extends Group {

    private Image quanVuSet1, quanVuSet2, quanVuSet3, quanVuSet4, khongMinhBall3, khongMinhBall1, khongMinhBall2;
    private Image sakuraFlower, luboDeco, quanVu, khongMinh;

    private int backdropType;

    public HeroBackdropGroup(int backdropType) {
        this.backdropType = backdropType;
        switch (backdropType) {
            case 0: {
                initSakura();
                break;
            }
            case 1: {
                initLuBoDeco();
                break;
            }
            case 2: {
                initKhongMinh();
                break;
            }
            case 3: {
                initQuanVu();
                break;
            }
        }
    }

    private void initQuanVu() {
        Image quanVuBg = Assets.newImage("tamquoc/quanvu-bg");
        quanVuBg.setScale(2);
        addActor(quanVuBg);

        quanVuSet1 = Assets.newImage("tamquoc/quanvu-set1");
        quanVuSet1.setScale(2);
        quanVuSet1.setPosition(110, 23);
        addActor(quanVuSet1);

        quanVuSet2 = Assets.newImage("tamquoc/quanvu-set2");
        quanVuSet2.setScale(2);
        quanVuSet2.setPosition(67, 38);
        addActor(quanVuSet2);

        quanVu = Assets.newImage("tamquoc/quanvu");
        quanVu.setScale(2);
        quanVu.setPosition(249.5f, 108);
        quanVu.setOrigin(Align.center);
        // Pulses between scale 2 and 2.1, taking 0.9 s each way, so one cycle lasts 1.8 s; the
        // centre origin keeps the pulse centred on the figure.
        quanVu.addAction(forever(sequence(scaleTo(2.1f, 2.1f, 0.9f), scaleTo(2f, 2f, 0.9f))));
        addActor(quanVu);

        quanVuSet3 = Assets.newImage("tamquoc/quanvu-set3");
        // Sets 3 and 4 keep the default scale of 1, unlike the other images of this backdrop.
        quanVuSet3.setPosition(110, 170);
        addActor(quanVuSet3);

        quanVuSet4 = Assets.newImage("tamquoc/quanvu-set4");
        quanVuSet4.setPosition(295, 37);
        addActor(quanVuSet4);


        // Each set fades in over 0.1 s, fades out over 0.1 s, then waits. This gives staggered
        // cycles of 1.0, 1.5, 1.3 and 1.6 s, so the four sets drift out of step.
        quanVuSet1.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(.8f))));
        quanVuSet2.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(1.3f))));
        quanVuSet3.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(1.1f))));
        quanVuSet4.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(1.4f))));
    }

    private void initKhongMinh() {
        khongMinh = Assets.newImage("tamquoc/khongminh");
        khongMinh.setScale(2);
        khongMinh.setOrigin(Align.center);
        khongMinh.setPosition(199, 242.5f);
        khongMinh.addAction(forever(sequence(scaleTo(2.1f, 2.1f, 0.9f), scaleTo(2f, 2f, 0.9f))));
        addActor(khongMinh);

        // The three balls get no actions, so clearActions and startAnimations leave them
        // untouched.
        khongMinhBall1 = Assets.newImage("tamquoc/khongminh-ball");
        khongMinhBall1.setPosition(243, 318);
        addActor(khongMinhBall1);

        khongMinhBall2 = Assets.newImage("tamquoc/khongminh-ball");
        khongMinhBall2.setPosition(455, 610);
        addActor(khongMinhBall2);

        khongMinhBall3 = Assets.newImage("tamquoc/khongminh-ball");
        khongMinhBall3.setScale(0.53846157f);
        khongMinhBall3.setPosition(598, 283);
        addActor(khongMinhBall3);
    }

    private void initLuBoDeco() {
        Image luboStatic = Assets.newImage("tamquoc/lubo");
        luboStatic.setScale(2);
        addActor(luboStatic);

        luboDeco = Assets.newImage("tamquoc/lubo-deco");
        luboDeco.setScale(2);
        luboDeco.setPosition(133, 81);
        // Fades out over 0.3 s, back in over 0.3 s, then holds for 0.1 s, a 0.7 s cycle.
        luboDeco.addAction(forever(sequence(alpha(0, .3f), alpha(1, .3f), Actions.delay(.1f))));
        addActor(luboDeco);
    }

    private void initSakura() {
        sakuraFlower = Assets.newImage("tamquoc/sakura-flower");
        sakuraFlower.setScale(2);
        sakuraFlower.setPosition(34, 143);
        // The first move goes from the start point (34, 143) to (24, 153). After that the image
        // swings between y 153 and y 138 at x 24, taking 1.2 s per move plus 0.1 s pauses, and
        // never returns to (34, 143).
        sakuraFlower.addAction(forever(sequence(moveTo(24, 153, 1.2f), Actions.delay(.1f), moveTo(24, 138, 1.2f), Actions.delay(.1f))));
        addActor(sakuraFlower);

        Image dieuThuyen = Assets.newImage("tamquoc/dieuthuyen");
        dieuThuyen.setScale(2);
        addActor(dieuThuyen);
    }

    /**
     * Replaces Actor.clearActions without calling super. Only the animated children of the current
     * type lose their actions; actions added to the group itself are not removed.
     */
    @Override
    public void clearActions() {
        switch (backdropType) {
            case 3: {
                quanVu.clearActions();
                quanVuSet1.clearActions();
                quanVuSet2.clearActions();
                quanVuSet3.clearActions();
                quanVuSet4.clearActions();
                break;
            }
            case 0: {
                sakuraFlower.clearActions();
                break;
            }
            case 1: {
                luboDeco.clearActions();
                break;
            }
            case 2: {
                khongMinh.clearActions();
                break;
            }
        }
    }

    /**
     * Re-adds the same loops the init method attached, without clearing first. Calling it while
     * the loops still run stacks a second copy on each image, so call clearActions first to keep
     * one loop per image.
     */
    public void startAnimations() {
        switch (backdropType) {
            case 3: {
                quanVu.addAction(forever(sequence(scaleTo(2.1f, 2.1f, 0.9f), scaleTo(2f, 2f, 0.9f))));
                quanVuSet1.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(.8f))));
                quanVuSet2.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(1.3f))));
                quanVuSet3.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(1.1f))));
                quanVuSet4.addAction(forever(sequence(alpha(1, .1f), alpha(0, .1f), Actions.delay(1.4f))));
                break;
            }
            case 0: {
                sakuraFlower.addAction(forever(sequence(moveTo(24, 153, 1.2f), Actions.delay(.1f), moveTo(24, 138, 1.2f), Actions.delay(.1f))));
                break;
            }
            case 1: {
                luboDeco.addAction(forever(sequence(alpha(0, .3f), alpha(1, .3f), Actions.delay(.1f))));
                break;
            }
            case 2: {
                khongMinh.addAction(forever(sequence(scaleTo(2.1f, 2.1f, 0.9f), scaleTo(2f, 2f, 0.9f))));
                break;
            }
        }
    }

}
