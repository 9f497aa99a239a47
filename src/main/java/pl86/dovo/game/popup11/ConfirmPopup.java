/*
 * Builds a modal confirmation dialog for a reward exchange, choosing between two fixed layouts by
 * the type argument. Both layouts turn the type string gt into an upper-case display name, show
 * the value gv and the cost, and attach listeners that send through BaseGame.session and invoke
 * the shared callback. Type 1 confirms directly through ConfirmPurchaseListener. Type 2 needs an
 * OTP, requested with ClaimRewardListener and submitted from a text field by OtpSubmitListener.
 * Any other type adds no actors, and positions are absolute coordinates over a 1920 by 1500
 * backdrop.
 */
package pl86.dovo.game.popup11;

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

public class ConfirmPopup extends Group {

    /**
     * code is forwarded to the item request packets, and cost is both displayed and passed to the
     * OTP request; gt must already be lower case to match, because it is compared exactly against
     * lower-cased localized texts.
     */
    public ConfirmPopup(final PopupCallback2 callback, int code, String gt, int gv, int cost,int type){
        // Map the lower-case card type to its display name
        int t = 0;
        // t stays 0 when gt matches none of the texts, which selects the generic fallback text in
        // the switch below.
        if(gt.equals(Assets.getText("cpvt").toLowerCase())){
            t = 1;
        }else if(gt.equals(Assets.getText("cpmbb").toLowerCase())||gt.equals(Assets.getText("cpmb").toLowerCase())){
            // Two different keys both map to 2, and both then display the upper-cased cpmb text.
            t = 2;
        }else if(gt.equals(Assets.getText("cpvn").toLowerCase())){
            t = 3;
        }
        String requestType ="";
        switch (t){
           case 1:
               requestType=Assets.getText("cpvt").toUpperCase();
               break;
           case 2:
               requestType=Assets.getText("cpmb").toUpperCase();
               break;
           case 3:
               requestType=Assets.getText("cpvn").toUpperCase();
               break;
           default:
               requestType=Assets.getText("popup-text265");
               break;
       }
        // Type 1 adds a backdrop, panel, text lines, close icon, download image and a confirm
        // button that sends the request without any OTP.
        if(type==1) {
            Image bg3 = Assets.newMiniPatchImage("blackbg");
            // Actors added later sit on top of this one, so only taps that miss all of them reach
            // this backdrop listener.
            bg3.addListener(new CloseBackdropListener(this,callback));
            bg3.setWidth(1920);
            bg3.setHeight(1500);
            // An alpha of 0.7 dims the screen behind the popup without hiding it.
            bg3.getColor().a = 0.7f;
            addActor(bg3);

            Image bg1 = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
            bg1.setWidth(1240);
            bg1.setHeight(678);
            bg1.setPosition(484, 224);
            addActor(bg1);

            Image bg2 = Assets.newNewImagesNinePatchImage("bgbo");
            bg2.getColor().a = 0.5f;
            bg2.setWidth(1050);
            bg2.setHeight(169);
            bg2.setPosition(580, 435);
            addActor(bg2);

            Image img =  Assets.newImage("popup/popup-confirm-girl");
            img.setPosition(72,276);
            addActor(img);

            Skin skin = Assets.INSTANCE.skin;
            BitmapFont font = skin.get("default-font",BitmapFont.class);
            // Turns on colour markup for the skin's shared default font, so the [#rrggbbaa] tags
            // below render as colours instead of literal text; the flag stays on for every other
            // label using that font.
            font.getData().markupEnabled = true;

            // Joins the localized prefix, the highlighted type name with short-formatted gv, the
            // literal joiner, and the grouped cost followed by GameState.tipText.
            Label label1 = new Label("[#e4b1acff]"+Assets.getText("popup-text266")+" [#ffb93aff]"+requestType+" "+FormatUtil.formatShort(gv)+"[#e4b1acff] với [#ffb93aff]"+ FormatUtil.formatGrouped(cost) +" "+ GameState.tipText, skin);
            label1.setWidth(1100);
            label1.setHeight(100);
            label1.setFontScale(1.1f);
            label1.setWrap(true);
            label1.setAlignment(Align.center);
            label1.setPosition(550,650);
            addActor(label1);

            Label label2 = new Label("[#e4b1acff]"+Assets.getText("popup-text101"), skin);
            label2.setWidth(804);
            label2.setHeight(43);
            label2.setFontScale(0.72f);
            label2.setWrap(true);
            label2.setAlignment(Align.left);
            label2.setPosition(594,549);
            addActor(label2);

            Label label3 = new Label("[#b76767ff]- "+Assets.getText(""), skin);
            label3.setWidth(804);
            label3.setHeight(43);
            label3.setFontScale(0.72f);
            label3.setWrap(true);
            label3.setAlignment(Align.left);
            label3.setPosition(594,499);
            addActor(label3);

            Label label4 = new Label("[#b76767ff]- "+Assets.getText("popup-text103"), skin);
            label4.setWidth(804);
            label4.setHeight(43);
            label4.setFontScale(0.72f);
            label4.setWrap(true);
            label4.setAlignment(Align.left);
            label4.setPosition(594,452);
            addActor(label4);


            final Image img2 =  Assets.newImage("popup/ic-close");
            // The origin is centred, so the press animation in the listener scales around the
            // middle of the icon.
            img2.setOrigin(Align.center);
            img2.addListener(new ConfirmCloseListener(this,img2,callback));
            img2.setPosition(1644,815);
            addActor(img2);

            final Image img3 =  Assets.newImage("popup/downloadapp");
            // The listener's press animation moves between 0.62 and 0.72, so it returns to the
            // 0.72 scale set here.
            img3.addListener(new OpenDownloadListener(this,img3));
            img3.setOrigin(Align.center);
            img3.setScale(0.72f);
            img3.setPosition(1470, 420);
            addActor(img3);

            LabeledButton btnconfim = new LabeledButton(Assets.getText("popup-text267"), "new_images/popup/btn-done", 400, "azuki-font", 1.1f, 0x7F5202FF, 0f, 0f);
            btnconfim.setPosition(854,303);
            // The 400-wide button is scaled horizontally by 0.9115, which comes to about 365 wide.
            btnconfim.setScaleX(0.91150445f);
            btnconfim.addListener(new ConfirmPurchaseListener(this,callback,code));
            addActor(btnconfim);

        }else if(type == 2){
            Image bg3 = Assets.newMiniPatchImage("blackbg");
            bg3.addListener(new CloseBackdropListener2(this,callback));
            bg3.setWidth(1920);
            bg3.setHeight(1500);
            bg3.getColor().a = 0.7f;
            addActor(bg3);

            Image bg1 = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
            bg1.setWidth(1240);
            bg1.setHeight(678);
            bg1.setPosition(484, 224);
            addActor(bg1);

            // The type-2 layout uses a larger dark box, 1145 by 371, behind the input and buttons
            // in place of the type-1 text strip.
            Image bg2 = Assets.newNewImagesNinePatchImage("blackbg");
            bg2.getColor().a = 0.5f;
            bg2.setWidth(1145);
            bg2.setHeight(371);
            bg2.setPosition(532, 276);
            addActor(bg2);

            Image img =  Assets.newImage("popup/popup-confirm-girl");
            img.setPosition(72,276);
            addActor(img);

            Skin skin = Assets.INSTANCE.skin;
            BitmapFont font = skin.get("default-font",BitmapFont.class);
            font.getData().markupEnabled = true;

            Label label1 = new Label("[#e4b1acff]"+Assets.getText("popup-text266")+" [#ffb93aff]"+requestType+" "+FormatUtil.formatShort(gv)+"[#e4b1acff] với [#ffb93aff]"+ FormatUtil.formatGrouped(cost) +" "+ GameState.tipText, skin);
            label1.setWidth(1100);
            label1.setHeight(100);
            label1.setFontScale(1.1f);
            label1.setWrap(true);
            label1.setAlignment(Align.center);
            // Placed at y 700 instead of type 1's 650, to leave room for the input field and the
            // hint line below it.
            label1.setPosition(550,700);
            addActor(label1);

            Label label2 = new Label("[#cc7777ff]"+Assets.getText("popup-text104")+"[#ffb93aff] "+Assets.getText("popup-text105")+" [#cc7777ff] "+Assets.getText("popup-text106"), skin);
            label2.setWidth(844);
            label2.setHeight(64);
            label2.setFontScale(0.7f);
            label2.setWrap(true);
            label2.setAlignment(Align.center);
            label2.setPosition(559,574);
            addActor(label2);

            final Image img2 =  Assets.newImage("popup/ic-close");
            img2.setOrigin(Align.center);
            img2.addListener(new CancelCloseListener(this,img2,callback));
            img2.setPosition(1644,815);
            addActor(img2);

            final TextInputField inputField = new TextInputField("popup-input-bg",876,120,new Vector2(561,443),new Vector2(300,580),-1,"azuki-font","Mã OTP",0x673A3AFF,"azuki-font",861,120,new Vector2(16,0));
            // Tapping the field toggles its focus and brings it to the front.
            inputField.addListener(new InputToggleListener(this,inputField));
            addActor(inputField);

            Image img5 =  Assets.newImage("popup/nhanquasms");
            // Receives the same cost that the message shows, so the OTP request carries that
            // amount.
            img5.addListener(new ClaimRewardListener(this,img5,cost));
            img5.setOrigin(Align.center);
            img5.setPosition(1317,316);
            addActor(img5);

            Image img3 =  Assets.newImage("popup/downloadapp");
            // Unlike the type-1 download image this one keeps scale 1, and its listener animates
            // between 0.8 and 1.
            img3.addListener(new OpenStoreListener(this,img3));
            img3.setOrigin(Align.center);
            img3.setPosition(1476, 434);
            addActor(img3);



            LabeledButton btnconfim = new LabeledButton(Assets.getText("popup-text267"), "new_images/popup/btn-done", 400, "azuki-font", 1.1f, 0x7F5202FF, 0f, 0f);
            btnconfim.setPosition(748,303);
            btnconfim.setScaleX(0.943f);
            // The listener reads the field's text at click time, so the current contents are what
            // gets submitted.
            btnconfim.addListener(new OtpSubmitListener(this,inputField,code,callback));
            addActor(btnconfim);

        }

    }


}
