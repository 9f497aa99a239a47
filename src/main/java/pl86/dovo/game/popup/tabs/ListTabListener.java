/*
 * Click handler for the list tab of a HistoryPopup and counterpart of DailyTabListener. It sets
 * the selection to -2, refreshes it, shows the empty-state widgets and hides the summary badge and
 * record scroll.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ListTabListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            panel.selectedId = -2;
            panel.refreshSelection();
            panel.emptyLabel.setVisible(true);
            panel.emptyState.setVisible(true);
            panel.summaryBadge.setVisible(false);
            // Only recordScroll is null-checked here; a null in any other field is caught below
            // and just printed.
            if (panel.recordScroll != null) {
                panel.recordScroll.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final HistoryPopup panel;

    ListTabListener(HistoryPopup panel) {
        super();
        this.panel = panel;
    }
}
