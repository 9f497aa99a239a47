/*
 * Closes the TaiXiu panel. It re-enables input on the side panel, deselects both bet sides and
 * closes the session history, soicau and history popups.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup.tabs.HistoryPopup;
import pl86.dovo.game.popup3.SessionHistoryPopup;
import pl86.dovo.game.taixiu.history.SoicauDialog;

class CloseClickListener extends ClickListener {
	
	final TaiXiuPanel screen;

	CloseClickListener(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GameScreen.sidePanel.setTouchable(Touchable.enabled);
		// The removal runs as an action when the panel next acts. shown is cleared at once, so it
		// is already false before the panel leaves the stage.
		screen.addAction(Actions.removeActor(TaiXiuPanel.getInstance())) ;
		TaiXiuPanel.shown = false;
		
		screen.xiuBet.setSelected(false);
		screen.taiBet.setSelected(false);
		SessionHistoryPopup.close();
		SoicauDialog.hide();
		HistoryPopup.close();
	}
}
