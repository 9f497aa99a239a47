/*
 * Click feedback for an image built by ButtonFactory. It plays sound effect 137, pulses the image
 * to 0.8 and back in 0.06 seconds, then blocks touches for ButtonFactory.clickDelay seconds.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.AudioManager;

final class PressClickListener extends ClickListener {
    private final Image image;

    PressClickListener(Image image) {
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        AudioManager.INSTANCE.playEffect(137);
        image.setOrigin(Align.center);
        // The touch block starts only after the pulse, so with the default 0.2 s delay the image
        // accepts input again about 0.26 s after the click.
        image.addAction(Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.03f),
                        Actions.scaleTo(1.0f, 1.0f, 0.03f),
                        Actions.touchable(Touchable.disabled),
                        Actions.delay(ButtonFactory.clickDelay),
                        Actions.touchable(Touchable.enabled)));
    }
}
