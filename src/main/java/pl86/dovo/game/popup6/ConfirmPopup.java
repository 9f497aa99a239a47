/*
 * Builds the withdraw confirmation as a scene2d Group whose children stack in the order they are
 * added, so the dimmed backdrop added first lies under everything and catches clicks outside the
 * dialog. Both kinds share the backdrop, frame, picture, title, close icon, app image and done
 * button. Kind 2 replaces the description and warnings with an OTP hint, an input field and an SMS
 * button. The backdrop and close icon go through ConfirmDismissListener to owner.dismissTransfer,
 * while the done button's WithdrawConfirmListener gets the amount and the owner. Any kind other
 * than 1 or 2 leaves the group empty.
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

/**
 * Confirmation for taking amount out of the safe, built entirely in the constructor. Kind 1 only
 * confirms; kind 2 also asks for the OTP, which TransferPopup.submit chooses when the account has
 * OTP on. Either way the confirm button sends the safe operation (mid 1996) and closes the popup
 * through the owner.
 */
public class ConfirmPopup extends Group {

    public ConfirmPopup(final TransferPopup owner, long amount, int kind) {
        // Kind 1 has no OTP field, so its done button's listener is given null in its place; the
        // popup that asks for the OTP is kind 2.
        if (kind == 1) {
            // Full-screen dimmed backdrop, added first so every later child sits above it; a
            // click on it closes the popup.
            Image background = Assets.newMiniPatchImage("blackbg");
            background.addListener(new ConfirmDismissListener(this, null, owner));
            // The backdrop's 1920 by 1500 size is far larger than the 1240 by 678 frame, so any
            // click outside the frame lands on it and dismisses the popup.
            background.setWidth(1920);
            background.setHeight(1500);
            background.getColor().a = 0.7f;
            addActor(background);

            Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
            bg.setWidth(1240);
            bg.setHeight(678);
            // The frame spans x 484 to 1724 and y 224 to 902; the other children are placed inside
            // or around these bounds.
            bg.setPosition(484, 224);
            addActor(bg);

            Image notifyBg = Assets.newNewImagesNinePatchImage("bgbo");
            notifyBg.getColor().a = 0.5f;
            notifyBg.setWidth(1050);
            notifyBg.setHeight(169);
            // This half-transparent strip covers y 435 to 604, the band where the description and
            // both warnings sit.
            notifyBg.setPosition(580, 435);
            addActor(notifyBg);

            Image confirmGirl = Assets.newImage("popup/popup-confirm-girl");
            confirmGirl.setPosition(72, 276);
            addActor(confirmGirl);

            Skin skin = Assets.INSTANCE.skin;
            // Markup is switched on for the shared skin font so the [#rrggbbaa] tags below render
            // as colours.
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

            // The title reads the text107 string, then the amount grouped by FormatUtil in orange,
            // then GameState.tipText after it.
            Label title = new Label("[#e4b1acff]" + Assets.getText("popup-text107") + " [#ffb93aff]" + FormatUtil.formatGrouped(amount) + " " + GameState.tipText, skin);
            title.setWidth(1100);
            title.setHeight(100);
            title.setFontScale(1.1f);
            title.setWrap(true);
            title.setAlignment(Align.center);
            // The title sits at y 650 here; kind 2 raises it to 700 to make room for the OTP hint.
            title.setPosition(550, 650);
            addActor(title);

            Label labelDesc = new Label("[#e4b1acff]" + Assets.getText("popup-text101"), skin);
            labelDesc.setWidth(804);
            labelDesc.setHeight(43);
            labelDesc.setFontScale(0.72f);
            labelDesc.setWrap(true);
            labelDesc.setAlignment(Align.left);
            // The three lines stack downward at y 549, 499 and 452, each 43 high, so they sit 50
            // and 47 apart inside the strip.
            labelDesc.setPosition(594, 549);
            addActor(labelDesc);

            Label labelWarning1 = new Label("[#b76767ff]- " + Assets.getText("popup-text102"), skin);
            labelWarning1.setWidth(804);
            labelWarning1.setHeight(43);
            labelWarning1.setFontScale(0.72f);
            labelWarning1.setWrap(true);
            labelWarning1.setAlignment(Align.left);
            labelWarning1.setPosition(594, 499);
            addActor(labelWarning1);

            Label labelWarning2 = new Label("[#b76767ff]- " + Assets.getText("popup-text103"), skin);
            labelWarning2.setWidth(804);
            labelWarning2.setHeight(43);
            labelWarning2.setFontScale(0.72f);
            labelWarning2.setWrap(true);
            labelWarning2.setAlignment(Align.left);
            labelWarning2.setPosition(594, 452);
            addActor(labelWarning2);

            Image close = Assets.newImage("popup/ic-close");
            // A centre origin makes the listener's 0.8 press bounce shrink the icon around its
            // middle instead of its lower-left corner.
            close.setOrigin(Align.center);
            close.addListener(new ConfirmDismissListener(this, close, owner));
            close.setPosition(1644, 815);
            addActor(close);

            Image appDownload = Assets.newImage("popup/downloadapp");
            // OpenOtpAppListener bounces the image back to this resting scale.
            appDownload.setScale(0.72f);
            // With a rest scale of 0.72 the bounce runs to 0.62 and back to 0.72; kind 2 passes 1,
            // giving 0.9 and back.
            appDownload.addListener(new OpenOtpAppListener(this, appDownload, 0.72f));
            appDownload.setOrigin(Align.center);
            appDownload.setPosition(1470, 420);
            addActor(appDownload);

            LabeledButton doneButton = new LabeledButton(Assets.getText("popup-text109").toUpperCase(), "new_images/popup/btn-done", 400.0f, "azuki-font", 1.1f, 0x7f5202ff, 0, 0);
            doneButton.setPosition(854, 303);
            // A scale of 0.91150445 narrows the 400-wide button to about 364.6; kind 2 uses 0.943,
            // about 377.2, and places it at x 748 instead of 854.
            doneButton.setScaleX(0.91150445f);
            // The listener gets the amount and the owner, with null for the field, since kind 1
            // asks for no OTP.
            doneButton.addListener(new WithdrawConfirmListener(this, null, amount, owner));
            addActor(doneButton);
        } else if (kind == 2) {
            Image background = Assets.newMiniPatchImage("blackbg");
            background.addListener(new ConfirmDismissListener(this, null, owner));
            background.setWidth(1920);
            background.setHeight(1500);
            background.getColor().a = 0.7f;
            addActor(background);

            Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
            bg.setWidth(1240);
            bg.setHeight(678);
            bg.setPosition(484, 224);
            addActor(bg);

            // Darker inset behind the OTP input.
            Image inset = Assets.newNewImagesNinePatchImage("blackbg");
            // The inset covers x 532 to 1677 and y 276 to 647, behind the hint, the field and the
            // SMS button.
            inset.getColor().a = 0.5f;
            inset.setWidth(1145);
            inset.setHeight(371);
            inset.setPosition(532, 276);
            addActor(inset);

            Image confirmGirl = Assets.newImage("popup/popup-confirm-girl");
            confirmGirl.setPosition(72, 276);
            addActor(confirmGirl);

            Skin skin = Assets.INSTANCE.skin;
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

            Label title = new Label("[#e4b1acff]" + Assets.getText("popup-text107") + " [#ffb93aff]" + FormatUtil.formatGrouped(amount) + " " + GameState.tipText, skin);
            title.setWidth(1100);
            title.setHeight(100);
            title.setFontScale(1.1f);
            title.setWrap(true);
            title.setAlignment(Align.center);
            title.setPosition(550, 700);
            addActor(title);

            // The hint mixes three strings in two colours: text104 and text106 in muted red, with
            // text105 between them in orange.
            Label otpHint = new Label("[#cc7777ff]" + Assets.getText("popup-text104") + "[#ffb93aff] " + Assets.getText("popup-text105") + " [#cc7777ff] " + Assets.getText("popup-text106"), skin);
            otpHint.setWidth(844);
            otpHint.setHeight(64);
            otpHint.setFontScale(0.7f);
            otpHint.setWrap(true);
            otpHint.setAlignment(Align.center);
            otpHint.setPosition(559, 574);
            addActor(otpHint);

            Image close = Assets.newImage("popup/ic-close");
            close.setOrigin(Align.center);
            close.addListener(new ConfirmDismissListener(this, close, owner));
            close.setPosition(1644, 815);
            addActor(close);

            // The trimmed text of this field is the OTP sent with the withdrawal; a blank field
            // keeps the popup open.
            final TextInputField otpField = new TextInputField("popup-input-bg", 876, 120, new Vector2(561, 443), new Vector2(300, 580), -1, "azuki-font", "Mã OTP", 0x673a3aff, "azuki-font", 861, 120, new Vector2(16, 0));
            // Clicks on the field toggle its focus through OtpFieldToggleListener rather than only
            // focusing it.
            otpField.addListener(new OtpFieldToggleListener(this, otpField));
            addActor(otpField);

            Image smsButton = Assets.newImage("popup/nhanquasms");
            // The SMS request carries this popup's amount along with the account's phone.
            smsButton.addListener(new OtpRequestListener(this, smsButton, amount));
            smsButton.setOrigin(Align.center);
            smsButton.setPosition(1317, 316);
            addActor(smsButton);

            Image appDownload = Assets.newImage("popup/downloadapp");
            appDownload.addListener(new OpenOtpAppListener(this, appDownload, 1f));
            appDownload.setOrigin(Align.center);
            appDownload.setPosition(1476, 434);
            addActor(appDownload);

            LabeledButton doneButton = new LabeledButton(Assets.getText("popup-text109").toUpperCase(), "new_images/popup/btn-done", 400.0f, "azuki-font", 1.1f, 0x7f5202ff, 0, 0);
            doneButton.setPosition(748, 303);
            doneButton.setScaleX(0.943f);
            // Here the OTP field itself is passed in place of kind 1's null.
            doneButton.addListener(new WithdrawConfirmListener(this, otpField, amount, owner));
            addActor(doneButton);
        }
    }
}
