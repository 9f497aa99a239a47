/*
 * Shows a modal confirm dialog with a message, one action button and a close icon, split over two
 * stages: a tap-catching overlay on backStage and a full-screen dimmed Window on popupStage. show
 * first clears any earlier ImageGroup overlays and Window actors, then either builds a fresh
 * window and scales it in, or calls hide. The caller's ClickListener goes only on the action
 * button, so tapping it does not close the popup unless that listener does.
 */
package pl86.dovo.game.popup4;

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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.widgets.ImageGroup;
import pl86.dovo.game.widgets.LabeledButton;

public class ConfirmPopup {


    /**
     * Set by show when a window is built and nulled by hide, which needs it non-null.
     */
    public Window popup;
    private ImageGroup overlay;
    private Stage backStage;
    private Stage popupStage;

    public ConfirmPopup(Stage backStage, Stage popupStage) {
        this.backStage = backStage;
        this.popupStage = popupStage;
    }

    /**
     * Creates a new window and a new overlay on every call; show removes the previous ones before
     * calling this.
     */
    private Window buildConfirmWindow(final String message, ClickListener listener) {

        Window window = new Window("", Assets.INSTANCE.skin);

        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.dimBackground));

        overlay = new ImageGroup();
        overlay.setPosition(-300, -100);
        overlay.addListener(new ConfirmHideKeyboardListener(this));
        backStage.addActor(overlay);

        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.dimBackground));

        Image bottomLayer = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        bottomLayer.setWidth(1238);
        bottomLayer.setHeight(464);
        bottomLayer.setPosition(389, 339);
        window.addActor(bottomLayer);

        Image character = Assets.newImage("popup/popup-confirm-girl");
        character.setScale(0.92761904f);
        character.setPosition(130, 329);
        window.addActor(character);

        Label msgLabel = new Label(message, Assets.INSTANCE.skin, "azuki-font", new Color(0xffb93aff));
        msgLabel.setAlignment(Align.center);
        msgLabel.setWidth(737);
        msgLabel.setHeight(152);
        msgLabel.setPosition(668, 575);
        msgLabel.setFontScale(1.3f);
        window.addActor(msgLabel);


        LabeledButton doneBtn = new LabeledButton("ĐĂNG XUẤT", "new_images/popup/btn-done", 400, "azuki-font", 0.9f, 0x513300FF, 0, 0);
        doneBtn.addListener(listener);
        doneBtn.setPosition(809, 423);
        window.addActor(doneBtn);

        Image iconClose = Assets.newImage("popup/ic-close");
        iconClose.addListener(new ConfirmCloseListener(this));
        iconClose.setPosition(1549, 727);
        window.addActor(iconClose);

        window.addActor(iconClose);

        window.pack();
        // Centres the window in the virtual screen: x = (virtualWidth − width) / 2, so a 1920-wide
        // window on a 1920-wide virtual screen lands at x 0.
        window.setPosition(
                (GameConfig.virtualWidth - window.getWidth()) / 2.0f,
                (GameConfig.virtualHeight - window.getHeight()) / 2.0f);

        return window;
    }

    public void show(String str, ClickListener listener, boolean isShow, boolean isAnim) {

        // Overlays are hidden at once but removed by a removeActor action on a later stage act, so
        // this loop does not change the array it reads.
        for (Actor a : backStage.getActors()) {
            if (a instanceof ImageGroup) {
                a.setVisible(false);
                a.addAction(Actions.removeActor(a));
            }
        }
        // Walks backwards because removeValue shifts later entries down; a forward walk would skip
        // the actor after each removed window.
        for (int i = popupStage.getActors().size - 1; i >= 0; i--) {
            Actor a = popupStage.getActors().get(i);
            if (a instanceof Window) {
                popupStage.getActors().removeValue(a, true);
            }
        }

        if (isShow) {
            popup = buildConfirmWindow(str, listener);
            popup.setVisible(true);
            popupStage.addActor(popup);

            float duration = isAnim ? 0.2f : 0f;
            // Inside this branch isShow is true, so input is enabled first, then the window scales
            // from 0.8 to 1 around the centre of its 1920×1080 size with a swingOut overshoot.
            Touchable finalInput = isShow ? Touchable.enabled : Touchable.disabled;
            Interpolation interpolation = Interpolation.swingOut;

            popup.setOrigin(960, 540);

            popup.setScale(0.8f);

            ScaleToAction act = Actions.scaleTo(1f, 1f, duration, interpolation);
            popup.addAction(Actions.sequence(Actions.touchable(finalInput), act));

        } else {
            hide();
        }
    }

    /**
     * show has already taken the window off popupStage, so this only empties it and drops the
     * reference; calling it while popup is null throws NullPointerException.
     */
    public void hide() {
        popup.clear();
        popup.clearChildren();
        popup.clearActions();
        popup = null;
        System.gc();
    }

}
