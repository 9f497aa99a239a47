/*
 * Handles a tap on the purchase tab's history button: the button bounces, and the tab screen is
 * asked to show result view 2.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryButtonListener extends ClickListener {
    final HistoryPopup popup;
    final Image button;
    final PopupTabs screen;

    HistoryButtonListener(HistoryPopup popup, Image button, PopupTabs screen) {
        this.popup = popup;
        this.button = button;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The button scales to 85% and back at 0.1 s each way, 0.2 s in all, and showResult is
        // called at once rather than after the bounce.
        button.addAction(Actions.sequence(
                Actions.scaleTo(0.85f, 0.85f, 0.1f),
                Actions.scaleTo(1f, 1f, 0.1f)
        ));
        screen.showResult(2);
    }
}
