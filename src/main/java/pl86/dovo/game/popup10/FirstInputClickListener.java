/*
 * Focus toggle for SettingsPopup.firstInput in its two-field layout. Each click flips the field's
 * focus and raises the field above its siblings.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstInputClickListener extends ClickListener {
    final SettingsPopup owner;

    FirstInputClickListener(SettingsPopup settingsPopup) {
        super();
        this.owner = settingsPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touches on the field are ignored for 0.3 s, so rapid taps cannot flip focus several
        // times; the last step restores touch.
        Action buttonAction = Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled));
        owner.firstInput.addAction(buttonAction);
        // Because focus is flipped, a second click on a focused field unfocuses it.
        owner.firstInput.setFocused(!owner.firstInput.isFocused());
        owner.firstInput.toFront();
    }
}
