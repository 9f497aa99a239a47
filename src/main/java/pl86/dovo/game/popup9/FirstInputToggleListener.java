/*
 * Toggles keyboard focus on the name field of NameInputPanel each time it is clicked, and raises
 * the field above the other actors in the panel.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener khi bấm vào ô Tên.
 */
class FirstInputToggleListener extends ClickListener {
    final NameInputPanel com;

    FirstInputToggleListener(NameInputPanel com) {
        this.com = com;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touch is off for 0.3 s, so a second tap in that window cannot flip the focus straight
        // back.
        com.nameInput.addAction(Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled)
        ));

        if (com.nameInput.isFocused()) {
            com.nameInput.setFocused(false);
        } else {
            com.nameInput.setFocused(true);
        }
        com.nameInput.toFront();
    }
}
