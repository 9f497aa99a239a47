package pl86.dovo.game.popup11;

/**
 * Owner of a ConfirmPopup; its close, backdrop and submit listeners call invoke to take the popup
 * down.
 */
public interface PopupCallback2 {
    /**
     * Removes the confirm popup that was shown last.
     */
    void invoke();
}
