/*
 * Builds a modal transfer confirmation as a Group whose content depends on type. Type 1 shows the
 * transfer details with notices and a Done button that submits at once. Type 2 adds an OTP text
 * field, an SMS request button and a Done button that submits only with an entered code. Both
 * share the dimmed backdrop, panel, detail labels and close icon, and every exit goes through
 * callback.dismissConfirmation(). Requests leave through BaseGame.session by way of this package's
 * listeners, which receive nickName, mainNum and supportInfo.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.LabeledButton;

public class TransferPopup extends Group {
    /**
     * nickName and mainNum are shown and also passed to the listeners. supportInfo is only passed
     * on, and fee and totalCharge are only shown.
     */
    public TransferPopup(final TransferPopup2 callback, final String nickName, boolean binding, int mainNum, String supportInfo, int fee, int totalCharge, int type) {
        // Any type other than 1 or 2 matches no case and leaves the group empty.
        switch (type){
            case 1: {
                Image background = Assets.newMiniPatchImage("blackbg");
                // The backdrop is both a dimmer and a hit area. Panel pieces added later sit above
                // it and take their own clicks, so only clicks outside the panel reach this
                // dismiss listener.
                background.addListener(new DismissListener(this, callback));
                background.setWidth(1920);
                background.setHeight(1500);
                // Alpha 0.7 dims what lies beneath. The 1920 by 1500 size covers the area around
                // the 1240 by 678 panel placed at (484, 224), which spans x 484 to 1724 and y 224
                // to 902.
                background.getColor().a = 0.7f;
                addActor(background);

                Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
                bg.setWidth(1240);
                bg.setHeight(678);
                bg.setPosition(484, 224);
                addActor(bg);

                TextureRegion region = Assets.INSTANCE.skin.getRegion("new_images/popup/tranfers-info-bg");
                // Flipping a copy keeps the region stored in the shared skin unflipped for
                // anything else that uses it.
                TextureRegion cloneRegion = new TextureRegion(region);
                cloneRegion.flip(true, false);
                Image baseImage = new Image(cloneRegion);
                baseImage.setPosition(1177, 650);
                addActor(baseImage);

                Image noticeBackground = Assets.newNewImagesNinePatchImage("bgbo");
                noticeBackground.getColor().a = 0.5f;
                noticeBackground.setWidth(1050);
                noticeBackground.setHeight(169);
                noticeBackground.setPosition(580, 435);
                addActor(noticeBackground);

                Image confirmGirl = Assets.newImage("popup/popup-confirm-girl");
                confirmGirl.setPosition(72, 276);
                addActor(confirmGirl);

                Skin skin = Assets.INSTANCE.skin;
                // Turning on markup for the skin's shared default font lets the [#rrggbbaa] tags
                // in the labels below set colours. The flag stays on for every other label that
                // uses that font.
                skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

                // Detail rows: the left column at x 558 holds nickName (y 752) and mainNum (y
                // 702), and the right column at x 1220 holds fee (752) and totalCharge (702). Each
                // amount is grouped and followed by GameState.tipText.
                Label label = new Label("[#e4b1acff]" + Assets.getText("popup-text120") + " " + "[#ffb93aff]" + nickName, skin);
                label.setWidth(620);
                label.setHeight(50);
                label.setFontScale(1.0f);
                label.setWrap(true);
                label.setAlignment(Align.left);
                label.setPosition(558, 752);
                addActor(label);

                Label label2 = new Label("[#e4b1acff]" + Assets.getText("popup-text121") + " " + "[#ffb93aff]" +  FormatUtil.formatGrouped(mainNum)+ " " + GameState.tipText, skin);
                label2.setWidth(620);
                label2.setHeight(50);
                label2.setFontScale(1.0f);
                label2.setWrap(true);
                label2.setAlignment(Align.left);
                label2.setPosition(558, 702);
                addActor(label2);

                Label label3 = new Label("[#e4b1acff]" + Assets.getText("popup-text122") + " " + "[#ffb93aff]" +  FormatUtil.formatGrouped(fee)+ " " + GameState.tipText, skin);
                label3.setWidth(452);
                label3.setHeight(50);
                label3.setFontScale(1.0f);
                label3.setWrap(true);
                label3.setAlignment(Align.left);
                label3.setPosition(1220, 752);
                addActor(label3);

                Label label4 = new Label("[#e4b1acff]" + Assets.getText("popup-text123") + " " + "[#ffb93aff]" +  FormatUtil.formatGrouped(totalCharge) + " " + GameState.tipText, skin);
                label4.setWidth(452);
                label4.setHeight(50);
                label4.setFontScale(1.0f);
                label4.setWrap(true);
                label4.setAlignment(Align.left);
                label4.setPosition(1220, 702);
                addActor(label4);

                // Notice lines are drawn at 0.72 scale over the half-transparent box spanning y
                // 435 to 604, stepping down by about 50 px per line.
                Label labelDesc = new Label("[#e4b1acff]" + Assets.getText("popup-text101"), skin);
                labelDesc.setWidth(804);
                labelDesc.setHeight(43);
                labelDesc.setFontScale(0.72f);
                labelDesc.setWrap(true);
                labelDesc.setAlignment(Align.left);
                labelDesc.setPosition(594, 549);
                addActor(labelDesc);

                Label labelWarning1 = new Label("[#b76767ff]- "  + Assets.getText("popup-text102"), skin);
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
                // A centre origin makes the listener's scale bounce pivot in place instead of from
                // the bottom-left corner.
                close.setOrigin(Align.center);
                close.addListener(new CloseIconListener(this, close, callback));
                close.setPosition(1644, 815);
                addActor(close);

                Image appDownload = Assets.newImage("popup/downloadapp");
                appDownload.addListener(new OpenDownloadLinkListener(this, appDownload));
                // The origin is set first, then scale 0.72 applies about the centre.
                // OpenDownloadLinkListener bounces back to this same 0.72.
                appDownload.setOrigin(Align.center);
                appDownload.setScale(0.72f);
                appDownload.setPosition(1470, 420);
                addActor(appDownload);

                LabeledButton doneButton = new LabeledButton(Assets.getText("popup-text45").toUpperCase(), "new_images/popup/btn-done", 400.0f, "azuki-font", 1.1f, 0x7f5202ff, 0, 0);
                doneButton.setPosition(854, 303);
                doneButton.setScaleX(0.91150445f);
                // There is no input field here, so Done submits through ConfirmActionListener with
                // nickName, mainNum and supportInfo as its name, kind and extra.
                doneButton.addListener(new ConfirmActionListener(this, callback, nickName, mainNum, supportInfo));
                addActor(doneButton);
            }
            break;
            // Type 2 repeats the backdrop, panel, flipped region, portrait and four detail labels
            // of type 1, then replaces the notices with the OTP section.
            case 2: {
                Image background = Assets.newMiniPatchImage("blackbg");
                // This behaves like the DismissListener of type 1.
                background.addListener(new BackdropDismissListener(this, callback));
                background.setWidth(1920);
                background.setHeight(1500);
                background.getColor().a = 0.7f;
                addActor(background);

                Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
                bg.setWidth(1240);
                bg.setHeight(678);
                bg.setPosition(484, 224);
                addActor(bg);

                TextureRegion region = Assets.INSTANCE.skin.getRegion("new_images/popup/tranfers-info-bg");
                TextureRegion cloneRegion = new TextureRegion(region);
                cloneRegion.flip(true, false);
                Image baseImage = new Image(cloneRegion);
                baseImage.setPosition(1177, 650);
                addActor(baseImage);

                // A half-transparent box spanning x 532 to 1677 and y 276 to 647 frames the OTP
                // input, the SMS button and the download image.
                Image otpBackground = Assets.newNewImagesNinePatchImage("blackbg");
                otpBackground.getColor().a = 0.5f;
                otpBackground.setWidth(1145);
                otpBackground.setHeight(371);
                otpBackground.setPosition(532, 276);
                addActor(otpBackground);

                Image confirmGirl = Assets.newImage("popup/popup-confirm-girl");
                confirmGirl.setPosition(72, 276);
                addActor(confirmGirl);

                Skin skin = Assets.INSTANCE.skin;

                skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

                Label label = new Label("[#e4b1acff]" + Assets.getText("popup-text120") + " " + "[#ffb93aff]" + nickName, skin);
                label.setWidth(620);
                label.setHeight(50);
                label.setFontScale(1.0f);
                label.setWrap(true);
                label.setAlignment(Align.left);
                label.setPosition(558, 752);
                addActor(label);

                Label label2 = new Label("[#e4b1acff]" + Assets.getText("popup-text121") + " " + "[#ffb93aff]" +  FormatUtil.formatGrouped(mainNum)+ " " + GameState.tipText, skin);
                label2.setWidth(620);
                label2.setHeight(50);
                label2.setFontScale(1.0f);
                label2.setWrap(true);
                label2.setAlignment(Align.left);
                label2.setPosition(558, 702);
                addActor(label2);

                Label label3 = new Label("[#e4b1acff]" + Assets.getText("popup-text122") + " " + "[#ffb93aff]" +  FormatUtil.formatGrouped(fee)+ " " + GameState.tipText, skin);
                label3.setWidth(452);
                label3.setHeight(50);
                label3.setFontScale(1.0f);
                label3.setWrap(true);
                label3.setAlignment(Align.left);
                label3.setPosition(1220, 752);
                addActor(label3);

                Label label4 = new Label("[#e4b1acff]" + Assets.getText("popup-text123") + " " + "[#ffb93aff]" + FormatUtil.formatGrouped(totalCharge) + " " + GameState.tipText, skin);
                label4.setWidth(452);
                label4.setHeight(50);
                label4.setFontScale(1.0f);
                label4.setWrap(true);
                label4.setAlignment(Align.left);
                label4.setPosition(1220, 702);
                addActor(label4);

                // One centred line, scaled to 0.7, that uses a second colour for the middle text
                // key.
                Label label5 = new Label("[#cc7777ff]" + Assets.getText("popup-text104") + "[#ffb93aff] " + Assets.getText("popup-text105") + " [#cc7777ff] " + Assets.getText("popup-text106"), skin);
                label5.setWidth(844);
                label5.setHeight(64);
                label5.setFontScale(0.7f);
                label5.setWrap(true);
                label5.setAlignment(Align.center);
                label5.setPosition(559, 574);
                addActor(label5);


                Image close = Assets.newImage("popup/ic-close");
                close.setOrigin(Align.center);
                // CloseIconDismissListener gives the same bounce-and-dismiss as the close icon of
                // type 1.
                close.addListener(new CloseIconDismissListener(this, close, callback));
                close.setPosition(1644, 815);
                addActor(close);

                // This one field instance is shared by ToggleInputListener, which flips its focus,
                // and ConfirmInputListener, which reads its text on Done.
                final TextInputField otpInput = new TextInputField(
                        "popup-input-bg",
                        876, 120,
                        new Vector2(561, 443),
                        new Vector2(300, 580),
                        -1,
                        "azuki-font",
                        Assets.getText("popup-text126"),
                        0x673a3aff,
                        "azuki-font",
                        861,
                        120,
                        new Vector2(8 * 2, 0)
                );

                otpInput.addListener(new ToggleInputListener(this, otpInput));
                addActor(otpInput);

                Image smsOtpButton = Assets.newImage("popup/nhanquasms");
                // mainNum is passed as the item id of the OTP request, so the SMS button and the
                // Done button refer to the same value.
                smsOtpButton.addListener(new ClaimRewardListener(this, smsOtpButton, mainNum));
                smsOtpButton.setOrigin(Align.center);
                smsOtpButton.setPosition(1317, 316);
                addActor(smsOtpButton);

                Image appDownload = Assets.newImage("popup/downloadapp");
                appDownload.addListener(new OpenDownloadUrlListener(this, appDownload));
                appDownload.setOrigin(Align.center);
                // No scale is set here, so the image rests at 1, which is where the bounce in
                // OpenDownloadUrlListener ends.
                appDownload.setPosition(1476, 434);
                addActor(appDownload);

                LabeledButton btnDone = new LabeledButton(Assets.getText("popup-text125"), "new_images/popup/btn-done", 400.0f, "azuki-font", 1.1f, 0x7f5202ff, 0, 0);
                btnDone.setPosition(748, 303);
                btnDone.setScaleX(0.943f);
                // Done submits only when the code is non-empty; otherwise the popup stays open.
                btnDone.addListener(new ConfirmInputListener(this, otpInput, nickName, mainNum, supportInfo, callback));
                addActor(btnDone);
            }
            break;
        }
    }
}
