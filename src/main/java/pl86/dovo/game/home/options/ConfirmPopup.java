/*
 * Builds a modal confirmation dialog as a scene2d Group: a translucent black overlay, a nine-patch
 * panel, two labels, a close icon, a phone input field, an image that requests an OTP and a done
 * button. All wiring happens in the constructor. Behaviour lives in the attached listeners, which
 * get this group and, where needed, the shared PopupScreen so they can dismiss the notice popup or
 * send packets. Actors are added in draw order, so later ones render above the overlay.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class ConfirmPopup extends Group {


  public ConfirmPopup(PopupScreen popup) {

    Image overlay = Assets.newMiniPatchImage("blackbg");
    overlay.setWidth(1920);
    overlay.setHeight(1500);
    // Alpha 0.7 leaves the screen behind visible but dimmed under the overlay.
    overlay.getColor().a = 0.7F;
    addActor(overlay);

    Image bgImage = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
    bgImage.setWidth(1240);
    bgImage.setHeight(557);
    bgImage.setPosition(425, 286);
    addActor(bgImage);

    Image girlImage = Assets.newImage("popup/popup-confirm-girl");
    girlImage.setPosition(121, 300);
    addActor(girlImage);

    // Color(int) reads the value as RGBA8888, so the last byte is alpha: ff is fully opaque here,
    // and b3 makes the subtitle below about 70% opaque.
    Label verifyTitle = new Label(Assets.getText("popup-text158"),
        Assets.INSTANCE.skin,
        "azuki-font",
        new Color(0xffb93aff));
    verifyTitle.setFontScale(1.2F);
    verifyTitle.setWidth(1084);
    verifyTitle.setHeight(70);
    verifyTitle.setAlignment(Align.center);
    verifyTitle.setPosition(520, 699);
    addActor(verifyTitle);

    Label subTitle = new Label(Assets.getText("popup-text159"),
        Assets.INSTANCE.skin,
        "azuki-font",
        new Color(0xb8837fb3));
    subTitle.setFontScale(0.8F);
    subTitle.setWidth(1070);
    subTitle.setHeight(60);
    subTitle.setAlignment(Align.center);
    subTitle.setPosition(520, 641);
    addActor(subTitle);

    Image closeIcon = Assets.newImage("popup/ic-close");
    // Centring the origin makes the press animation in PopupCloseListener scale around the icon's
    // centre rather than its corner.
    closeIcon.setOrigin(Align.center);
    closeIcon.addListener(new PopupCloseListener(this, closeIcon, popup));
    closeIcon.setPosition(1590, 767);
    addActor(closeIcon);

    TextInputField mobileIcon = new TextInputField("popup-input-bg",
        600F, 108F, new Vector2(650, 510), new Vector2(400, 580),
        -1, "azuki-font", Assets.getText("popup-text126"), 0x673a3aff,
        "azuki-font", 574F, 61F, new Vector2(16, 25));
    mobileIcon.addListener(new ToggleInputListener(this, mobileIcon));

    addActor(mobileIcon);


    Image sendRequest = Assets.newImage("popup/nhanquasms");
    sendRequest.addListener(new SendRequestListener(this, sendRequest));
    sendRequest.setOrigin(Align.center);
    sendRequest.setPosition(1289, 521);
    addActor(sendRequest);

    LabeledButton doneButton = new LabeledButton(Assets.getText("popup-text160"),
        "new_images/popup/btn-done",
        400F,
        "azuki-font",
        1.1F,
        0x7f5202ff,
        0.0F, 0.0F);
    doneButton.setPosition(752, 361);
    doneButton.setScaleX(0.943F);
    // Submit reads the trimmed text of this same input field; empty text shows a toast instead of
    // sending.
    doneButton.addListener(new NoticeSubmitListener(this, mobileIcon, popup));
    addActor(doneButton);
  }

}
