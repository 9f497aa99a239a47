/*
 * Opens the lobby with type 0 whenever the actor it is attached to, the home list built by
 * HomeScreen, is clicked.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeScreenClickListener extends ClickListener {
    final HomeScreen screen;

    HomeScreenClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.showLobby(0);
    }
}
