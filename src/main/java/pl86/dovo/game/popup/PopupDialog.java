/*
 * Builds and shows a confirmation popup made of a scene2d Window on one stage and a click-blocking
 * ImageGroup on another, with up to two action buttons chosen from GameState flags plus a close
 * icon. setShown is the entry point: it first removes any previous blocker and window, then either
 * rebuilds both through buildWindow and animates the window in, or resets the mini-poker tutorial
 * flag and disposes the window. The package-private okButton, loadCashButton and callback fields
 * are shared with the listener classes, which read them on click to animate a button and switch
 * screens.
 */
package pl86.dovo.game.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.ImageGroup;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.minipoker.MiniPokerPanel;

public class PopupDialog {

    LabeledButton okButton;
    LabeledButton loadCashButton;
    public Window window;
    GameScreen callback;
    /**
     * This list is reused across builds and cleared each time, so it holds only the current
     * window's buttons.
     */
    private ArrayList<LabeledButton> buttons;
    private Stage backgroundStage, windowStage;
    private ImageGroup blocker;

    public PopupDialog(Stage backgroundStage, Stage windowStage, BaseGame baseGame, GameScreen callback) {
        this.backgroundStage = backgroundStage;
        this.windowStage = windowStage;
        setCallback(callback);

    }

    /**
     * Each call creates a new Window and adds a new blocker to backgroundStage. setShown removes
     * the old ones first; calling this directly would stack them.
     */
    public Window buildWindow() {
        window = new Window("", Assets.INSTANCE.skin);

        if (buttons == null) {
            buttons = new ArrayList<LabeledButton>();
        }

        blocker = new ImageGroup();
        blocker.setPosition(-300, -100);
        blocker.addListener(new BackgroundClickListener(this));
        backgroundStage.addActor(blocker);


        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.windowBackground));

        Image blackBg = Assets.newNewImagesNinePatchImage("blackbg");
        // At half opacity, the screen behind shows through dimmed.
        blackBg.getColor().a = 0.5f;
        blackBg.setWidth(2500);
        blackBg.setHeight(2000);
        // At 2500x2000 from (-300,-300), the dim layer reaches x 2200 and y 1700, so it overshoots
        // the 1920x1080 window on every side.
        blackBg.setPosition(-300, -300);
        window.addActor(blackBg);

        Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        bg.setWidth(1238);
        bg.setHeight(464);
        bg.setPosition(389, 339);
        window.addActor(bg);

        Image girl = Assets.newImage("popup/popup-confirm-girl");
        girl.setScale(0.92761904f);
        girl.setPosition(130, 329);
        window.addActor(girl);

        Label popupText = new Label(Assets.getText("popup-text10"), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFB93AFF));
        popupText.setAlignment(Align.center);
        popupText.setWrap(true);
        popupText.setWidth(927);
        popupText.setFontScale(1.3f);
        popupText.setHeight(147);
        popupText.setPosition(598, 580);
        window.addActor(popupText);

        // The list is cleared before the checks below, so a rebuild never keeps buttons from an
        // earlier window.
        buttons.clear();

        // The load-cash button appears only when slotCAmount is "1" and slotCLabel is empty;
        // calling equals on a null field here would throw.
        if (GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("")) {

            loadCashButton = new LabeledButton(Assets.getText("popup-text11"), "popup/btn-loadcash",
                    "azuki-font", 452f, 1f, 204, 0);
            loadCashButton.setOrigin(Align.center);
            loadCashButton.addListener(new LoadCashListener(this));
            loadCashButton.setPosition(640, 432);
            window.addActor(loadCashButton);

            buttons.add(loadCashButton);
        }

        if (GameState.keyAmount.equals("1") && GameState.keyLabel.equals("")) {

            okButton = new LabeledButton(Assets.getText("popup-text12"), "popup/xong-pp",
                    "azuki-font", 452f, 1.0970874f, 204, 0);
            okButton.setScaleX(0.91150445f);
            okButton.setOrigin(Align.center);
            okButton.addListener(new ConfirmListener(this));
            okButton.setPosition(1091, 432);
            window.addActor(okButton);

            buttons.add(okButton);
        }

        // A lone button moves to x 800 to sit near the middle. Two buttons keep 640 and 1091, and
        // with none only the close icon remains.
        if (buttons.size() == 1) {
            buttons.get(0).setPosition(800, 432);
        }


        Image closeButton = Assets.newImage("popup/ic-close");
        closeButton.addListener(new CloseListener(this));
        closeButton.setPosition(1553, 727);
        window.addActor(closeButton);

        return window;
    }

    /**
     * Each ImageGroup is hidden at once but removed through an action, so it leaves the stage only
     * when the stage next acts.
     */
    public void setShown(boolean show, boolean animated) {
        for (Actor actor : backgroundStage.getActors()) {
            if (actor instanceof ImageGroup) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // The loop walks a toArray copy because remove() changes the stage's actor list during
        // iteration.
        for (Actor actor : windowStage.getActors().toArray()) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }
        if (show == true) {
            window = buildWindow();
            window.setVisible(true);
            windowStage.addActor(window);
            // The animated flag matters only when showing: 0.2 s gives a scale-in, and 0 makes the
            // window jump straight to full size.
            final float duration = animated ? 0.2f : 0;
            // This is always enabled, since the branch runs only when show is true.
            final Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
            Interpolation ease = Interpolation.swingOut;
            // Scaling about (960,540), the centre of the 1920x1080 window, grows it in place from
            // 80% to full size; swingOut overshoots slightly before settling.
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction action = Actions.scaleTo(1f, 1f, duration, ease);
            window.addAction(Actions.sequence(Actions.touchable(touchable), action));
        } else {
            // Hiding sets MiniPokerPanel.tutorialShown back to false before the window is
            // disposed.
            MiniPokerPanel.tutorialShown = false;
            dispose();
        }
    }

    /**
     * Expects a built window: window is null after this runs, so dispose works once per
     * buildWindow.
     */
    public void dispose() {
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        // System.gc() is only a request; the JVM may ignore it.
        System.gc();
    }

    /**
     * The listeners read dialog.callback when clicked, so a new callback also applies to buttons
     * already on screen.
     */
    public void setCallback(GameScreen callback) {
        this.callback = callback;
    }
}
