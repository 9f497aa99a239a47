/*
 * Leaves for the home screen on click. It dismisses or frees the jackpot carousel, panel and
 * percent bar, closes the result, winners and help popups, and resets the shared GameBoard. It
 * then shows a fresh HomeScreen and plays effect 0.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.jackpot.HelpPopup;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.WinnersPopup;

class HomeClickListener extends ClickListener {
	final CharacterSelectScreen screen;
	final BaseGame game;

	HomeClickListener(CharacterSelectScreen screen, BaseGame game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		JackpotCarousel.dismiss();
		JackpotPanel2.destroyInstance();
		ResultPopup.close();
		WinnersPopup.dismiss();
		HelpPopup.close();
		JackpotPercentBar.release();
		// The teardown runs before showScreen, so the new home screen does not appear with
		// leftover jackpot overlays or board state.
		GameBoard.getInstance().reset();
		game.showScreen(new HomeScreen(game), ScreenType.HOME_SCREEN);
		AudioManager.INSTANCE.playEffect(0);
	}

}
