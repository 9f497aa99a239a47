/*
 * Starts a spin on click. With nothing selected on the rotator it only shows a message. If the bet
 * marker has not been moved, it sends the bet mode and the selection to the server, turns off
 * input and schedules ResetStateRunnable after two seconds. If the marker has been moved, it runs
 * SlotGame locally and passes the result to the screen.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class PlayClickListener extends ClickListener {

    final SailorScreen screen;

    PlayClickListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The win display is set to zero on every click, including one that only shows the
        // message.
        screen.addWin(0);
        if (screen.rotator.describeSelected().equals("")) {
            screen.showMessage(Assets.getText("slot-text3"), 500, 500, true);
        } else {
        	if (!screen.freeGameCounter.markerMoved) {
        		// Spin is resolved by the server; input is re-enabled after a delay
        		BaseGame.session.send(PacketFactory.buildSailorRequest(screen.freeGameCounter.getMode(), 1, 0, screen.rotator.describeSelected()));
        		screen.setInteractive(false);
                
        		screen.stage.addAction(Actions.sequence(Actions.delay(2f), Actions.run(new ResetStateRunnable(this))));
                
                screen.rotator.reset();
                // The rotation panel stays locked for the next spin only if it is currently
                // selected.
                screen.rotationPanel.setLocked(screen.rotationPanel.isSelected());
                screen.state = SlotState.STATE_DONOTHING;
        	} else {
	            screen.rotationPanel.setLocked(screen.rotationPanel.isSelected());
	            screen.state = SlotState.STATE_DONOTHING;
	            screen.rotator.reset();
	            SailorMoonResult result = new SlotGame().spin(screen.rotator.describeSelected());
	            screen.handleResult(result, null);
        	}
        }
        
    }

}
