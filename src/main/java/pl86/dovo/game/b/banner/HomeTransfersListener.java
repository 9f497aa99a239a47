/*
 * Click handler for the transfers icon, which HomeHeader only adds when scrollAmount is "1"; it
 * plays the press animation and asks the SlotScreen for its room screen.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeTransfersListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeTransfersListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        header.transfersIcon.addAction(Actions.sequence(
            Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)
        ));
        // Errors from showRoomScreen are printed, not rethrown, so the click handler itself never
        // fails.
        try {
            screen.showRoomScreen();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
