/*
 * Handles clicks on the third bet button: it reactivates all three buttons, moves the marker to x
 * 1107, sends the sailor request for mode 32, clears markerMoved, stores mode 32, then unselects
 * and unlocks the screen's rotation panel.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class BetThirdListener extends ClickListener {

    final BetPanel panel;

    BetThirdListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
            panel.button3.setActive(true);
            panel.button1.setActive(true);
            panel.button2.setActive(true);
            panel.marker.setPosition(1107, 52);
            panel.marker.setScrollWidth(176);
            BaseGame.session.send(PacketFactory.buildSailorRequest(32,2,0,""));
            panel.markerMoved = false;
            // Storing 32 here makes later server spins and getSelectedAmount use the third
            // button's amount.
            panel.mode = 32;
            SailorScreen.getInstance().getRotationPanel().setSelected(false);
       	    SailorScreen.getInstance().getRotationPanel().setLocked(false);
    }
    
}
