package pl86.dovo.game.home.options;

import com.badlogic.gdx.Screen;

import pl86.dovo.game.GameTestSupport;

/** Types a name and password into the lobby login screen and presses its login button. */
public class LoginScreenAccess {
    public static void logIn(Screen screen, String name, String password) {
        LoginScreen login = (LoginScreen) screen;
        login.usernameField.setText(name);
        login.passwordField.setText(password);
        GameTestSupport.click(login.loginButton);
    }
}
