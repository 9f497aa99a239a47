/*
 * Focus toggle for SettingsPopup.thirdInput. It is attached only in the three-field layout, which
 * is where thirdInput is created, so the field is non-null here.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdInputClickListener extends ClickListener {
    final SettingsPopup owner;

    ThirdInputClickListener(SettingsPopup settingsPopup) {
        super();
        this.owner = settingsPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Locks touches on the field for 0.3 s, then unlocks, so one burst of taps flips focus
        // only once.
        Action buttonAction = Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled));
        owner.thirdInput.addAction(buttonAction);
        // Flips focus, then raises the field so it draws above the neighbouring labels and inputs.
        owner.thirdInput.setFocused(!owner.thirdInput.isFocused());
        owner.thirdInput.toFront();
    }
}
