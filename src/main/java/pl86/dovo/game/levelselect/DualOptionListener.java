/*
 * Toggles the option's selected state on click, then updates autoRotate from the singleton
 * GameBoard's state.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DualOptionListener extends ClickListener {
    final DualOption option;

    DualOptionListener(DualOption option) {
        this.option = option;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        option.selected = !option.selected;
        // The field is already flipped, so this call only pushes the new value to the checkbox
        // image.
        option.setSelected(option.selected);

        // While rotating, a click flips autoRotate, for example false to true; in any other state
        // it ends up false.
        if (GameBoard.getInstance().getState() == SpinState.STATE_ROTATE) {
            option.setAutoRotate(option.autoRotate ? false : true);
        } else {
            if (option.autoRotate) {
                option.setAutoRotate(false);
            }
        }
    }
}
