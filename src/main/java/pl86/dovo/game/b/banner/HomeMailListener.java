/*
 * Click handler for the header mail button; a click asks the SlotScreen for its arena screen.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeMailListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeMailListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Any exception from showArenaScreen is printed and swallowed rather than passed up to the
        // input system.
        try {
            screen.showArenaScreen();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
