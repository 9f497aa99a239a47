/*
 * Builds the transfer popup. On the left are a status title, a digits-only amount field and a done
 * button; on the right are the current balance and safe-cash panels, with a direction icon between
 * them. setTransferMode switches the shared TransferMode.mode between 0 and 1 and updates the
 * texts. submit then either sends a safe request directly (mode 0) or opens a ConfirmPopup (mode
 * 1). SubmitListener and TogglePopupListener reach amountInput and doneButton through package
 * access. refreshBalances must be called to update the two amount labels, which are otherwise read
 * from GameState only at construction.
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.AvatarPanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

public class TransferPopup extends Group {
    private Label accountLabel;
    private Label safeLabel;
    private ConfirmPopup transferActor;
    /**
     * The text starts as text111 until setTransferMode replaces it with text115 or text116.
     */
    private Label statusLabel = new Label(Assets.getText("popup-text111"), Assets.INSTANCE.skin, "azuki-font", new Color(0xf1b700ff));
    TextInputField amountInput;
    LabeledButton doneButton;

    public TransferPopup() {
        statusLabel.setWidth(474);
        statusLabel.setHeight(54);
        statusLabel.setPosition(214, 597);
        statusLabel.setFontScale(1.1f);
        statusLabel.setAlignment(Align.center);
        addActor(statusLabel);

        Label label = new Label(Assets.getText("popup-text112"), Assets.INSTANCE.skin, "azuki-font", new Color(0xffbabc33));
        label.setWidth(767);
        label.setHeight(78);
        label.setAlignment(Align.center);
        label.setPosition(68, 499);
        label.setFontScale(.7f);
        addActor(label);

        // Digits-only input means submit sees only unsigned numbers, though they can still
        // overflow a long.
        amountInput = new TextInputField("popup-input-bg", 613, 108, new Vector2(145, 332), new Vector2(350, 580), -1, "azuki-font", Assets.getText("popup-text113"), 0x7f5e5eff, "azuki-font", 613, 108, new Vector2(0, 0));
        amountInput.setTextAlignment(Align.center);
        amountInput.setDigitsOnly(true);
        amountInput.addListener(new TogglePopupListener(this));

        addActor(amountInput);

        doneButton = new LabeledButton(Assets.getText("popup-text114"), "new_images/popup/btn-done", 400, "azuki-font", .9f, 0x7f5202ff, 0, 0);
        doneButton.setScaleX(.91150445f);
        doneButton.setPosition(248, 165);
        // A centre origin makes the press animation in SubmitListener shrink the button in place
        // instead of toward a corner.
        doneButton.setOrigin(Align.center);
        doneButton.addListener(new SubmitListener(this));
        addActor(doneButton);

        Image lightSeparator = Assets.newNewImagesNinePatchImage("popup-light-separator");
        lightSeparator.setHeight(604);
        lightSeparator.setPosition(880, 53);
        addActor(lightSeparator);

        Image safeInfoBg = Assets.newNewImagesNinePatchImage("safe-info-bg");
        safeInfoBg.setWidth(620);
        safeInfoBg.setPosition(950, 460);
        addActor(safeInfoBg);

        // balanceWidget and changeIcon are declared further down the class; they are assigned only
        // here.
        balanceWidget = new AvatarPanel();
        balanceWidget.setPosition(987, 480);
        addActor(balanceWidget);

        buildCoinPanel();

        changeIcon = Assets.newImage("popup/ic-change");
        changeIcon.setPosition(1235, 329);
        changeIcon.setOrigin(Align.center);
        // The icon starts turned 180 degrees. setTransferMode rotates it relative to that.
        changeIcon.setRotation(180);
        addActor(changeIcon);

        Image safeInfoBgBottom = Assets.newNewImagesNinePatchImage("safe-info-bg");
        safeInfoBgBottom.setWidth(620);
        safeInfoBgBottom.setPosition(950, 59);
        addActor(safeInfoBgBottom);

        Image safeIcon = Assets.newImage("popup/safe");
        safeIcon.setPosition(990, 79);
        addActor(safeIcon);

        buildSafePanel();

        // Actors added later are drawn on top, so this brings the input back above every image
        // added after it.
        amountInput.toFront();
    }

    private void buildSafePanel() {
        Image safeBackground = Assets.newNewImagesNinePatchImage("home-money-pot-bg");
        safeBackground.setWidth(313);
        safeBackground.setPosition(1215, 135);
        addActor(safeBackground);

        Image safeMoneyIcon = Assets.newImage("home/ic-money-safe");
        safeMoneyIcon.setPosition(1199, 126);
        addActor(safeMoneyIcon);

        Image accountText = Assets.newImage("home/safe-text");
        accountText.setScale(1.1517857f);
        accountText.setPosition(1307, 178);
        addActor(accountText);

        // safeCash is read once here. Later changes show only after refreshBalances.
        String accountString = FormatUtil.formatGrouped((GameState.currentLevel.safeCash));

        safeLabel = new Label(accountString, Assets.INSTANCE.skin, "azuki-font", new Color(0xffffffff));
        safeLabel.setWidth(254);
        safeLabel.setHeight(56);
        safeLabel.setAlignment(Align.center);
        safeLabel.setPosition(1258, 135);
        safeLabel.setFontScale(.85f);
        addActor(safeLabel);
    }

    private void buildCoinPanel() {
        Image coinBackground = Assets.newNewImagesNinePatchImage("home-money-pot-bg");
        coinBackground.setWidth(313);
        coinBackground.setPosition(1215, 536);
        addActor(coinBackground);
        Image coinIcon = Assets.newImage("home/ic-coin");
        coinIcon.setPosition(1198, 534);
        addActor(coinIcon);
        Image accountText = Assets.newImage("home/account-text");
        accountText.setScale(1.1642857f);
        accountText.setPosition(1289, 581);
        addActor(accountText);
        String accountString = FormatUtil.formatGrouped((GameState.currentLevel.balance));
        accountLabel = new Label(accountString, Assets.INSTANCE.skin, "azuki-font", new Color(0xffffffff));
        accountLabel.setWidth(254);
        accountLabel.setHeight(56);
        accountLabel.setAlignment(Align.center);
        accountLabel.setPosition(1258, 536);
        accountLabel.setFontScale(.85f);
        addActor(accountLabel);
    }

    private AvatarPanel balanceWidget;
    private Image changeIcon;

    public void setTransferMode(boolean mode) {
        // rotateBy is relative, so every call turns the icon half a turn over 0.2 s. This happens
        // even if the mode passed equals the current one.
        changeIcon.addAction(Actions.rotateBy(mode ? -180 : 180, .2f));
        if (mode) {
            // true selects mode 0, where submit sends a request directly. false selects mode 1,
            // which opens a confirmation first and labels the button with upper-cased text109.
            TransferMode.mode = 0;
            statusLabel.setText(Assets.getText("popup-text115"));
            doneButton.setText(Assets.getText("popup-text114"));
        } else {
            TransferMode.mode = 1;
            statusLabel.setText(Assets.getText("popup-text116"));
            doneButton.setText(Assets.getText("popup-text109").toUpperCase());
        }
    }

    /**
     * Mode 0 sends a packet directly. Mode 1 first opens a ConfirmPopup. Any other mode value does
     * nothing. Digits-only input can still exceed the long range, and such input is ignored
     * without sending or opening anything.
     */
    final void submit() {
        try {
            if (TransferMode.mode == 0) {
                // The request is built with the fixed arguments 1 and an empty string, plus the
                // parsed amount.
                BaseGame.session.send(PacketFactory.buildSafeRequest(1, "", Long.parseLong(amountInput.getText().toString())));
            } else if (TransferMode.mode == 1) {
                // The withdraw confirmation (type 2) is chosen only when otpStatus is 1,
                // slotBAmount is "1" and slotBLabel is empty. Every other combination opens the
                // transfer confirmation (type 1).
                if (GameState.currentLevel.otpStatus == 1 && GameState.slotBAmount.equals("1") && GameState.slotBLabel.equals("")) {
                    showWithdraw(Long.parseLong(amountInput.getText().toString()));

                } else {
                    showTransfer(Long.parseLong(amountInput.getText().toString()));
                }
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This re-reads balance and safeCash from GameState.currentLevel and reformats both with digit
     * grouping.
     */
    public void refreshBalances() {
        accountLabel.setText(FormatUtil.formatGrouped((GameState.currentLevel.balance)));
        safeLabel.setText(FormatUtil.formatGrouped((GameState.currentLevel.safeCash)));
    }

    public void showTransfer(long amount0) {
        transferActor = new ConfirmPopup(this, amount0, 1);
        // The popup starts off the top at y 1080 and slides to y -56 in 0.2 s. swingOut makes it
        // overshoot slightly before settling.
        transferActor.setPosition(-140, 1080);
        transferActor.addAction(Actions.moveTo(-140, -56, .2f, Interpolation.swingOut));
        addActor(transferActor);
    }

    public void showWithdraw(long amount0) {
        // This is the same as showTransfer except for type 2. Either one overwrites transferActor
        // with the newest popup.
        transferActor = new ConfirmPopup(this, amount0, 2);
        transferActor.setPosition(-140, 1080);
        transferActor.addAction(Actions.moveTo(-140, -56, .2f, Interpolation.swingOut));
        addActor(transferActor);
    }

    public void dismissTransfer() {
        try {
            // Only the popup currently held in transferActor is removed, and the field keeps its
            // reference afterwards.
            if (transferActor != null) {
                transferActor.remove();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
