/*
 * Sends the player from the egypt screen back to the home screen when the back button is clicked.
 * It first clears the jackpot carousel, jackpot panel, result, winners and help popups and the
 * percent bar through their static calls, and resets the slot screen singleton. It then shows a
 * new home screen and plays effect 0.
 */
package pl86.dovo.game.egypt;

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

class BackClickListener extends ClickListener
{
	final BaseScreen screen;
	final BaseGame game;
	
	BackClickListener(BaseScreen screen, BaseGame game)
	{
	this.screen = screen;
	this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		
		// These static teardown calls and the slot reset all run before the screen switch, while
		// the egypt screen is still current.
		JackpotCarousel.dismiss();
		JackpotPanel2.destroyInstance();
		ResultPopup.close();
		WinnersPopup.dismiss();
		HelpPopup.close();
		JackpotPercentBar.release();
		
		SlotScreen.getInstance().reset();
		
		game.showScreen(new HomeScreen(game), ScreenType.HOME_SCREEN);
		
		AudioManager.INSTANCE.playEffect(0);
	}
}
