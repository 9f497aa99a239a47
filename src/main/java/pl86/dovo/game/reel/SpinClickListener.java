/*
 * Starts a local slot spin on click when the bet panel's bet data is not empty. It plays effect
 * 141, returns the screen to STATE_DONOTHING, clears shown win lines, and passes SpinSimulator's
 * result straight to applyResponse with no lobby.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AudioManager;

class SpinClickListener extends ClickListener {
    final ReelScreen screen;

    SpinClickListener(ReelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (!screen.betPanel.getBetData().equals("")) {
            AudioManager.INSTANCE.playEffect(141);
            screen.state = ReelState.STATE_DONOTHING;
            screen.betPanel.clearWinLines();
            FiveReelsResponse response = new SpinSimulator().spin(screen.betPanel.getBetData());
            screen.applyResponse(response, null);
        }
    }
}
