/*
 * Click feedback for an ImageButton. It plays sound effect 137 and pulses the button's inner image
 * to 0.8 and back over 0.08 seconds in total.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.AudioManager;

final class ImageButtonClickListener extends ClickListener {
    private final ImageButton button;

    ImageButtonClickListener(ImageButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        AudioManager.INSTANCE.playEffect(137);
        super.clicked(event, x, y);
        // The origin is recentred on every click, so the pulse uses the image's current size.
        button.getImage().setOrigin(Align.center);
        button.getImage().addAction(Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.04f),
                        Actions.scaleTo(1.0f, 1.0f, 0.04f)));
    }
}
