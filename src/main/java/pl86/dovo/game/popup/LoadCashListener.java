/*
 * Handles the load-cash button like the confirm handler does. It queues a 0.9-then-1.0 scale pulse
 * of 0.05 s per step on loadCashButton, closes and disposes the dialog, then switches the owning
 * GameScreen to its battle screen.
 */
package pl86.dovo.game.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class LoadCashListener extends ClickListener {
        final PopupDialog dialog;
        LoadCashListener(PopupDialog popupDialog) {
            this.dialog = popupDialog;
        }
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            dialog.loadCashButton.addAction(Actions.sequence(Actions.scaleTo(0.9f,0.9f, 0.05f), Actions.scaleTo(1f,1f, 0.05f)));
            dialog.setShown(false, true);
            dialog.callback.showBattleScreen();
        }
    }
