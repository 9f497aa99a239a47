/*
 * Click handler for the avatar panel: it sends a user info request for the current level over the
 * session, then asks the SlotScreen for its map screen.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class HomeProfileListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeProfileListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The send sits outside the try, so an error here propagates and the map screen is not
        // shown; only showMapScreen failures are printed and swallowed.
        BaseGame.session.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));
        try {
            screen.showMapScreen();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
