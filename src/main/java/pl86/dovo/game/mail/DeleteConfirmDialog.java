/*
 * Builds a modal confirmation over a dimmed full-screen backdrop, in two forms with the same
 * layout: one for a message list and one for a message detail view. In each form the backdrop, the
 * close icon and the confirm button get listeners that call back into the panel passed in. In the
 * list form, the backdrop and close icon call resetSelection, and confirm calls deleteSelected and
 * then resetSelection. In the detail form, the backdrop and close icon call dismissPanel, and
 * confirm calls deleteMessage and then dismissPanel.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;

/**
 * Delete confirmation modal used in message list/detail.
 */
public class DeleteConfirmDialog extends Group {
    /**
     * This backdrop is added first, so every later child draws over it. A tap on the box or its
     * labels hits those children before it.
     */
    private Image background;

    /**
     * z picks the text pair: true gives popup-text193 and popup-text195, and false gives
     * popup-text194 and popup-text196.
     */
    public DeleteConfirmDialog(final MessageListPanel list, boolean z) {
        background = Assets.newMiniPatchImage("blackbg");
        background.addListener(new DialogYesListener(this, list));
        background.setWidth(1920);
        background.setHeight(1500);
        // An alpha of 0.7 lets the screen behind show through, while the 1920 by 1500 image covers
        // it and catches taps.
        background.getColor().a = 0.7f;
        addActor(background);
        Image messageBg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        messageBg.setWidth(1238.0f);
        messageBg.setHeight(464.0f);
        messageBg.setPosition(390.0f, 253.0f);
        addActor(messageBg);
        Image girlImg = Assets.newImage("popup/popup-confirm-girl");
        girlImg.setPosition(76.0f, 257.0f);
        addActor(girlImg);
        Label deleteConfirmLabel = new Label(z ? Assets.getText("popup-text193") : Assets.getText("popup-text194"), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFB93AFF));
        deleteConfirmLabel.setFontScale(1.2f);
        deleteConfirmLabel.setWidth(1043.0f);
        deleteConfirmLabel.setHeight(72.0f);
        // Wrapping is on only in this list form. Long text breaks inside the 1043-wide box here
        // instead of running past it.
        deleteConfirmLabel.setWrap(true);
        deleteConfirmLabel.setAlignment(Align.center);
        deleteConfirmLabel.setPosition(489.0f, 550.0f);
        addActor(deleteConfirmLabel);
        Label subtitleLabel = new Label(z ? Assets.getText("popup-text195") : Assets.getText("popup-text196"), Assets.INSTANCE.skin, "azuki-font", new Color(0xB8837FB3));
        subtitleLabel.setFontScale(0.9f);
        subtitleLabel.setWidth(801.0f);
        subtitleLabel.setHeight(43.0f);
        subtitleLabel.setAlignment(Align.center);
        // The subtitle sits at y 465 here and at y 480 in the detail form.
        subtitleLabel.setPosition(612.0f, 465.0f);
        addActor(subtitleLabel);
        Image closeImg = Assets.newImage("popup/ic-close");
        closeImg.setOrigin(Align.center);
        // A tap on close animates the icon and resets the list selection, calling no delete
        // method.
        closeImg.addListener(new DialogCloseWithHandlerListener(this, closeImg, list));
        closeImg.setPosition(1540.0f, 640.0f);
        addActor(closeImg);
        LabeledButton okButton = new LabeledButton(Assets.getText("popup-text192"), "new_images/popup/btn-done", 400.0f, "azuki-font", 0.9f, 0x7F5202FF, 0.0f, 0.0f);
        okButton.setPosition(823.0f, 325.0f);
        okButton.setScaleX(0.91150445f);
        okButton.addListener(new DialogConfirmListener(this, list));
        addActor(okButton);
    }

    /**
     * The detail form has the same layout with fixed texts, and every listener in it ends in
     * dismissPanel on the detail panel.
     */
    public DeleteConfirmDialog(final MessageDetailPanel detail) {
        background = Assets.newMiniPatchImage("blackbg");
        background.addListener(new DialogBackgroundListener(this, detail));
        background.setWidth(1920);
        background.setHeight(1500);
        background.getColor().a = 0.7f;
        addActor(background);
        Image messageBg = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        messageBg.setWidth(1238.0f);
        messageBg.setHeight(464.0f);
        messageBg.setPosition(390.0f, 253.0f);
        addActor(messageBg);
        Image girlImg = Assets.newImage("popup/popup-confirm-girl");
        girlImg.setPosition(76.0f, 257.0f);
        addActor(girlImg);
        Label deleteConfirmLabel = new Label(Assets.getText("popup-text190"), Assets.INSTANCE.skin, "azuki-font", new Color(0xFFB93AFF));
        deleteConfirmLabel.setFontScale(1.2f);
        deleteConfirmLabel.setWidth(1043.0f);
        deleteConfirmLabel.setHeight(72.0f);
        deleteConfirmLabel.setAlignment(Align.center);
        deleteConfirmLabel.setPosition(489.0f, 550.0f);
        addActor(deleteConfirmLabel);
        Label subtitleLabel = new Label(Assets.getText("popup-text191"), Assets.INSTANCE.skin, "azuki-font", new Color(0xB8837FB3));
        subtitleLabel.setFontScale(0.9f);
        subtitleLabel.setWidth(801.0f);
        subtitleLabel.setHeight(43.0f);
        subtitleLabel.setAlignment(Align.center);
        subtitleLabel.setPosition(612.0f, 480.0f);
        addActor(subtitleLabel);
        Image closeImg = Assets.newImage("popup/ic-close");
        closeImg.setOrigin(Align.center);
        closeImg.addListener(new DialogCloseListener(this, closeImg, detail));
        closeImg.setPosition(1540.0f, 640.0f);
        addActor(closeImg);
        LabeledButton okButton = new LabeledButton(Assets.getText("popup-text192"), "new_images/popup/btn-done", 400.0f, "azuki-font", 0.9f, 0x7F5202FF, 0.0f, 0.0f);
        okButton.setPosition(823.0f, 325.0f);
        okButton.setScaleX(0.91150445f);
        okButton.addListener(new DialogDoneListener(this, detail));
        addActor(okButton);
    }
}
