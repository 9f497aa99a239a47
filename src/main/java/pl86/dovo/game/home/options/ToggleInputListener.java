/*
 * Tap handler for ConfirmPopup's phone field that flips the field's focus and raises it above its
 * siblings.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widget.TextInputField;

class ToggleInputListener extends ClickListener {
  final TextInputField input;
  final ConfirmPopup parent;

  ToggleInputListener(ConfirmPopup parent, TextInputField input) {
    this.parent = parent;
    this.input = input;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);

    // briefly block touches so a double tap does not toggle twice
    input.addAction(Actions.sequence(
        Actions.touchable(Touchable.disabled),
        Actions.delay(0.3f),
        Actions.touchable(Touchable.enabled)));
    // Each accepted tap inverts focus, so the first tap focuses the field and the second unfocuses
    // it.
    input.setFocused(!input.isFocused());
    // toFront moves the field to the end of ConfirmPopup's children, so it draws above the other
    // actors and is hit-tested before them.
    input.toFront();
  }
}
