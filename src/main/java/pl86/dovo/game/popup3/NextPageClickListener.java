/*
 * Click handler for the page-forward arrow. It finds the selected page tab, moves the selection
 * one page on, sends a request for that page and scrolls the tab strip so the new tab stays in
 * view.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class NextPageClickListener extends ClickListener {
    final SessionHistoryPopup owner;

    NextPageClickListener(SessionHistoryPopup sessionHistoryPopup) {
        owner = sessionHistoryPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // If no tab reports itself selected, page 1 is assumed.
        int current = 1;
        for(int i = 0; i < owner.sessionCount; i++){
            if (owner.tabs.get(i).isSelected()) current = owner.tabs.get(i).page;
            if (current < owner.sessionCount) owner.tabs.get(i).setSelected(false, owner.tabs.get(i).page);
        }
        if (current < owner.sessionCount) {
            owner.setOverlayVisible(true);
            BaseGame.session.send(PacketFactory.buildTaiXiuRequest(16, 0, 0L, 1, owner.lastSessionId, current + 1));
            // Tabs are zero-based while pages start at 1, so index current holds page current + 1.
            owner.tabs.get(current).setSelected(true, current + 1);
        }
        // The scroll fraction is (current - 4) / (sessionCount - 6). With 10 pages and page 5
        // selected, that is 1/4 = 0.25.
        if (current >= 5 && owner.sessionCount >= 6) {
            owner.historyPane.setScrollPercentX((current - 4) * (1f / (owner.sessionCount - 6f)));
        }
    }
}
