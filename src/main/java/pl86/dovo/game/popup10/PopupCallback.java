package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Owner of the OTP panels (OtpConfirmDialog, PopupDialog2). Their listeners lock the owner's root
 * group before a request goes out and report a dismissal or a close back to it.
 */
public interface PopupCallback {
    /**
     * The group whose touch is switched off while a request from the panel is pending.
     */
    Group getRootGroup();

    /**
     * Removes the PopupDialog2 panel.
     */
    void onDismiss();

    /**
     * Removes the OtpConfirmDialog panel.
     */
    void onClose();
}
