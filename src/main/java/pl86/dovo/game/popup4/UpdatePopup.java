/*
 * Shows a blocking update prompt: a full-screen window with a title, a message and a button that
 * opens the update address. It also places a separate ImageGroup on the overlay stage whose clicks
 * hide the onscreen keyboard. show clears earlier ImageGroups from the overlay stage and Windows
 * from the popup stage. It then either builds a new window and scales it in, or disposes of the
 * current one. createWindow and dispose share the window field, and dispose needs a window to
 * exist.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.ImageGroup;
import pl86.dovo.game.widgets.LabeledButton;

public class UpdatePopup {
    private Window window;
    /**
     * Added to overlayStage by each createWindow call; the first loop in show hides it and
     * schedules its removal on the next call.
     */
    private ImageGroup blocker;
    private Label title;
    private Stage overlayStage;
    private Stage popupStage;

    public UpdatePopup(Stage overlayStage, Stage popupStage, BaseGame game, GameScreen gameScreen) {
        this.overlayStage = overlayStage;
        this.popupStage = popupStage;
    }

    /**
     * Tạo window cho popup cập nhật.
     */
    public Window createWindow() {
        // Each call builds new actors and adds a new blocker to the overlay stage at once; show
        // removes earlier ImageGroups before calling it.
        window = new Window("", Assets.INSTANCE.skin);

        blocker = new ImageGroup();
        blocker.setPosition(-300, -100);
        blocker.addListener(new KeyboardHideListener(this));
        overlayStage.addActor(blocker);

        window.setWidth(1920f);
        window.setHeight(1080f);
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.dialogOverlay));

        //Update nền popup
        Image background = Assets.INSTANCE.newNewImagesNinePatchImage("popup-confirm-bg");
        background.setPosition(389f,339f);
        background.setWidth(1238f);
        background.setHeight(464f);
        window.addActor(background);

        //Update Girl lady
        Image girl = Assets.INSTANCE.newImage("popup/popup-confirm-girl");
        girl.setScale(0.92761904f);
        girl.setPosition(130f, 329f);
        window.addActor(girl);

        title = new Label("CẬP NHẬT PHIÊN BẢN MỚI PHÁT LỘC", Assets.INSTANCE.skin,"azuki-font",
                        new Color(-4637953));
        title.setFontScale(1.3f);
        title.setWidth(1031f);
        title.setHeight(72f);
        title.setPosition(520f, 663f);
        title.setAlignment(Align.center);
        window.addActor(title);

        Label mess = new Label("Vui lòng cập nhật phiên bản mới\nđể tiếp tục chơi game.",
                            Assets.INSTANCE.skin,"azuki-font", new Color(-1199341569));
        mess.setWidth(610f);
        mess.setHeight(124f);
        mess.setAlignment(Align.center);
        mess.setPosition(730f, 536f);
        window.addActor(mess);

        LabeledButton btnUpdate = new LabeledButton("CẬP NHẬT", "popup/xong-pp", "azuki-font",452, 1.0f ,204,0);
        btnUpdate.setScaleX(0.91150445f);
        // The button's only action is opening GameState.eventIcon; it does not hide the popup.
        btnUpdate.addListener(new OpenUrlListener(this));
        btnUpdate.setPosition( 829f,405f);
        window.addActor(btnUpdate);
        window.addActor(btnUpdate);

        return window;
    }

    /**
     * Hiện hoặc ẩn popup.
     */
    public void show(boolean visible, boolean animated) {
        Interpolation EASE = Interpolation.swingOut;
        float DEFAULT_TRANSITION_DURATION = 0.2f;

        // Removal runs later as an action, so this loop over the live actor array does not change
        // the array while iterating.
        for (Actor actor2 : overlayStage.getActors()) {
            if (actor2 instanceof ImageGroup) {
                actor2.setVisible(false);
                actor2.addAction(Actions.removeActor(actor2));

            }
        }

        // Iterates a copy, since remove() takes the window out of the array being scanned.
        for (Actor actor : popupStage.getActors().toArray(Actor.class)) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }
        if (visible) {
            // A new window is built on every show, so texts and listeners are fresh each time.
            window = createWindow();
            window.setVisible(true);
            popupStage.addActor(window);

            float time = animated ? DEFAULT_TRANSITION_DURATION : 0;
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation interpolation = EASE;
            // Scales from 0.8 to 1 around the center of the 1920x1080 window, over 0.2 s with
            // swingOut when animated and instantly otherwise.
            window.setOrigin(960f, 540);
            window.setScale(.8f);
            ScaleToAction scaleToAction = Actions.scaleTo(1, 1, time, interpolation);
            window.addAction(Actions.sequence(Actions.touchable(touchable), scaleToAction));
        } else {
            // Any Window on the popup stage was already detached by the loop above; dispose then
            // clears the held window and drops the reference.
            dispose();
        }
    }

    public void dispose() {
        // Requires a window from createWindow since the last dispose, because with window null
        // this line throws. Children and actions are cleared before the reference is dropped.
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        System.gc();
    }
}
