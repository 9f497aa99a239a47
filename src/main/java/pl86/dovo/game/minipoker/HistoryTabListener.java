/*
 * Switches the poker popup to its history tab when clicked. It updates both tab styles and the
 * shared tab number, rebuilds the content area, and then sends a request built from the selected
 * bet index.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class HistoryTabListener extends ClickListener {
    final PokerPopup popup;

    HistoryTabListener(PokerPopup pokerPopup) {
        this.popup = pokerPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A click on the tab that is already active does nothing, so repeat clicks send no extra
        // requests.
        if (PokerPopup.currentTab != 1) {
            popup.historyTab.setActive(true);
            popup.rankTab.setActive(false);
            PokerPopup.currentTab = 1;
            popup.showContent();
            // showContent runs before the send, so getHistoryPopup already returns the new, empty
            // history page.
            BaseGame.session.send(PacketFactory.buildMiniPokerRequest((long) MiniPokerPanel.getInstance().getBetPanel().getSelectedIndex(), 7, 0));
        }
    }
}
