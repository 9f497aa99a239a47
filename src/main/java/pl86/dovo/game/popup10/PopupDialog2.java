/*
 * Builds one of two modal popups as a scene2d Group, choosing the view once in the constructor
 * from the type; any other type leaves the group empty. Both views stack a dimming backdrop, a
 * panel, a mascot image, colour-markup labels and tappable controls, and pass every action to
 * small listener classes that receive this group, the affected widget and the PopupCallback. The
 * confirmation view can dismiss, open the app URL or send a switch request without a code. The OTP
 * entry view adds a text field whose non-blank content the done button sends, plus a resend
 * button.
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

public class PopupDialog2 extends Group {
    // type 1 builds the confirmation view, type 0 the OTP entry view
    public PopupDialog2(final PopupCallback callback, int type) {
        if (type == 1) {
            // The dimmer is added first, so it draws beneath everything else. It covers 1920x1500
            // at 70% opacity and dismisses the popup when tapped; taps on the panel and the other
            // widgets stop at those touchable actors and never reach it.
            Image bg1 = Assets.newMiniPatchImage("blackbg");
            bg1.addListener(new CloseNotifyListener(this, callback));
            bg1.setWidth(1920);
            bg1.setHeight(1500);
            bg1.getColor().a = 0.7f;
            addActor(bg1);

            Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
            bg.setWidth(1240);
            bg.setHeight(638);
            // 680 - 196 places the 1240x638 panel at x 484, so it spans x 484 to 1724 and y 224 to
            // 862; the close icon at (1644, 774) sits inside its top-right corner.
            bg.setPosition(680 - 196, 224);
            addActor(bg);

            // This translucent strip, 1050x169 from y 435 to 604, sits behind the three bullet
            // lines at y 452 to 549.
            Image notifybg = Assets.newNewImagesNinePatchImage("bgbo");
            notifybg.getColor().a = 0.5f;
            notifybg.setWidth(1050);
            notifybg.setHeight(169);
            notifybg.setPosition(580, 435);
            addActor(notifybg);

            Image maskot = Assets.newImage("popup/popup-confirm-girl");
            maskot.setPosition(72, 276);
            addActor(maskot);

            Skin skin = Assets.INSTANCE.skin;
            // Turns on colour markup for the skin's shared default-font, which changes that font
            // for every user, not only this dialog; the [#rrggbbaa] tags in the labels below rely
            // on markup being on.
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

            // Two localized strings are joined with colour tags so the second part shows in a
            // different colour; width 1110 with wrap lets longer translations break onto more
            // lines.
            Label label = new Label("[#e4b1acff]" + Assets.getText("popup-text217") + "[#ffb93aff] " + Assets.getText("popup-text222"), skin);
            label.setWidth(1110);
            label.setHeight(70);
            label.setFontScale(1.2f);
            label.setWrap(true);
            label.setAlignment(Align.center);
            label.setPosition(550, 723);
            addActor(label);

            // Three localized pieces with their own colours; the middle key also appears in the
            // OTP entry view's instruction line.
            Label confirmlabel = new Label("[#cc7777ff]" + Assets.getText("popup-text219") + "[#ffb93aff] " + Assets.getText("popup-text105") + " [#cc7777ff] " + Assets.getText("popup-text220"), skin);
            confirmlabel.setWidth(1110);
            confirmlabel.setHeight(75);
            confirmlabel.setFontScale(.72f);
            confirmlabel.setWrap(true);
            confirmlabel.setAlignment(Align.center);
            confirmlabel.setPosition(550, 625);
            addActor(confirmlabel);

            Label line1 = new Label("[#e4b1acff]" + Assets.getText("popup-text101"), skin);
            line1.setWidth(804);
            line1.setHeight(43);
            line1.setFontScale(.72f);
            line1.setWrap(true);
            line1.setAlignment(Align.left);
            line1.setPosition(594, 549);
            addActor(line1);

            // The bullet lines are left-aligned at x 594 and step down by 50 and then 47 px.
            Label line2 = new Label("[#b76767ff]- " + Assets.getText("popup-text102"), skin);
            line2.setWidth(804);
            line2.setHeight(43);
            line2.setFontScale(.72f);
            line2.setWrap(true);
            line2.setAlignment(Align.left);
            line2.setPosition(594, 499);
            addActor(line2);

            Label line3 = new Label("[#b76767ff]- " + Assets.getText("popup-text103"), skin);
            line3.setWidth(804);
            line3.setHeight(43);
            line3.setFontScale(.72f);
            line3.setWrap(true);
            line3.setAlignment(Align.left);
            line3.setPosition(594, 452);
            addActor(line3);

            Image btnclose = Assets.newImage("popup/ic-close");
            // A centre origin makes the close listener's bounce shrink toward the middle of the
            // icon instead of its bottom-left corner.
            btnclose.setOrigin(Align.center);
            btnclose.addListener(new CloseScaleListener(this, btnclose, callback));
            btnclose.setPosition(1644, 774);
            addActor(btnclose);

            final Image btnopenapp = Assets.newImage("popup/downloadapp");
            btnopenapp.addListener(new OpenUrlScaleListener(this, btnopenapp));
            btnopenapp.setOrigin(Align.center);
            // This resting scale of 0.72 matches OpenUrlScaleListener, whose bounce ends at 0.72
            // rather than 1.
            btnopenapp.setScale(.72f);
            btnopenapp.setPosition(1470, 420);
            addActor(btnopenapp);

            // The trailing arguments go to LabeledButton unchanged; 418 - 18 is 400, the same
            // value the OTP view's done button receives.
            LabeledButton btndone = new LabeledButton("B\u1eacT", "new_images/popup/btn-done",
                    418 - 18, "azuki-font", 1.1f, 0x7f5202ff, 0f, 0);
            btndone.setPosition(1045f - 191, 303);
            // This narrows the button horizontally only; its vertical scale stays at 1.
            btndone.setScaleX(0.91150445f);
            // In this view, this button is the only control that sends a request to the server.
            btndone.addListener(new ConfirmDoneListener(this, callback));
            addActor(btndone);
        } else if (type == 0) {
            // The same dimmer as the confirmation view, but with CloseListener; both dismiss
            // through onDismiss.
            Image bg1 = Assets.newMiniPatchImage("blackbg");
            bg1.addListener(new CloseListener(this, callback));
            bg1.setWidth(1920);
            bg1.setHeight(1500);
            bg1.getColor().a = 0.7f;
            addActor(bg1);

            Image bg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
            bg.setWidth(1240);
            bg.setHeight(638);
            bg.setPosition(680 - 196, 224);
            addActor(bg);

            // This inner dark panel, 1145x371 from (532, 276), lies behind the lower controls: the
            // field, the resend image and the open-app image.
            Image bgin = Assets.newNewImagesNinePatchImage("blackbg");
            bgin.getColor().a = 0.5f;
            bgin.setWidth(1145);
            bgin.setHeight(371);
            bgin.setPosition(532, 276);
            addActor(bgin);

            Image maskot = Assets.newImage("popup/popup-confirm-girl");
            maskot.setPosition(72, 276);
            addActor(maskot);

            Skin skin = Assets.INSTANCE.skin;
            skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

            // Unlike the other labels, this one uses azuki-font with a fixed Color instead of
            // markup tags.
            Label labelb = new Label(Assets.getText("popup-text223"), Assets.INSTANCE.skin, "azuki-font", new Color(0xE4B1ACFF));
            labelb.setFontScale(1.2f);
            labelb.setWidth(1106);
            labelb.setHeight(135);
            labelb.setWrap(true);
            labelb.setAlignment(Align.center);
            labelb.setPosition(553, 661);
            addActor(labelb);

            Label labela = new Label("[#cc7777ff]" + Assets.getText("popup-text104") + "[#ffb93aff] " + Assets.getText("popup-text105") + " [#cc7777ff] " + Assets.getText("popup-text106"), skin);
            labela.setWidth(844);
            labela.setHeight(64);
            labela.setFontScale(.7f);
            labela.setWrap(true);
            labela.setAlignment(Align.center);
            labela.setPosition(559, 574);
            addActor(labela);

            Image btnclose = Assets.newImage("popup/ic-close");
            btnclose.setOrigin(Align.center);
            // The close icon here uses ScaleCloseListener, whose code matches the confirmation
            // view's CloseScaleListener.
            btnclose.addListener(new ScaleCloseListener(this, btnclose, callback));
            btnclose.setPosition(1644, 774);
            addActor(btnclose);

            TextInputField btnview = new TextInputField("popup-input-bg", 438f * 2f, 60f * 2f, new Vector2(561, 443), new Vector2(300, 580), -1, "azuki-font",
                    "M\u00e3 OTP", 0x673a3aff, "azuki-font", 430.5f * 2f, 60f * 2f, new Vector2(16, 0));
            // The field's own listener receives the field so a tap can toggle its focus;
            // SubmitInputListener below reads the same instance.
            btnview.addListener(new InputToggleListener2(this, btnview));
            addActor(btnview);

            // The resend image keeps its default scale, so OtpResendListener's 0.8-to-1 bounce
            // returns it to rest.
            final Image btnresend = Assets.newImage("popup/nhanquasms");
            btnresend.addListener(new OtpResendListener(this, btnresend));
            btnresend.setOrigin(Align.center);
            btnresend.setPosition(1317, 316);
            addActor(btnresend);

            // This image keeps its default scale, so it uses OpenUrlResizeListener (0.8 to 1)
            // rather than the 0.62-to-0.72 variant.
            final Image btnopenapp = Assets.newImage("popup/downloadapp");
            btnopenapp.addListener(new OpenUrlResizeListener(this, btnopenapp));
            btnopenapp.setOrigin(Align.center);
            btnopenapp.setPosition(1476, 434);
            addActor(btnopenapp);

            LabeledButton btndone = new LabeledButton("T\u1eaeT", "new_images/popup/btn-done",
                    400f, "azuki-font", 1.1f, 0x7f5202ff, 0, 0);
            btndone.setPosition(748, 303);
            btndone.setScaleX(0.943f);
            // This submits only when the field text is not blank after trimming; otherwise the
            // click does nothing and the popup stays open.
            btndone.addListener(new SubmitInputListener(this, btnview, callback));
            addActor(btndone);

        }
    }
}
