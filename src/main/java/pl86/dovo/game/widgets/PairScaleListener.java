/*
 * Handles clicks on the secondary LabeledButton of a paired NumberButton: both buttons shrink to
 * 80% and spring back over 0.1 s, without sound.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PairScaleListener extends ClickListener {
    final NumberButton owner;

    PairScaleListener(NumberButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The click point, in the clicked actor's local coordinates, becomes both pivots, so the
        // shrink centres on where the user tapped rather than on the constructor's centred origin.
        owner.primary.setOrigin(x, y);
        owner.secondary.setOrigin(x, y);
        owner.secondary.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        owner.primary.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    }
}
