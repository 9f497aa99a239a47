/*
 * Reacts to a tap on a record list popup's back button with a short press bounce on that button
 * and a request to the tab screen to hide the result view.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackButtonListener extends ClickListener {
    final RecordListPopup popup;
    final PopupTabs screen;

    BackButtonListener(RecordListPopup popup, PopupTabs screen) {
        this.popup = popup;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The button scales to 85% and back at 0.05 s each way, and hideResult runs at once
        // without waiting for the bounce.
        popup.backButton.addAction(Actions.sequence(
                Actions.scaleTo(0.85f, 0.85f, 0.05f),
                Actions.scaleTo(1f, 1f, 0.05f)
        ));
        screen.hideResult();
    }
}
