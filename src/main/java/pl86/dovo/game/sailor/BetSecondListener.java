/*
 * Handles clicks on the second bet button: it reactivates all three buttons, moves the marker to x
 * 908, sets mode 31, sends the sailor request for mode 31, clears markerMoved, then unselects and
 * unlocks the screen's rotation panel.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class BetSecondListener extends ClickListener {

    final BetPanel panel;

    BetSecondListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
            panel.button2.setActive(true);
            panel.button3.setActive(true);
            panel.button1.setActive(true);
            panel.marker.setPosition(908, 52);
            panel.marker.setScrollWidth(176);
            // The mode matches the code sent below, so later server spins use the second button's
            // bet.
            panel.mode = 31;
            BaseGame.session.send(PacketFactory.buildSailorRequest(31,2,0,""));
            panel.markerMoved = false;
    	SailorScreen.getInstance().getRotationPanel().setSelected(false);
   	    SailorScreen.getInstance().getRotationPanel().setLocked(false);
    }
    
}
