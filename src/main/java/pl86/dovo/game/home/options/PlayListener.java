/*
 * Handles a press of the screen's facebookButton: it plays a short press animation, locks the
 * button for two seconds and starts a FacebookManager sign-in when GameState.sessionKey is set.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.FacebookManager;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

class PlayListener extends ClickListener {
    final LoginScreen panel;

    PlayListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // This pulse and the lock sequence below are separate actions, so they run side by side:
        // the button shrinks to 90% and back in 0.1 s, while alpha, given no duration, drops to
        // 0.6 at once and returns to 1 after 2 s.
        panel.facebookButton.addAction(sequence(
                scaleTo(0.9f, 0.9f, 0.05f),
                scaleTo(1.0f, 1.0f, 0.05f)
        ));

        // Block further presses for two seconds
        panel.facebookButton.addAction(sequence(
                touchable(disabled),
                alpha(0.6f),
                delay(2f),
                alpha(1f),
                touchable(enabled)
        ));

        // A null or empty sessionKey skips sign-in, but the click still animates and locks the
        // button.
        if (pl86.dovo.game.common.GameState.sessionKey != null && !pl86.dovo.game.common.GameState.sessionKey.equals(""))
            FacebookManager.getInstance().signIn(true);
    }
}
