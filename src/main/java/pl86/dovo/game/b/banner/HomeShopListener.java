/*
 * Click handler for the money pot: it scales the pot down to 0.8 and back over 0.2 s about its
 * centered origin, then asks the SlotScreen for its battle screen.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HomeShopListener extends ClickListener {
    final HomeHeader header;

    final SlotScreen screen;

    HomeShopListener(HomeHeader homeHeader, SlotScreen gameScreen) {
        this.header = homeHeader;
        screen = gameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        header.shopButton.addAction(Actions.sequence(
            Actions.scaleTo(0.8F, 0.8F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)
        ));
        // Failures in showBattleScreen are printed and swallowed, so the click never throws.
        try {
            screen.showBattleScreen();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
