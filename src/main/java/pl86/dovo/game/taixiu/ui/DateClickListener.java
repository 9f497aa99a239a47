/*
 * Opens the history popup and requests today's honours. The same date is passed as start and end,
 * so the range covers a single day.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.popup.tabs.HistoryPopup;

class DateClickListener extends ClickListener {
	
	final TaiXiuPanel screen;

	DateClickListener(TaiXiuPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	
		screen.toggleDialog(true, HistoryPopup.getInstance());
		Calendar calendar = Calendar.getInstance() ;
		// The date is formatted in the device's default time zone, year first, with underscore
		// separators.
		String date = new SimpleDateFormat("yyyy_MM_dd").format(calendar.getTime()) ;
		BaseGame.session.send(PacketFactory.buildHonoursRequest(date,date));
		// The popup is added to the stage last, so it draws above the actors already on it.
		screen.stage.addActor(HistoryPopup.getInstance());
	}
}
