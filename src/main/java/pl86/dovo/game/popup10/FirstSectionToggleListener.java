/*
 * Toggles keyboard focus on SettingsPopup.firstInput when it is clicked, and raises that field
 * above its siblings.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstSectionToggleListener extends ClickListener {
    final SettingsPopup owner;

    FirstSectionToggleListener(SettingsPopup owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Briefly block touches so a quick double tap does not toggle twice
        owner.firstInput.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(0.3f), Actions.touchable(Touchable.enabled)));
        // This flips focus rather than setting it, so a second tap after the 0.3 s lock takes the
        // focus away again.
        owner.firstInput.setFocused(!owner.firstInput.isFocused());
        // toFront moves the field to the end of its parent's children, so it draws over the others
        // and is hit-tested first.
        owner.firstInput.toFront();
    }
}
