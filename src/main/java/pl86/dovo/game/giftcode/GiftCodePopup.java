/*
 * Lays out the gift code form: two captioned inputs, a submit button, a gift box picture with a
 * hint, and a spot for a reward card. Listeners in the same package act on its fields directly.
 * The submit listener validates the name and calls sendGiftCode, which sends a packet through the
 * game session. The reply comes back through GiftCodeContent.showReward into showReward here,
 * which clears the inputs and, on success, places a GiftRewardActor.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.response.GiftCodeResponse;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class GiftCodePopup extends Group {
    /**
     * Package-private so the listeners can reach it. showReward sets it, and
     * GiftNameToggleListener detaches the card but leaves the reference in place.
     */
    GiftRewardActor rewardActor;
    TextInputField nameInput;
    TextInputField altInput;
    GameScreen toast;
    private LabeledButton submitButton;
    private Image giftBoxImage;
    private Label hintLabel;

    public GiftCodePopup(GameScreen gameScreen) {
        toast = gameScreen;
        Skin skin = Assets.INSTANCE.skin;
        BitmapFont font = skin.get("default-font", BitmapFont.class);
        // Turns on colour markup for the skin's default font, so the "[#...]" prefix on the
        // captions below is read as a colour tag and not drawn as text. The font object comes from
        // the skin, so other labels drawn with it are affected too.
        font.getData().markupEnabled = true;
        Label label = new Label("[#e4b1acff]" + Assets.getText("popup-text183"), skin);
        label.setWidth(256.0f);
        label.setHeight(66.0f);
        label.setAlignment(Align.left);
        label.setPosition(66.0f, 571.0f);
        addActor(label);
        Label label2 = new Label("[#e4b1acff]" + Assets.getText("popup-text184"), skin);
        label2.setWidth(268.0f);
        label2.setHeight(66.0f);
        label2.setAlignment(Align.left);
        label2.setPosition(66.0f, 423.0f);
        addActor(label2);
        nameInput = new TextInputField("popup-input-bg", 600.0f, 108.0f, new Vector2(372.0f, 545.0f), new Vector2(350.0f, 580.0f), -1, "azuki-font", Assets.getText("popup-text183"), 0x673A3AFF, "azuki-font", 574.0f, 61.0f, new Vector2(16.0f, 25.0f));
        nameInput.addListener(new GiftNameToggleListener(this));
        addActor(nameInput);
        altInput = new TextInputField("popup-input-bg", 600.0f, 108.0f, new Vector2(372.0f, 397.0f), new Vector2(350.0f, 580.0f), -1, "azuki-font", Assets.getText("popup-text185"), 0x673A3AFF, "azuki-font", 574.0f, 61.0f, new Vector2(16.0f, 25.0f));
        altInput.setDigitsOnly(true);
        altInput.addListener(new GiftAltToggleListener(this));
        addActor(altInput);
        submitButton = new LabeledButton(Assets.getText("popup-text9"), "new_images/popup/xong-pp", 374.0f, "azuki-font", 1.0f, -3690497, 3.0f);
        submitButton.setPosition(489.0f, 83.0f);
        submitButton.setOrigin(Align.center);
        addActor(submitButton);
        submitButton.addListener(new GiftSubmitListener(this));
        Image bgImg = Assets.newImage("popup/giftcode-bg");
        bgImg.setPosition(1084.0f, 296.0f);
        addActor(bgImg);
        giftBoxImage = Assets.newImage("popup/giftbox");
        giftBoxImage.setPosition(1228.0f, 434.0f);
        addActor(giftBoxImage);
        hintLabel = new Label(Assets.getText("popup-text188"), Assets.INSTANCE.skin, "roboto-font", new Color(0x593D3DFF));
        hintLabel.setWidth(209.0f);
        hintLabel.setHeight(64.0f);
        hintLabel.setPosition(1191.0f, 344.0f);
        hintLabel.setFontScale(0.9f);
        hintLabel.setAlignment(Align.center);
        addActor(hintLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // This check runs every frame, so the hint shows only while the name field is empty.
        // Typing one character hides it on the next act, and clearing the field brings it back.
        if (nameInput.getText().toString().length() != 0) {
            hintLabel.setVisible(false);
        } else {
            hintLabel.setVisible(true);
        }
    }

    public void sendGiftCode(String gameName, String altName, String code) {
        // Returns nothing. The reply is handled later by showReward, when GiftCodeContent passes
        // it on.
        JsonObject packet = PacketFactory.buildGiftCodeRequest(gameName, altName, code);
        BaseGame.session.send(packet);
    }

    public void showReward(GiftCodeResponse response) {
        // Both fields are cleared for every response code, not only on success.
        nameInput.setText("");
        altInput.setText("");
        // Only code 1 shows a card. Any earlier card is removed first, so this method attaches at
        // most one card at 974,133.
        if (response.getCode() == 1) {
            if (rewardActor != null) {
                rewardActor.remove();
            }
            rewardActor = new GiftRewardActor(response.getValueGiftCode());
            rewardActor.setPosition(974.0f, 133.0f);
            addActor(rewardActor);
        }
    }
}
