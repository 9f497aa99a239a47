/*
 * Click feedback for the image button of a NumberButton built by its second, colour-taking
 * constructor: plays sound effect 137 and pulses the button's image to 80% and back in 0.08 s.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import pl86.dovo.game.AudioManager;

class ImagePressListener extends ClickListener {
    final NumberButton owner;

    ImagePressListener(NumberButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        AudioManager.INSTANCE.playEffect(137);
        super.clicked(event, x, y);
        // The pivot is set to the centre before each pulse so the image shrinks in place.
        owner.button.getImage().setOrigin(Align.center);
        owner.button.getImage().addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.04f), Actions.scaleTo(1f, 1f, 0.04f)));
    }
}
