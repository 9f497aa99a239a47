/*
 * Click handler that clears the chat badge, pulses the menu button, disables the free-game icons
 * and shows the result panel, and only then sends the request.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Opens the winners panel before asking the server, so the panel is there when the reply comes.
 */
class SpinButtonListener extends ClickListener {
    final SlotGameGroup owner;

    SpinButtonListener(SlotGameGroup owner_)
    {
        super();
        owner = owner_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x,y);
        owner.menuButton.getChat().updateBadge(false, 0);
        // A short pulse: the button scales to 0.9 and back to 1, taking 0.02 s each way.
        owner.menuButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, .02f), Actions.scaleTo(1f, 1f, .02f)));
        owner.freeGameController.setIconsEnabled(false);
        owner.freeGameController.showResultPanel(0);
        // The request is sent last, after the panel is already shown by showResultPanel(0).
        BaseGame.session.send(PacketFactory.buildTamQuocRequest(14, 12, 0, ""));
    }
}
