/*
 * Handles clicks on the normal image of a two-image NumberButton: plays sound effect 137, then
 * shrinks both images to 80% and restores them in a 0.1 s pulse about their centres.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import pl86.dovo.game.AudioManager;

class ImagePairSoundListener extends ClickListener {
    final NumberButton owner;

    ImagePairSoundListener(NumberButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The sound plays after the superclass bookkeeping here, the reverse of the single-button
        // listeners.
        AudioManager.INSTANCE.playEffect(137);
        owner.hoverImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        owner.normalImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    }
}
