/*
 * When the avatar panel is clicked, a user-info request for the current level's id is sent over
 * the shared session, and then the map screen opens.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class ProfileClickListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    ProfileClickListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // This send is outside the try, so if it throws, the exception leaves the listener and
        // showMapScreen is never called.
        BaseGame.session.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));

        try {
            handler.showMapScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
