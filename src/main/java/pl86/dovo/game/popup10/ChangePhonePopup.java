/*
 * Builds the change-phone and OTP popup from GameState: a title, the current phone number in a
 * read-only field, a change-phone image that hands off to the tab screen, and two BẬT/TẮT rows.
 * Each row has a badge actor placed over the label that matches the stored flag. Tapping a row's
 * other label slides a dialog in from above: OtpConfirmDialog for the left row and PopupDialog2
 * for the right. onClose and onDismiss from PopupCallback remove those dialogs. enableStateLabel
 * and enableToggle then re-read GameState and make the badges touchable again.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.TextInputField;

public class ChangePhonePopup extends Group implements PopupCallback {
    /**
     * These two fields are package-visible so StateLabelClickListener and ToggleClickListener can
     * start their press pulses on them.
     */
    StateLabelGroup stateLabel;
    StatePopup toggleButton;
    private Label leftHintLabel;
    private Label rightHintLabel;
    private Label onButtonLabel;
    private Label offButtonLabel;
    private Image rightBackground;
    private OtpConfirmDialog firstPanel;
    private PopupDialog2 secondPanel;
    private TextInputField phoneInput;

    public ChangePhonePopup(TabContentGroup screen){
        Skin skin = Assets.INSTANCE.skin;
        // Turns on colour markup for the skin's shared default font, so the "[#rrggbbaa]" prefixes
        // below tint the text instead of being drawn. The font data is shared, so every label
        // using this font is affected.
        skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
        //Title
        Label titleLabel = new Label("[#f1b700ff]"+ Assets.getText("popup-text237"),skin);
        titleLabel.setWidth(825);
        titleLabel.setHeight(83);
        titleLabel.setFontScale(1.3f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(233*2,561);
        addActor(titleLabel);
        //SubTitle
        Label subtitleLabel = new Label("[#ab7879ff]"+ Assets.getText("popup-text238"),skin);
        subtitleLabel.setWidth(1067);
        subtitleLabel.setHeight(53);
        subtitleLabel.setAlignment(Align.center);
        subtitleLabel.setPosition(345,509);
        addActor(subtitleLabel);
        //Number phone

        phoneInput = new TextInputField("popup-input-bg", 300*2, 54*2, new Vector2(220*2, 250),new Vector2(190*2,580),
                0xf1b700ff,"azuki-font","",0x673a3aff,"azuki-font",287*2,61,new Vector2(16,25) );
        // Shows the stored phone number. Touch is disabled below, so tapping the field cannot edit
        // it.
        phoneInput.setText(GameState.currentLevel.phone);
        phoneInput.setTouchable(Touchable.disabled);
        phoneInput.setScale(1.2f);
        addActor(phoneInput);


        Image changePhoneImage = Assets.newImage("popup/changephone-pp");
        changePhoneImage.addListener(new ChangePhoneImageListener(this, changePhoneImage, screen));
        // A centred origin makes ChangePhoneImageListener's pulse scale the image around its
        // middle rather than its bottom-left corner.
        changePhoneImage.setOrigin(Align.center);
        changePhoneImage.setPosition(465*2,330);
        addActor(changePhoneImage);

        //dotted line
        Label dividerLabel = new Label("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -",Assets.INSTANCE.skin,"roboto-font",new Color(0x6a4343ff));
        dividerLabel.setWidth(1067);
        dividerLabel.setHeight(33);
        dividerLabel.setPosition(150*2,240);
        dividerLabel.setAlignment(Align.left);
        addActor(dividerLabel);

        //controls
        buildControls();
    }

    /**
     * Builds both rows, then syncs them to GameState. Each badge is added after its labels, so it
     * is drawn on top. Scene2d hit-tests children from last to first, so a tap on the label a
     * badge covers reaches the badge, which only pulses; only the uncovered label opens a dialog.
     * The two update calls must stay last, because updateStateLabel reaches the right-row actors
     * through setHintsVisible.
     */
    public void buildControls(){
        Skin skin = Assets.INSTANCE.skin;
        skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
        //left controls
        leftHintLabel = new Label("[#ab7879ff]"+ Assets.getText("popup-text239"),skin);
        leftHintLabel.setWidth(225*2);
        leftHintLabel.setHeight(67);
        leftHintLabel.setAlignment(Align.center);
        leftHintLabel.setPosition(343+44,180);
        addActor(leftHintLabel);

        Image leftBackground = Assets.newNewImagesNinePatchImage("bg-state-otp-pp");
        leftBackground.setWidth(473);
        leftBackground.setHeight(103);
        leftBackground.setPosition(343,55);
        addActor(leftBackground);

        Label leftOnLabel = new Label("[#8a5657ff]BẬT",skin);
        leftOnLabel.setWidth(277);
        leftOnLabel.setHeight(94);
        leftOnLabel.setAlignment(Align.center);
        leftOnLabel.setPosition(leftBackground.getX(),60);
        leftOnLabel.addListener(new OnStateClickListener(this));
        addActor(leftOnLabel);

        Label leftOffLabel = new Label("[#8a5657ff]TẮT",skin);
        leftOffLabel.setWidth(189);
        leftOffLabel.setHeight(94);
        leftOffLabel.setAlignment(Align.center);
        leftOffLabel.setPosition(577,60);
        leftOffLabel.addListener(new OffStateClickListener(this));
        addActor(leftOffLabel);

        stateLabel = new StateLabelGroup();
        // (119, 52) is about the centre of the 237×103 badge text, so the press pulse scales
        // around the middle.
        stateLabel.setOrigin(119,52);
        stateLabel.addListener(new StateLabelClickListener(this));
        addActor(stateLabel);



        //right controls
        rightHintLabel = new Label("[#ab7879ff]"+ Assets.getText("popup-text240"),skin);
        rightHintLabel.setWidth(487);
        rightHintLabel.setHeight(67);
        rightHintLabel.setAlignment(Align.center);
        rightHintLabel.setPosition(531*2,180);
        addActor(rightHintLabel);


        rightBackground = Assets.newNewImagesNinePatchImage("bg-state-otp-pp");
        rightBackground.setWidth(473);
        rightBackground.setHeight(103);
        rightBackground.setPosition(1071,55);
        addActor(rightBackground);

        onButtonLabel = new Label("[#8a5657ff]BẬT",skin);
        onButtonLabel.setWidth(238);
        onButtonLabel.setHeight(103);
        onButtonLabel.setAlignment(Align.center);
        onButtonLabel.setPosition(536*2,60);
        onButtonLabel.addListener(new FirstPanelClickListener(this));
        addActor(onButtonLabel);

        offButtonLabel = new Label("[#8a5657ff]TẮT",skin);
        offButtonLabel.setWidth(238);
        offButtonLabel.setHeight(103);
        offButtonLabel.setAlignment(Align.center);
        offButtonLabel.setPosition(655*2,60);
        offButtonLabel.addListener(new SecondPanelClickListener(this));
        addActor(offButtonLabel);

        toggleButton = new StatePopup();
        toggleButton.setOrigin(119,52);
        toggleButton.addListener(new ToggleClickListener(this));
        addActor(toggleButton);

        updateStateLabel();
        updateToggleState();
    }

    /**
     * Moves the toggle badge over the label that matches otpLogin: 1 puts it at x 1072 over BẬT,
     * and 0 puts it at x 1310 over TẮT. Both cases need slotBAmount to equal "1". With any other
     * value the badge keeps its state and position, which for a new badge is (0, 0). slotBAmount
     * must not be null, since equals is called on it.
     */
    public void updateToggleState() {
        if (GameState.currentLevel.otpLogin == 1 && GameState.slotBAmount.equals("1")) {
            toggleButton.setState(1);
            toggleButton.setPosition(536*2, 60);
        } else if (GameState.currentLevel.otpLogin == 0 && GameState.slotBAmount.equals("1")) {
            toggleButton.setState(0);
            toggleButton.setPosition(655*2, 60);
        }
    }
    /**
     * The left row works the same way, driven by otpStatus. A value of 1 places the badge at x 343
     * over BẬT and shows the right row. A value of 0 places it at x 577 over TẮT and hides the
     * right row. Nothing changes unless slotBAmount is "1".
     */
    public void updateStateLabel(){
        if (GameState.slotBAmount.equals("1")) {
            if (GameState.currentLevel.otpStatus == 1) {
                stateLabel.setState(1);
                stateLabel.setPosition(343, 60);
                setHintsVisible(true);
            } else if (GameState.currentLevel.otpStatus == 0) {
                stateLabel.setState(0);
                stateLabel.setPosition(577, 60);
                setHintsVisible(false);
            }
        }
    }

    /**
     * Each call creates a new OtpConfirmDialog and overwrites firstPanel, so hideFirstPanel can
     * remove only the latest one. The dialog starts at y 1080 and slides to (-140, -56) in 0.2 s;
     * swingOut makes it overshoot slightly before settling.
     */
    public void showFirstPanel(int stateLabelState) {
        firstPanel = new OtpConfirmDialog(this, stateLabelState);
        firstPanel.setPosition(-140, 1080);
        Action action = Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut);
        firstPanel.addAction(action);
        addActor(firstPanel);
    }

    /**
     * Does nothing before any dialog has been shown. Any exception from remove is printed and
     * swallowed, so the caller carries on.
     */
    public void hideFirstPanel() {
        try {
            if (firstPanel != null) {
                firstPanel.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads otpStatus before re-enabling touch, so the badge ends over the label that matches
     * the stored value.
     */
    public void enableStateLabel(){
        updateStateLabel();
        getStateLabel().setTouchable(Touchable.enabled);
    }

    /**
     * Mirror of showFirstPanel for the OTP-login row, with the same slide-in. State 1 comes from
     * the BẬT label and 0 from TẮT.
     */
    public void showSecondPanel(int state) {
        secondPanel = new PopupDialog2(this, state);
        secondPanel.setPosition(-140, 1080);
        Action action = Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut);
        secondPanel.addAction(action);
        addActor(secondPanel);
    }

    public void hideSecondPanel() {
        try {
            if (secondPanel != null) {
                secondPanel.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlock side of the lock described at getRootGroup: it repositions the toggle from otpLogin,
     * then accepts touches again.
     */
    public void enableToggle(){
        updateToggleState();
        getToggleButton().setTouchable(Touchable.enabled);
    }

    /**
     * Shows or hides the whole right row, badge included; the left row is never touched here.
     */
    private void setHintsVisible(boolean visible) {
        rightHintLabel.setVisible(visible);
        rightBackground.setVisible(visible);
        onButtonLabel.setVisible(visible);
        offButtonLabel.setVisible(visible);
        toggleButton.setVisible(visible);
    }

    /**
     * The OTP-login toggle: PopupDialog2 locks it while its request is pending, and enableToggle
     * unlocks it.
     */
    @Override
    public Group getRootGroup() {
        return toggleButton;
    }

    /**
     * Dismiss removes the OTP-login dialog (PopupDialog2); onClose below removes the
     * OtpConfirmDialog.
     */
    @Override
    public void onDismiss() {
        hideSecondPanel();
    }

    @Override
    public void onClose() {
        hideFirstPanel();
    }

    public StateLabelGroup getStateLabel(){
        return stateLabel;
    }

    public StatePopup getToggleButton(){
        return toggleButton;
    }
}
