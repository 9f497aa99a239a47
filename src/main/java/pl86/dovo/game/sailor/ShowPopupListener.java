/*
 * Opens a new popup from the menu button and asks the server for winners. It clears the button's
 * badge, pulses the button over 0.04 seconds and blocks its touch for one second. It then replaces
 * any earlier popup with a new PopupFrame(3) on the stage and sends a winners request.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.b.popup.PopupFrame;

class ShowPopupListener extends ClickListener {

    final SailorScreen screen;

    ShowPopupListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.menuButton.setOrigin(48,48);
        screen.menuButton.getBadge().updateBadge(false, 0);
        screen.menuButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1f, 1f, 0.02f)));
        screen.menuButton.addAction(Actions.sequence( Actions.touchable(Touchable.disabled), Actions.delay(1f), Actions.touchable(Touchable.enabled)));
        try {
            // Removing the previous frame first keeps repeated clicks from stacking several popups
            // on the stage.
            if( screen.sessionInfo != null ){
                screen.sessionInfo.remove();
            }
            screen.sessionInfo = new PopupFrame(3);
            screen.stage.addActor(screen.sessionInfo);
            BaseGame.session.send(PacketFactory.buildWinnersRequest(40, 1, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.clicked(event, x, y);
    }

}
