/*
 * Draws a spin wheel. An overlay strip moves vertically inside a 176 by 143 scroll pane, a light
 * image rotates, and frame, disable and rotate images sit on top. startSpin sets flags that act
 * reads each frame to turn the light. showResult moves the overlay in proportion to a percentage.
 * At 100 or more, it also runs a timed sequence that hands control to SpinResultRunnable and
 * ShowFreeGameRunnable.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class SpinWheel extends Group {

    /**
     * These four fields hold the state of the light's rotation, which act advances frame by frame.
     */
    private boolean spinning;
    private float elapsed;
    private float angle;
    private float speed;
    private Image overlay;
    private Table table;

    ScrollPane scrollPane;
    Image rotateButton;

    private Image disableImage;
    private Image lightImage;


    public SpinWheel() {
        spinning = false;
        elapsed = 0;
        angle = 0;
        speed = 5f;

        Image image = Assets.newImage("thienlong/spin-dragon");
        image.setPosition(10, -2);
        addActor(image);

        overlay = Assets.newImage("thienlong/spin-overlay");
        table = new Table();
        table.addActor(overlay);
        scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
        scrollPane.setWidth(176);
        scrollPane.setHeight(143);
        scrollPane.setPosition(34, -10);
        addActor(scrollPane);

        addActor(Assets.newImage("thienlong/spin-frame"));

        disableImage = Assets.newImage("thienlong/spin-disable");
        disableImage.setVisible(false);
        addActor(disableImage);

        lightImage = Assets.newImage("thienlong/spin-light");
        lightImage.setOrigin(Align.center);
        lightImage.setPosition(6, -73);
        addActor(lightImage);

        rotateButton = Assets.newImage("thienlong/spin-rotate");
        rotateButton.setPosition(82, 11);
        addActor(rotateButton);

        // SpinWheelListener's press pulse scales the wheel around this point.
        setOrigin(131, 45);
        addListener(new SpinWheelListener(this));
    }

    /**
     * resultant works as a percentage of the 143-pixel pane height. From 100 up, the controls hide
     * and the board goes to STATE_DONOTHING. The overlay then moves to 143 over 0.5 s, the coin
     * animation starts, there is a 1.5 s wait, and the overlay returns to 0 over 1 s before the
     * free-game state comes back. The whole sequence takes 3 s.
     */
    public void showResult(final int resultant, final int result) {
        if(resultant >= 100) {
            scrollPane.setVisible(false);
            rotateButton.setVisible(false);
            GameBoard.getInstance().setState(SpinState.STATE_DONOTHING);
            RunnableAction runnableAction = new RunnableAction();
            runnableAction.setRunnable(new SpinResultRunnable(this, result));
            overlay.addAction(Actions.sequence(
                    Actions.moveTo(overlay.getX(), (float) (14300 / 100), 0.5f),
                    runnableAction,
                    Actions.delay(1.5f),
                    Actions.moveTo(overlay.getX(), 0, 1.0f),
                    Actions.run(new ShowFreeGameRunnable(this))));
        } else {
            GameBoard.getInstance().setState(SpinState.STATE_SHOWFREEGAME);
            // Float division keeps fractions, for example resultant 50 gives y 71.5.
            overlay.addAction(Actions.moveTo(overlay.getX(), resultant * 143 / 100.0f, 0.5f));
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if(spinning) {
            // The speed grows by 0.5 per frame, so it goes from 5 to the cap of 20 in 30 frames.
            // The step is not scaled by delta, so how fast the light turns depends on the frame
            // rate.
            if(this.speed < 20) {
                this.speed += 0.5f;
            }
            angle -= this.speed;
            lightImage.setRotation(angle);

            // The spin stops once more than 1 s has passed. The angle is kept, so the light stays
            // where it stopped.
            if(elapsed > 1.0f) {
                spinning = false;
                this.speed = 5f;
            }
        }

        // elapsed keeps counting even while the wheel is not spinning, which is why startSpin has
        // to zero it.
        elapsed += delta;
    }

    public void startSpin() {
        // A call made while the wheel is spinning is ignored and does not restart the timer.
        if(spinning == false) {
            elapsed = 0;
            angle = 0;
            spinning = true;
        }
    }

    /**
     * The disable image starts hidden, and callers reach it through this getter to toggle it.
     */
    public Image getDisableImage() {
        return disableImage;
    }
}
