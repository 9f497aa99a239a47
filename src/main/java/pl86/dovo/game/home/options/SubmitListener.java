/*
 * On click, pulses the screen's loginButton, stores the trimmed username and password field texts
 * on the screen, then calls submitRegistration.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

class SubmitListener extends ClickListener {
    final LoginScreen panel;

    SubmitListener(LoginScreen panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.loginButton.addAction(sequence(
                scaleTo(0.9f, 0.9f, 0.05f),
                scaleTo(1.0f, 1.0f, 0.05f)
        ));

        // Trimming removes only outer whitespace, so "  bob " is stored as "bob"; both values are
        // assigned before submitRegistration is called.
        panel.pendingUsername = panel.usernameField.getText().toString().trim();
        panel.pendingPassword = panel.passwordField.getText().toString().trim();

        panel.submitRegistration();
    }
}
