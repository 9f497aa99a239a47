/*
 * Runs a two-step password recovery dialog. The constructor builds two overlapping tables in one
 * group, both hidden at first: a form with an account field and a digits-only field, and a second
 * panel with three fields, two of them masked. showMode switches which table is visible and clears
 * the stored text for that step. Server replies come back through handleResponse, which moves to
 * step two on code 1, and handleOtpResponse, which returns to login on code 1. Both handlers clear
 * their fields and toast the server message whatever the code.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class PasswordRecoveryPopup extends Group {
  /**
   * Static, so the current step is shared by every instance; it starts at 1 even though both
   * tables begin hidden. Inside showMode the parameter shadows this name, so the assignments use
   * this.mode to reach the field.
   */
  public static int mode = 1;

  TextInputField inputUser;
  TextInputField newPass;

  /**
   * These texts are reset to empty by showMode: nameText and passText when step 1 is shown,
   * otpText when step 2 is shown.
   */
  public String nameText = "";
  String passText = "";
  public String otpText = "";

  PopupScreen popup;
  private Table formTable;
  private Table otpTable;

  /**
   * The tables must exist before the builders run, since each builder adds its actors to formTable
   * or otpTable; both panels end hidden until showMode is called.
   */
  public PasswordRecoveryPopup(PopupScreen popup) {
    this.popup = popup;
    this.formTable = new Table();
    this.otpTable = new Table();
    buildForm();
    buildOtpPanel();
  }

  /**
   * Any value other than 1 or 2 falls through the switch and changes nothing.
   */
  public void showMode(int mode) {
    switch (mode) {
      case 1:
        formTable.setVisible(true);
        otpTable.setVisible(false);
        this.mode = 1;
        nameText = "";
        passText = "";
        break;
      case 2:
        formTable.setVisible(false);
        otpTable.setVisible(true);
        this.mode = 2;
        otpText = "";
        break;
    }
  }

  public void buildForm() {
    Image overlay = new Image(Assets.getNinePatch("blackbg"));
    overlay.setWidth(1920);
    overlay.setHeight(1080);
    overlay.getColor().a = 0.7F;
    formTable.addActor(overlay);

    Image bgImage = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
    bgImage.setWidth(898);
    bgImage.setHeight(904);
    bgImage.setPosition(615, 69);
    formTable.addActor(bgImage);
    Skin skin1 = Assets.INSTANCE.skin;
    // Turns on colour markup for the shared skin font, so the [#rrggbbaa] prefixes below are
    // parsed as colours, not printed; this affects every label using that font.
    skin1.get("default-font", BitmapFont.class).getData().markupEnabled = true;
    Label titleLabel = new Label("[#ffffa1ff]" + Assets.getText("popup-text163"), skin1);
    titleLabel.setWidth(766);
    titleLabel.setHeight(84);
    titleLabel.setFontScale(1.5F);
    titleLabel.setAlignment(Align.center);
    titleLabel.setPosition(684, 821);
    formTable.addActor(titleLabel);

    Label subTitle = new Label("[#bca8a8ff]" + Assets.getText("popup-text164"), skin1);
    subTitle.setWidth(766);
    subTitle.setHeight(54);
    subTitle.setFontScale(0.8F);
    subTitle.setAlignment(Align.center);
    subTitle.setPosition(684, 768);
    formTable.addActor(subTitle);

    Image closeIcon = Assets.newImage("popup/ic-close");
    closeIcon.addListener(new CloseButtonListener(this));
    closeIcon.setPosition(1444, 896);
    formTable.addActor(closeIcon);

    // The icons are positioned and added only after the input fields, so they draw above the field
    // backgrounds.
    Image userIcon = Assets.newImage("sanh/ic-user");
    Image mobileIcon = Assets.newImage("sanh/sanh-mobile");

    Image girlImage = Assets.newImage("sanh/girl");
    // Scaled 2x around its origin; the same image is handed to both field listeners.
    girlImage.setScale(2.0F);
    girlImage.setPosition(178, 34);
    formTable.addActor(girlImage);

    inputUser = new TextInputField(
        "popup-input-bg", 748F, 126F,
        new Vector2(697, 596),
        new Vector2(450, 580),
        -1,
        "azuki-font", Assets.getText("popup-text165"), 0x7f5e5eff,
        "azuki-font", 564F, 126F, new Vector2(134, 0)
    );

    inputUser.addListener(new FirstToggleListener(
        this,
        userIcon,
        girlImage
    ));
    formTable.addActor(inputUser);
    newPass = new TextInputField(
        "popup-input-bg", 748F, 126F,
        new Vector2(697, 450),
        new Vector2(450, 580),
        -1,
        "azuki-font", Assets.getText("popup-text166"), 0x7f5e5eff,
        "azuki-font", 564F, 126F, new Vector2(134, 0)
    );

    newPass.addListener(new SecondToggleListener(
        this,
        mobileIcon,
        girlImage
    ));
    newPass.setDigitsOnly(true);
    formTable.addActor(newPass);

    userIcon.setPosition(730, 627);
    formTable.addActor(userIcon);
    mobileIcon.setPosition(730, 480);
    formTable.addActor(mobileIcon);

    LabeledButton doneButton = new LabeledButton(
        Assets.getText("popup-text167"),
        "new_images/sanh/big-btn",
        374F,
        "azuki-font",
        1.2F,
        0x503200ff,
        0F
    );
    doneButton.setPosition(683, 160);
    // Origin (385, 71) is the pivot for any scale or rotation applied to the button.
    doneButton.setOrigin(385, 71);
    formTable.addActor(doneButton);
    doneButton.addListener(
        new PairSubmitListener(this, doneButton)
    );
    addActor(formTable);
    formTable.setVisible(false);
  }

  /**
   * Only code 1 advances to the OTP step; any other code leaves the form showing. The fields are
   * cleared and the message toasted in both cases.
   */
  public void handleResponse(MissPassResponse missPassResponse) {
    if (missPassResponse.getCode() == 1) {
      this.showMode(2);
    }
    inputUser.setText("");
    newPass.setText("");
    popup.showToast(missPassResponse.getMessage(), 100, 820, true);
  }

  /**
   * Builds step two on otpTable with the same backdrop, title and subtitle as the form, three
   * inputs stacked at y 620, 473 and 330, and a done button. It assigns passInput, confirmInput
   * and otpInput, which are declared below.
   */
  public void buildOtpPanel() {
    Image overlay = new Image(Assets.getNinePatch("blackbg"));
    overlay.setWidth(1920);
    overlay.setHeight(1080);
    overlay.getColor().a = 0.7F;
    otpTable.addActor(overlay);

    Image bgImage = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
    bgImage.setWidth(898);
    bgImage.setHeight(904);
    bgImage.setPosition(615, 69);
    otpTable.addActor(bgImage);
    Skin skin2 = Assets.INSTANCE.skin;
    skin2.get("default-font", BitmapFont.class).getData().markupEnabled = true;
    Label titleLabel = new Label("[#ffffa1ff]" + Assets.getText("popup-text163"), skin2);
    titleLabel.setWidth(766);
    titleLabel.setHeight(84);
    titleLabel.setFontScale(1.5F);
    titleLabel.setAlignment(Align.center);
    titleLabel.setPosition(684, 821);
    otpTable.addActor(titleLabel);

    Label subTitle = new Label("[#bca8a8ff]" + Assets.getText("popup-text164"), skin2);
    subTitle.setWidth(766);
    subTitle.setHeight(54);
    subTitle.setFontScale(0.8F);
    subTitle.setAlignment(Align.center);
    subTitle.setPosition(684, 768);
    otpTable.addActor(subTitle);

    Image closeIcon = Assets.newImage("popup/ic-close");
    closeIcon.addListener(new CloseListener(this));
    closeIcon.setPosition(1444, 896);
    otpTable.addActor(closeIcon);

    Image mobileIcon = Assets.newImage("sanh/sanh-mobile");

    Image accountIcon = Assets.newImage("sanh/ic-lock");

    Image newPassIcon = Assets.newImage("sanh/ic-lock");

    // passed to the field listeners but not added to this panel
    Image girlImage = Assets.newImage("sanh/girl");
    girlImage.setScale(2.0F);
    girlImage.setPosition(178, 34);

    passInput = new TextInputField(
        "popup-input-bg", 748F, 126F,
        new Vector2(684, 620),
        new Vector2(450, 580),
        -1,
        "azuki-font", Assets.getText("popup-text170"), 0x7f5e5eff,
        "azuki-font", 564F, 126F, new Vector2(134, 0)
    );
    passInput.addListener(new ThirdToggleListener(
        this,
        mobileIcon,
        girlImage
    ));
    otpTable.addActor(passInput);
    confirmInput = new TextInputField(
        "popup-input-bg", 748F, 126F,
        new Vector2(684, 473),
        new Vector2(450, 580),
        -1,
        "azuki-font", Assets.getText("popup-text171"), 0x7f5e5eff,
        "azuki-font", 564F, 126F, new Vector2(134, 0)
    );

    confirmInput.addListener(new FourthToggleListener(
        this,
        accountIcon,
        girlImage
    ));
    // confirmInput and otpInput are masked; passInput shows plain text.
    confirmInput.setPasswordMode(true);
    otpTable.addActor(confirmInput);


    otpInput = new TextInputField(
        "popup-input-bg", 748F, 126F,
        new Vector2(684, 330),
        new Vector2(450, 580),
        -1,
        "azuki-font", Assets.getText("popup-text172"), 0x7f5e5eff,
        "azuki-font", 564F, 126F, new Vector2(134, 0)
    );

    otpInput.addListener(new FifthToggleListener(
        this,
        newPassIcon,
        girlImage
    ));
    otpInput.setPasswordMode(true);
    otpTable.addActor(otpInput);

    // The icons are added after the fields so they render above them, at x 730, inside the fields'
    // left edge at 684.
    mobileIcon.setPosition(730, 651);
    otpTable.addActor(mobileIcon);
    accountIcon.setPosition(730, 504);
    otpTable.addActor(accountIcon);
    newPassIcon.setPosition(730, 359);
    otpTable.addActor(newPassIcon);

    LabeledButton doneButton = new LabeledButton(
        Assets.getText("popup-text9"),
        "new_images/sanh/big-btn",
        374F,
        "azuki-font",
        1.2F,
        0x503200ff,
        0F
    );
    doneButton.setPosition(683, 160);
    doneButton.setOrigin(385, 71);
    otpTable.addActor(doneButton);
    doneButton.addListener(
        new TripleSubmitListener(this, doneButton)
    );
    addActor(otpTable);
    otpTable.setVisible(false);
  }

  /**
   * Assigned only in buildOtpPanel, so handleOtpResponse depends on the constructor having run it.
   */
  TextInputField passInput;
  TextInputField confirmInput;
  TextInputField otpInput;

  /**
   * On code 1 it switches back to the login panel and calls popup.fillLoginFields; the three OTP
   * inputs are cleared and the message toasted whatever the code.
   */
  public void handleOtpResponse(MissPassResponse missPassResponse) {
    if (missPassResponse.getCode() == 1) {
      popup.showLoginPanel();
      popup.fillLoginFields();
    }
    passInput.setText("");
    confirmInput.setText("");
    otpInput.setText("");
    popup.showToast(missPassResponse.getMessage(), 100, 820, true);
  }

}
