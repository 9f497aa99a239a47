/*
 * Handles a click on the panel's historyButton. It plays a shrink-and-restore pulse and blocks
 * touches on the button for one second against repeated clicks. It then calls showPopup(1) and
 * sends a request with the current bet index and the fixed arguments 7 and 0.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SideClickListener extends ClickListener {
    final MiniPokerPanel panel;

    SideClickListener(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.historyButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        panel.historyButton.addAction(
            Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(1.0f),
                Actions.touchable(Touchable.enabled)
            ));
        panel.showPopup(1);
        // The index is read from betPanel at click time, so it is whichever bet button, 1 to 3,
        // was last selected.
        BaseGame.session.send(PacketFactory.buildMiniPokerRequest((long) panel.betPanel.getSelectedIndex(), 7, 0));
    }
}
