/*
 * Click handler for the header's back image; each click runs the base click handling, then asks
 * the SlotScreen to restore its screen through restoreScreen().
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeBackListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeBackListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.restoreScreen();
    }
}
