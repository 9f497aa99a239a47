/*
 * Click handler for one session tab: it marks the tab as selected, shows the record view and
 * requests that session's honours list by the entry's title.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SessionClickListener extends ClickListener {
    final HistoryPopup popup;
    final TabEntry item;

    SessionClickListener(HistoryPopup popup1, TabEntry tabentry) {
        super();
        popup = popup1;
        item = tabentry;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // The entry's index becomes selectedId, so refreshSelection highlights only this tab
            // and puts its range in the date label.
            popup.selectedId = item.getIndex();
            popup.refreshSelection();
            popup.emptyLabel.setVisible(false);
            popup.emptyState.setVisible(false);
            popup.summaryBadge.setVisible(true);
            // There is no null check here. If no record table exists yet, the exception is caught
            // and the request below is not sent.
            popup.recordScroll.setVisible(true);
            BaseGame.session.send(PacketFactory.buildHonoursWindowRequest(item.getTitle()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
