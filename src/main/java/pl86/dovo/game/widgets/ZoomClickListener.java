/*
 * Configurable click feedback. It plays sound effect 137, scales the target to pressScale and back
 * with each step taking pressTime seconds, then blocks touches for ButtonFactory.clickDelay
 * seconds.
 */
package pl86.dovo.game.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.AudioManager;

final class ZoomClickListener extends ClickListener {
    private final Image target;
    private final float pressScale;
    private final float pressTime;

    ZoomClickListener(Image target, float pressScale, float pressTime) {
        this.target = target;
        this.pressScale = pressScale;
        this.pressTime = pressTime;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Recentred on every click, so the zoom uses the target's current size.
        target.setOrigin(Align.center);
        AudioManager.INSTANCE.playEffect(137);

        // Nested as the last step of the outer sequence, so the block starts only after both scale
        // steps. With pressTime 0.05 and the default delay, touches are blocked from 0.1 s to 0.3
        // s after the click.
        SequenceAction clickDelayAction = Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(ButtonFactory.clickDelay),
                Actions.touchable(Touchable.enabled));
        target.addAction(Actions.sequence(
                Actions.scaleTo(pressScale, pressScale, pressTime),
                Actions.scaleTo(1.0f, 1.0f, pressTime),
                clickDelayAction));
    }
}
