/*
 * Handles a press of the screen's registerSubmitButton by pulsing it, blocking touches on it for
 * one second and calling onRegisterSubmit.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

class ScaleRefreshListener extends ClickListener {
    final LoginScreen panel;

    ScaleRefreshListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Shrinks to 80% and back in 0.03 s each way, running alongside the lock action added
        // next.
        panel.registerSubmitButton.addAction(
                sequence(
                        scaleTo(0.8f, 0.8f, 0.03f),
                        scaleTo(1f, 1f, 0.03f)
                )
        );

        panel.registerSubmitButton.addAction(
                sequence(
                        touchable(disabled),
                        delay(1f),
                        touchable(enabled)
                )
        );

        // Called on this same click, not after the lock; the lock only keeps a second click from
        // reaching this listener for 1 s.
        panel.onRegisterSubmit();
    }
}
