/*
 * Runs the plate overlay: a toggle button, a round image that spins while music is on, and a plate
 * image that slides in and out. The button's click listener flips shown; each act then compares
 * shown, the current game state and inTransition to call showPlate or hidePlate once per change,
 * with inTransition acting as the latch. Other callers can fade, shake or reset the plate, and the
 * locked, hide-after-action and action-taken flags are stored here for them.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class PlatePanel extends Group {

    float dragX;

    float dragY;

    private boolean shown = false;

    private boolean actionTaken = false;

    private float rotationAngle = 0.0f;

    private boolean inTransition = false;

    private boolean plateTouched = false;

    private boolean hideAfterAction = false;

    private boolean locked = false;

    Image roundButtonImage = new Image(Assets.INSTANCE.skin.getDrawable("mini/db-taixiu-round"));

    NumberButton toggleButton;

    /**
     * Plate image moved in and out by showPlate and hidePlate.
     */
    Image plateImage;

    public PlatePanel() {
        this.roundButtonImage.addListener(new PanelClickListener(this));

        this.roundButtonImage.setScale(1.5f);
        this.roundButtonImage.setOrigin(Align.center);
        this.roundButtonImage.setTouchable(Touchable.disabled);
        this.roundButtonImage.setPosition(20.0f, 20.0f);
        this.toggleButton = new NumberButton(
                new LabeledButton(
                        "", "new_images/taixiu/nan-unactive", 233.0f, "azuki-font", 1.0f,
                        -1937726209, 0.0f),
                new LabeledButton(
                        "", "new_images/taixiu/nan-active", 233.0f, "azuki-font", 1.0f,
                        -16777217, 0.0f),
                true);
        this.toggleButton.setOrigin(Align.center);
        this.toggleButton.addListener(new BetButtonClickListener(this));
        this.toggleButton.setActive(isShown());
        addActor(this.toggleButton);


        this.roundButtonImage.setVisible(isShown());
        addActor(this.roundButtonImage);

        this.plateImage = Assets.newImage("taixiu/plate");
        this.plateImage.addListener(new BoardTouchListener(this));
        this.plateImage.addListener(new BoardDragListener(this));

        this.plateImage.setOrigin(Align.center);
        // The plate starts untouchable, hidden and at (-300, 330), the same spot hidePlate sends
        // it to.
        setPlateInteractive(false);
        this.plateImage.setPosition(-300.0f, 330.0f);
        this.plateImage.setVisible(isShown());
        addActor(this.plateImage);
    }

    @Override
    public void act(float delta) {
        // Adds 2 degrees per frame, wrapping to 0 once past 360; with music off or the panel
        // hidden only the stored angle is zeroed.
        if (pl86.dovo.game.common.GameState.musicOn && isShown()) {
            this.rotationAngle += 2.0f;
            this.roundButtonImage.setRotation(this.rotationAngle);
            if (this.rotationAngle > 360.0f) {
                this.rotationAngle = 0.0f;
            }
        } else {
            this.rotationAngle = 0.0f;
        }

        if (isShown()) {
            // showPlate sets inTransition, so this fires once per showing; hidePlate and
            // fadeOutPlate clear it, and if that happens while still shown in STATE_DATCUA the
            // next act slides the plate back in.
            if (TaiXiuPanel.currentState == GameState.STATE_DATCUA && !isInTransition()) {
                showPlate();
                setActionTaken(isShown());
            }
        } else {
            // Runs hidePlate only if a show had started; since hidePlate clears the latch, later
            // frames stay idle.
            if (isInTransition()) {
                hidePlate();
            }
            setActionTaken(false);
        }
        // Called last so the plate actions queued above start running in this same frame.
        super.act(delta);
    }

    public void setPlateInteractive(boolean plateInteractive) {
        Touchable touchable = Touchable.enabled;
        if (!plateInteractive) {
            touchable = Touchable.disabled;
        }
        this.plateImage.setTouchable(touchable);
    }

    public void showPlate() {
        TaiXiuPanel.getInstance().bringOverlaysToFront();
        TaiXiuPanel.getInstance().sessionPending = true;
        setLocked(false);
        setHideAfterAction(false);
        // Clearing cancels any running hide, fade or shake, so the slide starts from wherever the
        // plate is: to (-635, 60) in 0.2s with swingOut, then alpha to 1 over 0.2s.
        getPlateImage().clearActions();
        getPlateImage().addAction(
                Actions.sequence(
                        Actions.moveTo(-635.0f, 60.0f, 0.2f, Interpolation.swingOut),
                        Actions.alpha(1.0f, 0.2f)));
        getPlateImage().setVisible(true);
        setInTransition(true);
    }

    public void hidePlate() {
        getPlateImage().clearActions();
        // Slides back to (-300, 330) in 0.4s, then fades to alpha 0 over 0.5s; visibility stays
        // on, so the plate is only transparent.
        getPlateImage().addAction(
                Actions.sequence(
                        Actions.moveTo(-300.0f, 330.0f, 0.4f, Interpolation.swingOut),
                        Actions.alpha(0.0f, 0.5f)));
        setInTransition(false);
    }

    public void fadeOutPlate() {
        // Fades in place without moving and clears the transition latch (see act).
        setHideAfterAction(true);
        getPlateImage().clearActions();
        getPlateImage().addAction(Actions.alpha(0.0f, 0.5f));
        setInTransition(false);
    }

    public void shakePlate() {
        getPlateImage().clearActions();
        // Loops until another method clears actions, moving 10 units either side of the shown x of
        // -635, 0.1s per leg.
        getPlateImage().addAction(Actions.forever(
                Actions.sequence(
                        Actions.moveTo(-645.0f, 60.0f, 0.1f),
                        Actions.moveTo(-625.0f, 60.0f, 0.1f))));
    }

    public void resetPlate() {
        getPlateImage().clearActions();
        // Same slide and fade-in as showPlate, but leaves all flags and the latch untouched.
        getPlateImage().addAction(Actions.sequence(
                Actions.moveTo(-635.0f, 60.0f, 0.2f, Interpolation.swingOut),
                Actions.alpha(1.0f, 0.2f)));
    }

    public Image getPlateImage() {
        return this.plateImage;
    }

    public boolean isShown() {
        return this.shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isActionTaken() {
        return this.actionTaken;
    }

    public void setActionTaken(boolean actionTaken) {
        this.actionTaken = actionTaken;
    }

    public boolean isInTransition() {
        return this.inTransition;
    }

    public void setInTransition(boolean inTransition) {
        this.inTransition = inTransition;
    }

    public boolean isHideAfterAction() {
        return this.hideAfterAction;
    }

    public void setHideAfterAction(boolean hideAfterAction) {
        this.hideAfterAction = hideAfterAction;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
