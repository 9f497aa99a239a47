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
            // The two calendars are read one after the other, so calender is never later than
            // today and may differ from it by milliseconds.
            Calendar calender = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            // Incremented first; if the result falls after today it is undone, so the offset never
            // goes above 0.
            popup.dayOffset++;
            calender.add(Calendar.DATE, popup.dayOffset);

            // At offset 0 the two times are equal or calender is a few ms earlier, so this branch
            // or the before branch shows today either way.
            if (calender.equals(today)) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy_MM_dd");
                String date = sdf.format(today.getTime());
                popup.getDateLabel().setText(date);
                BaseGame.session.send(PacketFactory.buildFriendRecord(sdf1.format(today.getTime()), sdf1.format(today.getTime())));
            } else if (calender.before(today)) {
                // A past day: the label uses dd/MM/yyyy and the request uses yyyy_MM_dd for that
                // single day.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy_MM_dd");
                String date = sdf.format(calender.getTime());
                popup.getDateLabel().setText(date);
                BaseGame.session.send(PacketFactory.buildFriendRecord(sdf1.format(calender.getTime()), sdf1.format(calender.getTime())));
            } else if (calender.after(today)) {
                // never step past today
                popup.dayOffset--;
            } else popup.dayOffset--;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
