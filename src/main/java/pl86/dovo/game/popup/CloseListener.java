/*
 * Handles taps on the dialog's close icon by calling setShown(false, true), which removes the
 * popup and disposes its window without switching screens.
 */
package pl86.dovo.game.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class CloseListener extends ClickListener {
        final PopupDialog dialog;
        CloseListener(PopupDialog popupDialog) {
            this.dialog = popupDialog;
        }
        @Override
        public void clicked(InputEvent event, float x, float y) {
            dialog.setShown(false, true);
        }
    }
