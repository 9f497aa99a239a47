/*
 * On click, disables the side icons, opens a ResultPanel in mode 2 and then sends a request with
 * arguments 14, 7, 0 and an empty string. The panel is created before the request goes out, so
 * SlotScreen already holds it when the 2070 reply with action 7 is routed to updateHistory.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

// opens history panel and requests data from server
class HistoryButtonListener extends ClickListener {
    final SlotScreen screen;

    HistoryButtonListener(SlotScreen owner) {
        this.screen = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.setIconsEnabled(false);
        screen.showResultPanel(2);
        BaseGame.session.send(PacketFactory.buildTamQuocRequest(14, 7, 0, ""));
    }
}
