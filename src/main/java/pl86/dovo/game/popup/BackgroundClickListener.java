/*
 * Handles clicks on the full-screen blocker that PopupDialog places behind its window: a tap there
 * hides the on-screen keyboard and leaves the dialog open.
 */
package pl86.dovo.game.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

    class BackgroundClickListener extends ClickListener {
        final PopupDialog dialog;
        BackgroundClickListener(PopupDialog popupDialog) {
            this.dialog = popupDialog;
        }
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            Gdx.input.setOnscreenKeyboardVisible(false);
        }
    }
