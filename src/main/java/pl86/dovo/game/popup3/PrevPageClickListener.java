/*
 * Click handler for the page-back arrow. It mirrors the forward arrow, selecting and requesting
 * page current - 1 and scrolling the tab strip back.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class PrevPageClickListener extends ClickListener {
    final SessionHistoryPopup owner;

    PrevPageClickListener(SessionHistoryPopup sessionHistoryPopup) {
        owner = sessionHistoryPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The loop ends holding the selected tab's page. Tabs are cleared only while that value
        // exceeds 1, so nothing changes when page 1 is selected.
        int current = 1;
        for(int i = 0; i < owner.sessionCount; i++) {
            if (owner.tabs.get(i).isSelected()) current = owner.tabs.get(i).page;
            if (current > 1) owner.tabs.get(i).setSelected(false, owner.tabs.get(i).page);
        }
        if (current > 1) {
            owner.setOverlayVisible(true);
            // Index current - 2 is the tab for page current - 1, since index i holds page i + 1.
            owner.tabs.get(current - 2).setSelected(true, current - 1);
            BaseGame.session.send(PacketFactory.buildTaiXiuRequest(16, 0, 0L, 1, owner.lastSessionId, current - 1));
        }
        // The scroll fraction is (current - 6) / (sessionCount - 7). With 12 pages and page 7
        // selected, it is 1/5 = 0.2.
        if (current <= owner.sessionCount - 5) {
            owner.historyPane.setScrollPercentX((current - 6) * (1f / (owner.sessionCount - 7f)));
        }
    }
}
