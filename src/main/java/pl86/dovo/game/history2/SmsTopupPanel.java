/*
 * Builds one row of an SMS top-up list: two background layers, coin and send icons, three labels
 * and a price button. The coin label shows coinAmount, formatted by FormatUtil.formatGrouped,
 * followed by the lower-cased GameState.tipText. The middle label shows formattedAmount and the
 * user name, the same text the button sends. syntax is shown in the right label and also passed as
 * the code. Only the button reacts to input, through SendSmsListener2; the row keeps no state
 * after construction.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.LabeledButton;

public class SmsTopupPanel extends Group
{
  public SmsTopupPanel(int amount, String formattedAmount, int coinAmount, String syntax, BaseGame pairScreen)
  {
    Image back = Assets.newNewImagesNinePatchImage("napthe-info-bg");
    back.setWidth(1169f);
    addActor(back);
    Image upper = Assets.newNewImagesNinePatchImage("napthe-info-upper-bg");
    upper.setWidth(312f);
    upper.setPosition(3f, 3f);
    addActor(upper);
    Image image = Assets.newImage("popup/ic-coin-sms");
    image.setPosition(25f, 24f);
    addActor(image);
    image = Assets.newImage("popup/ic-send");
    image.setPosition(913f, 21f);
    addActor(image);
    String text = FormatUtil.formatGrouped(coinAmount) + " " + GameState.tipText.toLowerCase();
    Label label = new Label(text, Assets.INSTANCE.skin, "roboto-font", new Color(0xFFB93AFF));
    label.setWidth(251);
    label.setHeight(80);
    label.setAlignment(Align.center);
    // 25 + 39 places the label 39 pixels right of the coin icon's x of 25.
    label.setPosition(25f + 39f, 3f);
    label.setFontScale(1.2f);
    addActor(label);
    label = new Label(formattedAmount + " " + GameState.currentLevel.userName, Assets.INSTANCE.skin, "roboto-font", new Color(0xD9B3B3FF));
    label.setWidth(598f);
    label.setHeight(86);
    label.setAlignment(Align.center);
    label.setPosition(315f, 0f);
    label.setFontScale(1.2f);
    addActor(label);
    label = new Label(syntax, Assets.INSTANCE.skin, "roboto-font", new Color(0xD9B3B3FF));
    label.setWidth(186);
    label.setHeight(86);
    label.setAlignment(Align.center);
    label.setPosition(946f, 0f);
    label.setFontScale(1.2f);
    addActor(label);
    // The button shows the integer amount with VNĐ, while the message sent uses the
    // formattedAmount string.
    text = FormatUtil.formatGrouped(amount) + " VNĐ";
    LabeledButton button = new LabeledButton(text, "new_images/popup/btn-send-sms", 294.0F, "azuki-font", 0.9f, 0x6A4602FF, 0.0F, 0.0F);
    // x 1192 lies past the 1169-pixel background, so the button sits just outside the row's
    // background.
    button.setPosition(1192, 4f);
    button.addListener(new SendSmsListener2(this, pairScreen, syntax, formattedAmount));
    addActor(button);
  }
}
