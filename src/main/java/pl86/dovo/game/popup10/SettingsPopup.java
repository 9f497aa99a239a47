/*
 * Password settings popup whose content depends on GameState. It places a title, a hint, labelled
 * text fields and a confirm button in fixed slots. Tapping a field toggles its focus through a
 * click listener that reads the field back from this popup. The confirm button hands the whole
 * popup to SubmitValidationListener. clearInputs empties whichever fields were built.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widget.TextInputField;

public class SettingsPopup extends Group{
    /**
     * Matches one or more word characters: ASCII letters, digits and underscore in Java's default
     * mode.
     */
    String wordPattern = "\\w+";
    GameScreen screen;
    /**
     * Package-visible so the click listeners in this package can reach it. Each input field stays
     * null when the constructor's branch does not build it.
     */
    TextInputField firstInput;
    TextInputField secondInput;
    private LabeledButton confirmButton;
    TextInputField thirdInput;

    public SettingsPopup(GameScreen screen){
        this.screen = screen;
        // Two inputs are built when passwordChanged is 0 and allowOpenIdChangePass is 1, and three when passwordChanged
        // is 1. With any other values only the confirm button is built, and the inputs stay null.
        if (GameState.passwordChanged == 0 && GameState.allowOpenIdChangePass == 1) {

            // The title, hint and field labels share x 77 and step down the popup from y 589.
            Label titleLabel = new Label(Assets.getText("popup-text241"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf2b701ff));
            titleLabel.setFontScale(1.3f);
            titleLabel.setWidth(597);
            titleLabel.setHeight(81);
            titleLabel.setAlignment(Align.left);
            titleLabel.setPosition(77, 589);
            addActor(titleLabel);
            Label hintLabel = new Label(Assets.getText("popup-text242"), Assets.INSTANCE.skin, "azuki-font", new Color(0xaa7879ff));
            hintLabel.setFontScale(0.8f);
            hintLabel.setWidth(754 * 2);
            hintLabel.setHeight(44);
            hintLabel.setAlignment(Align.left);
            hintLabel.setPosition(77, 546);
            addActor(hintLabel);
            Label firstLabel = new Label(Assets.getText("popup-text243"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe3b0acff));
            firstLabel.setFontScale(1f);
            firstLabel.setWidth(253);
            firstLabel.setHeight(59);
            firstLabel.setAlignment(Align.left);
            firstLabel.setPosition(77, 412);
            addActor(firstLabel);
            Label secondLabel = new Label(Assets.getText("popup-text244"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe3b0acff));
            secondLabel.setFontScale(1f);
            secondLabel.setWidth(253);
            secondLabel.setHeight(59);
            secondLabel.setAlignment(Align.left);
            secondLabel.setPosition(77, 257);
            addActor(secondLabel);

            // In the two-field layout, first sits at y 389 beside the label at 412 and second at y
            // 232 beside the label at 257.
            firstInput = new TextInputField("popup-input-bg", 300 * 2, 54 * 2, new Vector2(379, 389), new Vector2(330 * 2, 580),
                    0xffffffff, "azuki-font", Assets.getText("popup-text245"), 0x673b3cff, "azuki-font", 287 * 2, 61, new Vector2(16, 25));
            firstInput.addListener(new FirstInputClickListener(this));
            addActor(firstInput);

            secondInput = new TextInputField("popup-input-bg", 300 * 2, 54 * 2, new Vector2(379, 232), new Vector2(330 * 2, 580),
                    0xffffffff, "azuki-font", Assets.getText("popup-text246"), 0x673b3cff, "azuki-font", 287 * 2, 61, new Vector2(16, 25));
            secondInput.addListener(new SecondInputClickListener(this));
            addActor(secondInput);
        } else if (GameState.passwordChanged == 1) {

            // Same title, hint and label positions as the branch above but with different texts,
            // plus a third label at y 86.
            Label titleLabel = new Label(Assets.getText("popup-text247"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf2b701ff));
            titleLabel.setFontScale(1.3f);
            titleLabel.setWidth(597);
            titleLabel.setHeight(81);
            titleLabel.setAlignment(Align.left);
            titleLabel.setPosition(77, 589);
            addActor(titleLabel);
            Label hintLabel = new Label(Assets.getText("popup-text248"), Assets.INSTANCE.skin, "azuki-font", new Color(0xaa7879ff));
            hintLabel.setFontScale(0.8f);
            hintLabel.setWidth(754 * 2);
            hintLabel.setHeight(44);
            hintLabel.setAlignment(Align.left);
            hintLabel.setPosition(77, 546);
            addActor(hintLabel);
            Label firstLabel = new Label(Assets.getText("popup-text249"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe3b0acff));
            firstLabel.setFontScale(1f);
            firstLabel.setWidth(253);
            firstLabel.setHeight(59);
            firstLabel.setAlignment(Align.left);
            firstLabel.setPosition(77, 412);
            addActor(firstLabel);
            Label secondLabel = new Label(Assets.getText("popup-text250"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe3b0acff));
            secondLabel.setFontScale(1f);
            secondLabel.setWidth(253);
            secondLabel.setHeight(59);
            secondLabel.setAlignment(Align.left);
            secondLabel.setPosition(77, 257);
            addActor(secondLabel);
            Label thirdLabel = new Label(Assets.getText("popup-text251"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe3b0acff));
            thirdLabel.setFontScale(1f);
            thirdLabel.setWidth(253);
            thirdLabel.setHeight(59);
            thirdLabel.setAlignment(Align.left);
            thirdLabel.setPosition(77, 86);
            addActor(thirdLabel);

            // thirdInput takes the top slot at y 389, and firstInput and secondInput shift down to
            // 232 and 70. So field names do not follow screen order, and thirdLabel at y 86 lines
            // up with secondInput. Here first and second get the section toggle listeners instead
            // of the input click listeners used above.
            thirdInput = new TextInputField("popup-input-bg", 300 * 2, 54 * 2, new Vector2(379, 389), new Vector2(190 * 2, 580),
                    0xffffffff, "azuki-font", Assets.getText("popup-text252"), 0x673b3cff, "azuki-font", 287 * 2, 61, new Vector2(16, 25));
            thirdInput.addListener(new ThirdInputClickListener(this));
            addActor(thirdInput);

            firstInput = new TextInputField("popup-input-bg", 300 * 2, 54 * 2, new Vector2(379, 232), new Vector2(190 * 2, 580),
                    0xffffffff, "azuki-font", Assets.getText("popup-text253"), 0x673b3cff, "azuki-font", 287 * 2, 61, new Vector2(16, 25));
            firstInput.addListener(new FirstSectionToggleListener(this));
            addActor(firstInput);

            secondInput = new TextInputField("popup-input-bg", 300 * 2, 54 * 2, new Vector2(379, 70), new Vector2(190 * 2, 580),
                    0xffffffff, "azuki-font", Assets.getText("popup-text254"), 0x673b3cff, "azuki-font", 287 * 2, 61, new Vector2(16, 25));
            secondInput.addListener(new SecondSectionToggleListener(this));
            addActor(secondInput);
        }
        // Built in every case, even when no inputs exist. Its listener receives the whole popup
        // rather than single fields.
        confirmButton = new LabeledButton(Assets.getText("popup-text9"),"new_images/popup/xong-pp", 187 * 2, "azuki-font", 1f,0xffc7afff,3f);
        confirmButton.setPosition(555*2,56);
        confirmButton.setOrigin(Align.center);
        addActor(confirmButton);
        confirmButton.addListener(new SubmitValidationListener(this));
    }

    /**
     * Null checks are needed because the fields that exist depend on the constructor's branch.
     * With passwordChanged 0 and allowOpenIdChangePass 0 none exist, and this does nothing.
     */
    public void clearInputs(){
        if(thirdInput!=null){
            thirdInput.setText("");
        }
        if(firstInput!=null) {
            firstInput.setText("");
        }
        if(secondInput!=null) {
            secondInput.setText("");
        }
    }
}
