/*
 * Focus toggle for SettingsPopup.secondInput in the two-field layout. A click focuses an unfocused
 * field, unfocuses a focused one, and brings the field to the front.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondInputClickListener extends ClickListener {
    final SettingsPopup owner;

    SecondInputClickListener(SettingsPopup settingsPopup) {
        super();
        this.owner = settingsPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // This 0.3 s touch lock on the field stops a quick second tap from undoing the focus
        // change.
        Action buttonAction = Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled));
        owner.secondInput.addAction(buttonAction);
        // The focus is read and inverted in one step, so the result depends only on the state
        // before the click.
        owner.secondInput.setFocused(!owner.secondInput.isFocused());
        owner.secondInput.toFront();
    }
}
