/*
 * On click, replaces the screen's previous PopupFrame with a new PopupFrame(4) on the main stage,
 * then sends a winners request with arguments 34, 1 and 0. The side icons' touchable state is left
 * unchanged.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.b.popup.PopupFrame;
import pl86.dovo.game.model.PacketFactory;

// opens the popup of the top button
class TopButtonListener extends ClickListener {
    final SlotScreen screen;

    TopButtonListener(SlotScreen owner) {
        this.screen = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (screen.popup != null) {
            screen.popup.remove();
        }
        screen.popup = new PopupFrame(4);
        screen.stage.addActor(screen.popup);

        BaseGame.session.send(PacketFactory.buildWinnersRequest(34, 1, 0));
        super.clicked(event, x, y);
    }
}
