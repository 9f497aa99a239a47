/*
 * A LineupScreen subclass whose onSlotSelected switches the SlotGameGroup singleton between four
 * modes. Each selection first turns the auto-spin button off and clears its pending flag. Mode 0
 * then turns auto play on, while modes 1 to 3 turn it off, move the JackpotCarousel scroll
 * position and send a request to the server.
 */
package pl86.dovo.game.b.banner;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.model.PacketFactory;

class SpinSpeedAction extends LineupScreen {
    final SlotScreen owner;

    SpinSpeedAction(SlotScreen owner_, SlotScreen parent, BaseGame game)
    {
        super(parent, game);
        owner = owner_;
    }

    @Override
    public void onSlotSelected(int index) {
        // Performs different actions depending on the selected slot index
        SlotGameGroup.getInstance().getAutoSpinButton().setEnabled(false);
        // Both flags are reset for every index. An index outside 0 to 3 gets only this reset,
        // because no case matches it.
        SlotGameGroup.getInstance().getAutoSpinButton().setPending(false);

        switch (index) {
            case 0:
                // Mode 0 with auto-play enabled
                SlotGameGroup.getInstance().setMode(0);
                SlotGameGroup.getInstance().setAutoPlay(true);
                break;
            case 1:
                // Set mode for slot 1 and update carousel position
                SlotGameGroup.getInstance().setMode(1);
                SlotGameGroup.getInstance().setAutoPlay(false);
                // The scroll position falls as the mode rises (1 gives 1f, 2 gives 0.5f, 3 gives
                // 0f), while the first request argument rises (14, 15, 16).
                JackpotCarousel.getInstance().setScrollPosition(1f);
                BaseGame.session.send(PacketFactory.buildTamQuocRequest(14, 2, 0, ""));
                break;
            case 2:
                // Set mode for slot 2 and update carousel position
                SlotGameGroup.getInstance().setMode(2);
                SlotGameGroup.getInstance().setAutoPlay(false);
                JackpotCarousel.getInstance().setScrollPosition(0.5f);
                BaseGame.session.send(PacketFactory.buildTamQuocRequest(15, 2, 0, ""));
                break;
            case 3:
                // Set mode for slot 3 and update carousel position
                SlotGameGroup.getInstance().setMode(3);
                SlotGameGroup.getInstance().setAutoPlay(false);
                JackpotCarousel.getInstance().setScrollPosition(0f);
                BaseGame.session.send(PacketFactory.buildTamQuocRequest(16, 2, 0, ""));
                break;
        }
    }
}
