/*
 * Switches MainPopup to its second tab: it marks tab two active and the others inactive, and
 * stores 2 in selectedTab before showSection reads it to rebuild the section. It then sends a VIP
 * record request through the session.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class SecondTabListener extends ClickListener {
    final MainPopup popup;

    SecondTabListener(MainPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.tabTwo.setActive(true);
        popup.tabThree.setActive(false);
        popup.tabOne.setActive(false);
        MainPopup.selectedTab = 2;

        popup.showSection();
        // rulesGameId is set to 30 before a request carrying the same value 30 is sent.
        GameState.rulesGameId = 30;
        BaseGame.session.send(PacketFactory.buildVipRecord(30));
    }
}
