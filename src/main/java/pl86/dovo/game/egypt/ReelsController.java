/*
 * Maps a reel-area selection index to a bet setup on the SlotScreen singleton. Index 0 switches to
 * quick mode at level 0 and sends nothing. Indexes 1, 2 and 3 leave quick mode, move the jackpot
 * carousel to scroll positions 1, 0.5 and 0, and request modes 7, 8 and 9. Any other index changes
 * nothing.
 */
package pl86.dovo.game.egypt;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.jackpot.JackpotCarousel;

class ReelsController extends BaseScreen {
	final EgyptGameScreen screen;

	/**
	 * EgyptGameScreen passes itself as both owner and parent, so screen and the base class's
	 * parent refer to the same object.
	 */
	ReelsController(EgyptGameScreen owner, EgyptGameScreen parent, BaseGame game) {
		super(parent, game);
		screen = owner;
	}

	@Override
	public void select(int index) {
		switch (index) {
		case 0:
			SlotScreen.getInstance().setBetLevel(0);
			SlotScreen.getInstance().setQuickMode(true);
			break;
		case 1:
			SlotScreen.getInstance().setBetLevel(1);
			SlotScreen.getInstance().setQuickMode(false);
			JackpotCarousel.getInstance().setScrollPosition(1);
			// This is the same request show() sends first, so picking index 1 reloads the opening
			// mode.
			BaseGame.session.send(PacketFactory.buildEgyptRequest(7L, 2, 0, ""));
			break;
		case 2:
			SlotScreen.getInstance().setBetLevel(2);
			SlotScreen.getInstance().setQuickMode(false);
			JackpotCarousel.getInstance().setScrollPosition(.5f);
			BaseGame.session.send(PacketFactory.buildEgyptRequest(8L, 2, 0, ""));
			break;
		case 3:
			SlotScreen.getInstance().setBetLevel(3);
			SlotScreen.getInstance().setQuickMode(false);
			JackpotCarousel.getInstance().setScrollPosition(0);
			BaseGame.session.send(PacketFactory.buildEgyptRequest(9L, 2, 0, ""));
			break;
		}
	}
}
