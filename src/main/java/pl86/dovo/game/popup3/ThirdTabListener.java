/*
 * Switches MainPopup to its third tab: it marks tab three active and the others inactive, and
 * stores 3 in selectedTab before showSection reads it. It then rebuilds the section and sends a
 * tai xiu request through the session.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ThirdTabListener extends ClickListener {
    final MainPopup popup;

    ThirdTabListener(MainPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.tabThree.setActive(true);
        popup.tabOne.setActive(false);
        popup.tabTwo.setActive(false);
        MainPopup.selectedTab = 3;

        popup.showSection();
        BaseGame.session.send(PacketFactory.buildTaiXiuRequest(7, 0, 0L, 1, 0L, 0));
    }
}
