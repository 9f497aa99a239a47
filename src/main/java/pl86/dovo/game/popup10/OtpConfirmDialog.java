/*
 * Builds a modal OTP dialog as a Group laid out with absolute coordinates, using one of two
 * layouts picked by the constructor's mode argument. Both layouts stack, from back to front, a
 * dimmed backdrop, the dialog frame, a content panel, a character image, labels and buttons. Each
 * interactive actor gets a listener that holds this dialog and, where it must close the dialog or
 * send a request, the owning ChangePhonePopup. Mode 1 sends its request straight from its button,
 * while mode 0 collects a code in a text field for OtpSubmitListener. Any other mode value leaves
 * the group empty.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

/**
 * All children are added in the constructor and the group has no other methods, so changing layout
 * takes a new instance.
 */
public class OtpConfirmDialog extends Group {
   // mode 1 shows the "turn on" confirmation, mode 0 asks for an OTP code to turn it off
   public OtpConfirmDialog(ChangePhonePopup popup, int mode) {
      // Turn-on layout. Actors are added in draw order, so later ones (labels, icons, button) sit
      // above the backdrop and frame and are hit-tested before them.
      if (mode == 1) {
         Image dimBackground = Assets.newMiniPatchImage("blackbg");
         // A click anywhere on the 1920 by 1500 backdrop that no later actor covers reaches
         // DismissListener and closes the dialog.
         dimBackground.addListener(new DismissListener(this, popup));
         dimBackground.setWidth(1920.0F);
         dimBackground.setHeight(1500.0F);
         // Alpha 0.7 lets the screen behind show through dimly.
         dimBackground.getColor().a = 0.7F;
         this.addActor(dimBackground);
         Image dialogBackground = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
         dialogBackground.setWidth(1240.0F);
         dialogBackground.setHeight(638.0F);
         // The frame spans x 484 to 1724 and y 224 to 862. The content panel below (x 580 to 1630,
         // y 435 to 604) sits inside it.
         dialogBackground.setPosition(484.0F, 224.0F);
         this.addActor(dialogBackground);
         Image contentBackground = Assets.newNewImagesNinePatchImage("bgbo");
         contentBackground.getColor().a = 0.5F;
         contentBackground.setWidth(1050.0F);
         contentBackground.setHeight(169.0F);
         contentBackground.setPosition(580.0F, 435.0F);
         this.addActor(contentBackground);
         Image girlImage = Assets.newImage("popup/popup-confirm-girl");
         girlImage.setPosition(72.0F, 276.0F);
         this.addActor(girlImage);
         Skin skin = Assets.INSTANCE.skin;
         // Markup is switched on in the shared default font's data, so the [#rrggbbaa] colour tags
         // in the labels below are parsed. The setting stays on that font for every later label
         // that uses it.
         skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
         // The title is two text entries in different colours followed by a question mark. With
         // wrap on, long text breaks within the 1110 width.
         Label titleLabel = new Label("[#e4b1acff]" + Assets.getText("popup-text217") + "[#ffb93aff] " + Assets.getText("popup-text218") + "[#e4b1acff] ?", skin);
         titleLabel.setWidth(1110.0F);
         titleLabel.setHeight(70.0F);
         titleLabel.setFontScale(1.2F);
         titleLabel.setWrap(true);
         titleLabel.setAlignment(Align.center);
         titleLabel.setPosition(550.0F, 723.0F);
         this.addActor(titleLabel);
         // popup-text105 is shown in the highlight colour between two entries; the mode 0
         // description uses the same key.
         Label descriptionLabel = new Label("[#cc7777ff]" + Assets.getText("popup-text219") + "[#ffb93aff] " + Assets.getText("popup-text105") + " [#cc7777ff] " + Assets.getText("popup-text220"), skin);
         descriptionLabel.setWidth(1110.0F);
         descriptionLabel.setHeight(75.0F);
         descriptionLabel.setFontScale(0.72F);
         descriptionLabel.setWrap(true);
         descriptionLabel.setAlignment(Align.center);
         descriptionLabel.setPosition(550.0F, 645.0F);
         this.addActor(descriptionLabel);
         // The note and the two hint lines share x 594 and width 804 and step down by about 50
         // (549, 499, 452) inside the content panel.
         Label noteLabel = new Label("[#e4b1acff]" + Assets.getText("popup-text101"), skin);
         noteLabel.setWidth(804.0F);
         noteLabel.setHeight(43.0F);
         noteLabel.setFontScale(0.72F);
         noteLabel.setWrap(true);
         noteLabel.setAlignment(Align.left);
         noteLabel.setPosition(594.0F, 549.0F);
         this.addActor(noteLabel);
         Label firstHintLabel = new Label("[#b76767ff]- " + Assets.getText("popup-text102"), skin);
         firstHintLabel.setWidth(804.0F);
         firstHintLabel.setHeight(43.0F);
         firstHintLabel.setFontScale(0.72F);
         firstHintLabel.setWrap(true);
         firstHintLabel.setAlignment(Align.left);
         firstHintLabel.setPosition(594.0F, 499.0F);
         this.addActor(firstHintLabel);
         Label secondHintLabel = new Label("[#b76767ff]- " + Assets.getText("popup-text103"), skin);
         secondHintLabel.setWidth(804.0F);
         secondHintLabel.setHeight(43.0F);
         secondHintLabel.setFontScale(0.72F);
         secondHintLabel.setWrap(true);
         secondHintLabel.setAlignment(Align.left);
         secondHintLabel.setPosition(594.0F, 452.0F);
         this.addActor(secondHintLabel);
         Image closeImage = Assets.newImage("popup/ic-close");
         // A centred origin makes the CloseButtonListener scale pulse shrink the icon about its
         // middle rather than its bottom-left corner.
         closeImage.setOrigin(Align.center);
         closeImage.addListener(new CloseButtonListener(this, closeImage, popup));
         closeImage.setPosition(1644.0F, 774.0F);
         this.addActor(closeImage);
         Image downloadImage = Assets.newImage("popup/downloadapp");
         downloadImage.addListener(new DownloadLinkListener(this, downloadImage));
         downloadImage.setOrigin(Align.center);
         // 0.72 is also the scale DownloadLinkListener pulses back to. Changing one without the
         // other leaves the image at a different size after a tap.
         downloadImage.setScale(0.72F);
         downloadImage.setPosition(1470.0F, 420.0F);
         this.addActor(downloadImage);
         LabeledButton enableButton = new LabeledButton("BẬT", "new_images/popup/btn-done", 400.0F, "azuki-font", 1.1F, 2136081151, 0.0F, 0.0F);
         enableButton.setPosition(854.0F, 303.0F);
         // Scales only horizontally, to about 91% of the button's width.
         enableButton.setScaleX(0.91150445F);
         // ConfirmButtonListener sends the switch request with mode 1 and then closes the popup's
         // first panel.
         enableButton.addListener(new ConfirmButtonListener(this, popup));
         this.addActor(enableButton);
      } else if (mode == 0) {
         Image dimBackground = Assets.newMiniPatchImage("blackbg");
         // Here backdrop clicks go to CancelListener instead of DismissListener; both hide the
         // popup's first panel.
         dimBackground.addListener(new CancelListener(this, popup));
         dimBackground.setWidth(1920.0F);
         dimBackground.setHeight(1500.0F);
         dimBackground.getColor().a = 0.7F;
         this.addActor(dimBackground);
         Image dialogBackground = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
         dialogBackground.setWidth(1240.0F);
         dialogBackground.setHeight(638.0F);
         dialogBackground.setPosition(484.0F, 224.0F);
         this.addActor(dialogBackground);
         Image contentBackground = Assets.newNewImagesNinePatchImage("blackbg");
         contentBackground.getColor().a = 0.5F;
         contentBackground.setWidth(1145.0F);
         contentBackground.setHeight(371.0F);
         contentBackground.setPosition(532.0F, 276.0F);
         this.addActor(contentBackground);
         Image girlImage = Assets.newImage("popup/popup-confirm-girl");
         girlImage.setPosition(72.0F, 276.0F);
         this.addActor(girlImage);
         // This title takes its colour from a Color built from a packed int and a named font
         // style, not from markup tags.
         Label titleLabel = new Label(Assets.getText("popup-text221"), Assets.INSTANCE.skin, "azuki-font", new Color(-458117889));
         titleLabel.setFontScale(1.2F);
         titleLabel.setWidth(1106.0F);
         titleLabel.setHeight(135.0F);
         titleLabel.setAlignment(Align.center);
         titleLabel.setPosition(553.0F, 661.0F);
         this.addActor(titleLabel);
         Skin skin = Assets.INSTANCE.skin;
         // Each branch enables markup itself, because only one branch runs for each instance.
         skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
         Label descriptionLabel = new Label("[#cc7777ff]" + Assets.getText("popup-text104") + "[#ffb93aff] " + Assets.getText("popup-text105") + " [#cc7777ff] " + Assets.getText("popup-text106"), skin);
         descriptionLabel.setWidth(844.0F);
         descriptionLabel.setHeight(64.0F);
         descriptionLabel.setFontScale(0.7F);
         descriptionLabel.setWrap(true);
         descriptionLabel.setAlignment(Align.center);
         descriptionLabel.setPosition(559.0F, 574.0F);
         this.addActor(descriptionLabel);
         Image closeImage = Assets.newImage("popup/ic-close");
         closeImage.setOrigin(Align.center);
         closeImage.addListener(new ScaleDismissListener(this, closeImage, popup));
         closeImage.setPosition(1644.0F, 774.0F);
         this.addActor(closeImage);
         // This field is the only source of the code. OtpSubmitListener reads its text when the
         // turn-off button is pressed.
         TextInputField otpField = new TextInputField("popup-input-bg", 876.0F, 120.0F, new Vector2(561.0F, 443.0F), new Vector2(300.0F, 580.0F), -1, "azuki-font", "Mã OTP", 1731869439, "azuki-font", 861.0F, 120.0F, new Vector2(16.0F, 0.0F));
         otpField.addListener(new ToggleInputListener(this, otpField));
         this.addActor(otpField);
         Image smsImage = Assets.newImage("popup/nhanquasms");
         smsImage.addListener(new OtpSendListener(this, smsImage));
         smsImage.setOrigin(Align.center);
         smsImage.setPosition(1317.0F, 316.0F);
         this.addActor(smsImage);
         Image downloadImage = Assets.newImage("popup/downloadapp");
         downloadImage.addListener(new OpenUrlListener(this, downloadImage));
         downloadImage.setOrigin(Align.center);
         downloadImage.setPosition(1476.0F, 434.0F);
         this.addActor(downloadImage);
         LabeledButton disableButton = new LabeledButton("TẮT", "new_images/popup/btn-done", 400.0F, "azuki-font", 1.1F, 2136081151, 0.0F, 0.0F);
         disableButton.setPosition(748.0F, 303.0F);
         disableButton.setScaleX(0.943F);
         // The text is read at click time, so the last typed value is what gets trimmed and sent.
         disableButton.addListener(new OtpSubmitListener(this, otpField, popup));
         this.addActor(disableButton);
      }

   }
}
