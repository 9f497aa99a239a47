/*
 * Click handler for the win tab: it highlights the tab, switches resultType to the win list and
 * returns to the default day view. It then redraws the records from the last model, if one has
 * arrived. Any exception is printed and swallowed, so a failure part-way skips the remaining
 * steps.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class WinTabListener extends ClickListener {
    final HistoryPopup popup;

    WinTabListener(HistoryPopup widget) {
        super();
        this.popup = widget;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            popup.winTab.setActive(true);
            popup.loseTab.setActive(false);
            // 1 = win table, -1 = no session selected
            popup.resultType = 1;
            popup.selectedId = -1;
            // With the selection back at the none sentinel, this also resets the date label to
            // today and shows the day arrows.
            popup.refreshSelection();
            popup.emptyLabel.setVisible(false);
            popup.emptyState.setVisible(false);
            popup.summaryBadge.setVisible(true);
            if (popup.recordScroll != null)
                popup.recordScroll.setVisible(true);
            // Without a model the previous table stays on screen until the next showModel call.
            if (popup.model != null) popup.showRecords(popup.model.getWinTable());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
