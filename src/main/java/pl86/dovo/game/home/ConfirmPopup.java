/*
 * Builds a popup for entering text that is sent to the server: a dimmed full-screen backdrop, a
 * panel with an image, title and hint, a text input field and a Done button. Clicking the field
 * runs InputToggleListener, which toggles its focus. Clicking Done runs SubmitListener, which
 * reads the field, stores the trimmed text through setInputText and sends it. inputField is
 * package-private so both listeners can reach it.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class ConfirmPopup extends Group {

    /**
     * A black image stretched to 1920x1080 at 0.7 alpha. It is added first, so every later child
     * draws above it.
     */
    private Image blackBackground = Assets.newMiniPatchImage("blackbg");
    TextInputField inputField;
    private String inputText;

    public ConfirmPopup(Stage layer1, Stage topLayer) {
        this.blackBackground.setWidth(1920.0F);
        this.blackBackground.setHeight(1080.0F);
        this.blackBackground.getColor().a = 0.7F;
        addActor(this.blackBackground);

        Image panel = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        panel.setWidth(1238);
        panel.setHeight(554);
        panel.setPosition(390, 253);
        addActor(panel);

        Image girlImg = Assets.newImage("popup/popup-confirm-girl");
        girlImg.setPosition(76, 257);
        addActor(girlImg);

        Label title = new Label(
                Assets.getText("popup-text156"),
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(-4637953));
        title.setFontScale(1.3F);
        title.setWidth(1043);
        title.setHeight(72);
        title.setAlignment(Align.center);
        title.setPosition(489, 664);
        addActor(title);

        Label hint = new Label(
                Assets.getText("popup-text8"),
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(-1199341645));
        hint.setFontScale(0.7F);
        hint.setWidth(801);
        hint.setHeight(43);
        hint.setAlignment(Align.center);
        hint.setPosition(612, 605);
        addActor(hint);

        inputField = new TextInputField(
                "popup-input-bg",
                600.0F,
                108.0F,
                new Vector2(648.0F, 460.0F),
                new Vector2(520.0F, 700.0F),
                -1,
                "azuki-font",
                Assets.getText("popup-text157"),
                1731869439,
                "azuki-font",
                574.0F,
                61.0F,
                new Vector2(16.0F, 25.0F));
        // Each click toggles the field's focus, and the listener also blocks touches on the field
        // for 0.3 seconds afterwards.
        inputField.addListener(new InputToggleListener(this));
        addActor(inputField);


        LabeledButton btnDone = new LabeledButton(
                Assets.getText("popup-text9"),
                "new_images/popup/btn-done",
                400,
                "azuki-font",
                0.9F,
                2136081151,
                0.0F,
                0.0F);
        btnDone.setPosition(823, 325);
        // Only X is scaled, so the button becomes narrower while its height stays the same.
        btnDone.setScaleX(0.91150445F);

        btnDone.addListener(new SubmitListener(this));
        addActor(btnDone);
    }

    /**
     * Null until SubmitListener accepts a non-blank entry; after that it holds the trimmed text of
     * the latest one.
     */
    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

}
