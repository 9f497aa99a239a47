/*
 * Handles clicks on the first bet button: it clears and unlocks the screen's rotation panel,
 * reactivates all three buttons, moves the marker to x 710, sets mode 30 and sends the matching
 * sailor request.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class BetFirstListener extends ClickListener {

    final BetPanel panel;

    BetFirstListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
       SailorScreen.getInstance().getRotationPanel().setSelected(false);
   	    SailorScreen.getInstance().getRotationPanel().setLocked(false);
            panel.button1.setActive(true);
            panel.button3.setActive(true);
            panel.button2.setActive(true);
            panel.marker.setPosition(710, 52);
            panel.marker.setScrollWidth(176);
            panel.mode = 30;
            BaseGame.session.send(PacketFactory.buildSailorRequest(30,2,0,""));
            // Clearing markerMoved makes PlayClickListener send the next spin to the server
            // instead of running it locally.
            panel.markerMoved = false;
    }
    
}
