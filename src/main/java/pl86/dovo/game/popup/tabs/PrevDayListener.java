/*
 * Click handler for the previous-day arrow: it moves dayOffset back one day, shows that day in the
 * date label and requests the honours list for that single day.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class PrevDayListener extends ClickListener {
    final HistoryPopup popup;

    PrevDayListener(HistoryPopup popup1) {
        super();
        popup = popup1;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {

            // There is no lower bound, so repeated clicks keep stepping further into the past.
            popup.dayOffset--;
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, (popup.dayOffset));
            // Example: when dayOffset goes from 0 to -1, the label shows yesterday as dd/MM/yyyy
            // and the request carries the same date in yyyy_MM_dd format.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy_MM_dd");
            String date = sdf.format(calendar.getTime());
            popup.getDateLabel().setText(date);
            // The same date is sent as both start and end, so the request covers a single day.
            BaseGame.session.send(PacketFactory.buildHonoursRequest(requestFormat.format(calendar.getTime()), requestFormat.format(calendar.getTime())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
