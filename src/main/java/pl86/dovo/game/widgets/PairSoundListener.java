/*
 * Handles clicks on the primary LabeledButton of a paired NumberButton: plays sound effect 137,
 * then pulses both buttons to 80% and back over 0.1 s.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import pl86.dovo.game.AudioManager;

class PairSoundListener extends ClickListener {
    final NumberButton owner;

    PairSoundListener(NumberButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        AudioManager.INSTANCE.playEffect(137);
        // The pivots move to the click point in the primary's local coordinates, replacing the
        // centred origin set at construction; the pair shares one pivot so they shrink together.
        owner.primary.setOrigin(x, y);
        owner.secondary.setOrigin(x, y);
        owner.secondary.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        owner.primary.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    }
}
