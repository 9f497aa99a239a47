/*
 * Click handler for the header notification button that opens the lobby in mode 2.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.menu.ReaderDialog;

class HomeNotificationListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeNotificationListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The static mode is set before showLobby, so code reading ReaderDialog.currentMode during
        // that call sees 2; this call is not wrapped in a try, so errors propagate.
        ReaderDialog.currentMode = 2;
        screen.showLobby(2);
    }
}
