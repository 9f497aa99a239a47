package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class NextDayListener extends ClickListener {
    final HistoryPopup popup;

    NextDayListener(HistoryPopup popup1) {
        super();
        popup = popup1;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // The two calendars are read one after the other, so calendar is never later than
            // today and may differ from it by milliseconds.
            Calendar calendar = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            // Incremented first; if the result falls after today it is undone, so the offset never
            // goes above 0.
            popup.dayOffset++;
            calendar.add(Calendar.DATE, popup.dayOffset);

            // At offset 0 the two times are equal or calendar is a few ms earlier, so this branch
            // or the before branch shows today either way.
            if (calendar.equals(today)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy_MM_dd");
                String date = sdf.format(today.getTime());
                popup.getDateLabel().setText(date);
                BaseGame.session.send(PacketFactory.buildHonoursRequest(requestFormat.format(today.getTime()), requestFormat.format(today.getTime())));
            } else if (calendar.before(today)) {
                // A past day: the label uses dd/MM/yyyy and the request uses yyyy_MM_dd for that
                // single day.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy_MM_dd");
                String date = sdf.format(calendar.getTime());
                popup.getDateLabel().setText(date);
                BaseGame.session.send(PacketFactory.buildHonoursRequest(requestFormat.format(calendar.getTime()), requestFormat.format(calendar.getTime())));
            } else if (calendar.after(today)) {
                // never step past today
                popup.dayOffset--;
            } else popup.dayOffset--;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
