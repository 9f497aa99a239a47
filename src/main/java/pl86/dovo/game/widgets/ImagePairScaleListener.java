/*
 * Shrinks both images of a two-image NumberButton to 80% and back when the hover image is clicked;
 * unlike the normal image's listener, it plays no sound.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImagePairScaleListener extends ClickListener {
    final NumberButton owner;

    ImagePairScaleListener(NumberButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Each scale step takes 0.05 s, so the pulse lasts 0.1 s; the constructor has already
        // centred both origins.
        owner.hoverImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        owner.normalImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
    }
}
