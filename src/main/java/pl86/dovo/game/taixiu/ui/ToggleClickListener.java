/*
 * Switches its ModeToggle between full and mini mode on click, with the same quick press bounce
 * around origin (65, 30) as the other panel buttons.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleClickListener extends ClickListener {

    ToggleClickListener(ModeToggle owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.toggleButton.setOrigin(65.0f, 30.0f);
        this.owner.toggleButton.addAction(
                Actions.parallel(
                        Actions.scaleTo(0.9f, 0.9f, 0.05f),
                        Actions.sequence(
                                Actions.delay(0.05f),
                                Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The owner's state is flipped first so the button reads back the new value; reversing
        // these two lines would leave the button showing the old mode.
        this.owner.setActive(!this.owner.isActive());
        this.owner.toggleButton.setActive(this.owner.isActive());
    }

    final ModeToggle owner;
}
