/*
 * Click handler for the daily tab of a HistoryPopup. It clears the popup's selection, shows the
 * summary badge and record scroll, and hides the empty-state widgets. It then sends an honours
 * request keyed by the current local date.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class DailyTabListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      try {
          // -1 is this tab's selection value, and ListTabListener writes -2 instead;
          // refreshSelection runs only after the value is set.
          panel.selectedId = -1;
          panel.refreshSelection();
          panel.emptyLabel.setVisible(false);
          panel.emptyState.setVisible(false);
          panel.summaryBadge.setVisible(true);
          panel.recordScroll.setVisible(true);
          Calendar todayCalendar = Calendar.getInstance();
          // The pattern yields underscore-separated year, month and day in the default time zone;
          // the one formatted string fills both request arguments.
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");
          String dateStr = dateFormat.format(todayCalendar.getTime());
          String today = dateStr;
          String yesterday = dateStr;
          BaseGame.session.send(PacketFactory.buildHonoursRequest(today, yesterday));
      } catch(Exception e) {
          // Any exception, such as a null panel field or a failing send, is printed and swallowed,
          // so the click handler never throws.
          e.printStackTrace();
      }
    }

    final HistoryPopup panel;

    DailyTabListener(HistoryPopup panel) {
        super();
        this.panel = panel;
    }
}
