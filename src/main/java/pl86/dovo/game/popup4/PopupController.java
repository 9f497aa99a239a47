/*
 * Builds and animates two kinds of modal window on the popup stage: a confirmation dialog with OK
 * and cancel buttons, and a titled popup with an optional close icon and one confirm button.
 * showPopup rebuilds its window on every show and scales it in from 80%. toggleFade reuses
 * whatever window the controller already holds and creates the dialog only when none exists yet.
 * Both clear older Window actors from the overlay stage before showing, and both hide by disabling
 * touch, fading out and then removing the window. The window field is shared state, so the last
 * window shown is the one a later hide acts on.
 */
package pl86.dovo.game.popup4;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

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
import pl86.dovo.game.widgets.ButtonFactory;
import pl86.dovo.game.widgets.ImageGroup;
import pl86.dovo.game.widgets.LabeledButton;

public class PopupController {
    /**
     * The window that the next show or hide acts on. Every showPopup(true) replaces it, and a hide
     * leaves it set, so toggleFade may reuse it.
     */
    private Window window;
    private Stage overlayStage, popupStage;

    public PopupController(Stage overlayStage, Stage popupStage) {
        this.overlayStage = overlayStage;
        this.popupStage = popupStage;
    }

    /**
     * Tạo hộp thoại xác nhận với nội dung và sự kiện tuỳ chỉnh.
     */
    private Window createDialogWindow(String message, ClickListener okListener) {
        Window window = new Window("", Assets.INSTANCE.skin);

        // Sized as a 1920x1080 backdrop, but pack below resizes it to its preferred size, and the
        // centering uses that packed size.
        window.setWidth(1920f);
        window.setHeight(1080f);
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.dialogOverlay));
        window.pack();
        window.setPosition((GameConfig.virtualWidth - window.getWidth()) / 2,
                (GameConfig.virtualHeight - window.getHeight()) / 2);

        Image imgPopup = new Image(Assets.INSTANCE.getNinePatch("db-pp-xn1"));
        imgPopup.setWidth(832f);
        imgPopup.setHeight(370f);
        // Centers the 832x370 box by shifting it left of the screen center by half its width (416)
        // and down by half its height (185).
        imgPopup.setPosition(GameConfig.virtualWidth / 2f - imgPopup.getWidth() / 2,
        GameConfig.virtualHeight / 2f - imgPopup.getHeight() / 2);
        window.addActor(imgPopup);

        Image imgTxGlass = new Image(Assets.INSTANCE.skin.getDrawable("db-tx-glass"));
        imgTxGlass.setPosition(GameConfig.virtualWidth / 2f - imgPopup.getWidth() / 2 + 23, 490);
        imgTxGlass.setScale(1.33f);
        window.addActor(imgTxGlass);

        Label messageLabel = new Label(message, Assets.INSTANCE.skin, "roboto-font", new Color(0xC5B4E0FF));
        messageLabel.setAlignment(Align.center);
        // Centers the label horizontally on x=960 and lifts it by half its height above y=510; a
        // longer message widens the label and moves x further left.
        messageLabel.setPosition(960f - messageLabel.getWidth() / 2,
                510 + messageLabel.getHeight() / 2);
        window.addActor(messageLabel);

        LabeledButton btnOk = new LabeledButton("ĐỒNG Ý", "db-btn-1", 1.1f
                , -1);
        btnOk.setScale(0.75f);
        btnOk.addListener(okListener);
        btnOk.setPosition(663, 420);
        window.addActor(btnOk);

        LabeledButton btnCancel = new LabeledButton("HỦY", "db-btn-2", 1.1f
                , -1);
        btnCancel.setScale(0.75f);
        btnCancel.setPosition(1005, 420);
        // Cancel hides the window held by the controller that built this dialog, and does not run
        // okListener.
        btnCancel.addListener(new ReopenListener(this));
        window.addActor(btnCancel);

        return window;
    }

    /**
     * Tạo popup thông tin có tiêu đề và nội dung.
     */
    private Window createPopupWindow(String title, String message, ClickListener okListener, boolean noClose) {
        Window window = new Window("", Assets.INSTANCE.skin);

        window.setWidth(1920f);
        window.setHeight(1080f);
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.popupOverlay));

        //Update nền popup
        Image background = Assets.INSTANCE.newNewImagesNinePatchImage("popup-confirm-bg");
        background.setWidth(1238);
        background.setHeight(464);
        background.setPosition(389,339);
        window.addActor(background);

        //Update Girl lady
        Image girl = Assets.INSTANCE.newImage("popup/popup-confirm-girl");
        girl.setPosition(130, 328);
        window.addActor(girl);

        // With noClose set, no close icon is added, and the confirm button is the only clickable
        // control in the window.
        if (!noClose) {
            Image iconClose = ButtonFactory.createImage("db-ic-close");
            iconClose.addListener(new CloseIconListener(this));
            iconClose.setScale(0.9f);
            iconClose.setPosition(1290f,640);
            window.addActor(iconClose);
        }

        //update title
        Label lblTitle = new Label(title.toUpperCase(), Assets.INSTANCE.skin,"azuki-font", new Color(0xFFB93AFF));
        lblTitle.setAlignment(Align.center);
        lblTitle.setWidth(991);
        lblTitle.setHeight(64);
        lblTitle.setPosition(539,655);
        lblTitle.setFontScale(1.3f);
        window.addActor(lblTitle);

        //update message
        Label lblMessage = new Label(message, Assets.INSTANCE.skin,"azuki-font",
                new Color(0xB8837FB3));
        lblMessage.setAlignment(Align.center);
        lblMessage.setWidth(848);
        lblMessage.setHeight(48);
        lblMessage.setPosition(610, 598);
        window.addActor(lblMessage);

        //update button
        LabeledButton btnOk = new LabeledButton(Assets.INSTANCE.getText("popup-text1"),
                "popup/xong-pp",
                "azuki-font",452, 0.9f,0x523700FF, 0);
        btnOk.addListener(okListener);
        btnOk.setPosition(789, 433);
        window.addActor(btnOk);

        window.setWidth(1920f);
        window.setHeight(1080f);
        // pack replaces the size set just above with the window's preferred size, and the
        // centering below uses that packed size.
        window.pack();
        window.setPosition((GameConfig.virtualWidth - window.getWidth()) / 2,
            (GameConfig.virtualHeight - window.getHeight()) / 2);
        return window;
    }

    /**
     * Tạo popup mặc định hiển thị chỉ nội dung.
     */
    private Window createDefaultWindow(String message) {
        // Builds the dialog through a separate controller over the same stages, but the OK
        // listener targets this controller and forwards the message to toggleFade.
        PopupController popupController = new PopupController(overlayStage, popupStage);
        return popupController.createDialogWindow(message, new CloseWithMessageListener(this, message));
    }

    /**
     * Hiện hoặc ẩn dialog xác nhận với nội dung.
     */
    public void toggleFade(String message, boolean visible, boolean animated) {
        // Fade length in seconds when animated; a time of 0 makes both directions immediate.
        final float duration = 0.3f, fullAlpha = 1, emptyAlpha = 0;

        // Lazy creation: message is used only when no window exists yet, so a window left by
        // showPopup or by an earlier call is shown again unchanged.
        if (window == null) {
            window = createDefaultWindow(message);
        }

        if (visible) { // nếu popup xuất hiện
            // toArray copies the actor list, so removing entries inside the loop does not disturb
            // the iteration.
            for (Actor actor : overlayStage.getActors().toArray()) {
                if (actor instanceof Window) { // nếu có bất kỳ popup nào đang xuất hiện
                    actor.addAction(removeActor(actor)); // xoá popup
                    // Drops the Window from the overlay stage's actor array straight away instead
                    // of waiting for the queued action.
                    overlayStage.getActors().removeValue(actor, true);
                }
            }

            // Starting from alpha 0 lets the alpha action below fade the window in; with animated
            // false the time is 0 and the window appears fully at once.
            window.getColor().a = 0;
            popupStage.addActor(window);
            float alpha = !visible ? emptyAlpha : fullAlpha;
            float time = !animated ? 0 : duration;
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;

            window.addAction(sequence(touchable(touchable), alpha(alpha, time)));
        }
        else {
            float alpha = !visible ? emptyAlpha : fullAlpha;
            float time = !animated ? 0 : duration;

            // Every ImageGroup on the overlay stage is hidden immediately and given a sequence
            // that fades it to alpha 0 and then removes it.
            for (Actor actor : overlayStage.getActors()) {
                if (actor instanceof ImageGroup) { // nếu popup đang xuất hiện
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                    actor.addAction(sequence(alpha(alpha, time), removeActor(actor)));

                }
            }

            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            // Touch is disabled first so the fading window takes no clicks; removeActor then
            // detaches it, but the window field keeps it for reuse.
            window.addAction(sequence(touchable(touchable), fadeOut(time), removeActor()));
        }
    }

    /**
     * Hiện hoặc ẩn popup có tiêu đề, nội dung và nút xác nhận.
     */
    public void showPopup(String title, String message, ClickListener listener, boolean visible, boolean animated
            , boolean noClose) {
        final float fullAlpha = 1, emptyAlpha = 0;
        final float duration = 0.3f;
        final float zoom = 0.2f;

        if (visible) {
            for (Actor actor2 : overlayStage.getActors().toArray(Actor.class)) {
                if (actor2 instanceof Window) { // nếu có bất kỳ popup nào đang xuất hiện
                    actor2.remove();
                    actor2.addAction(removeActor(actor2)); // xoá popup
                }
            }
            for (Actor actor : popupStage.getActors().toArray(Actor.class)) {
                if (actor instanceof ImageGroup) { // nếu popup đang xuất hiện
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                }
            }

            // Builds a fresh window with the given texts and listener on every show, replacing the
            // one held before.
            window = createPopupWindow(title, message, listener, noClose);
            popupStage.addActor(window);

            // The scale-in lasts 0.2 s when animated, against 0.3 s for the fade-out in the hide
            // branch.
            float time = animated ? zoom : 0;
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation interpolation = Interpolation.swingOut;
            // 960,540 is the center of the 1920x1080 window, so scaling from 0.8 to 1 with
            // swingOut grows from the middle and briefly overshoots.
            window.setOrigin(960, 540);
            window.setScale(.8f);
            ScaleToAction scaleToAction = Actions.scaleTo(1, 1, time, interpolation);
            window.addAction(sequence(touchable(touchable), scaleToAction));
        } else {
            float alpha = !visible ? emptyAlpha : fullAlpha;
            float time = !animated ? 0 : duration;

            // ImageGroup actors on the popup stage are hidden, dropped from the array and given a
            // fade-then-remove sequence.
            for (Actor actor : popupStage.getActors().toArray(Actor.class)) {
                if (actor instanceof ImageGroup) { // nếu popup đang xuất hiện
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                    actor.addAction(sequence(alpha(alpha, time), removeActor(actor)));

                }
            }

            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            // window must be non-null here, so hiding before any show or toggleFade throws; the
            // window stays in the field after its removal.
            window.addAction(sequence(touchable(touchable), alpha(alpha, time), removeActor(window)));
        }
    }

}
