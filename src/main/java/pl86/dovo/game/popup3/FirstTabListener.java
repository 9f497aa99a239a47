/*
 * Switches MainPopup to its first tab: it marks tab one active and the other two inactive, records
 * 1 in the static selectedTab, rebuilds the section, then sends a tai xiu request through the
 * session.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class FirstTabListener extends ClickListener {
    final MainPopup popup;

    FirstTabListener(MainPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.tabOne.setActive(true);
        popup.tabThree.setActive(false);
        popup.tabTwo.setActive(false);
        // showSection reads selectedTab to choose the panel, so this assignment must come before
        // that call.
        MainPopup.selectedTab = 1;

        popup.showSection();
        BaseGame.session.send(PacketFactory.buildTaiXiuRequest(8, 0, 0L, 1, 0L, 0));
    }
}
