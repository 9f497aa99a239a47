/*
 * Submit handler for a HistoryPanel form. It plays a short press animation, checks that both text
 * inputs are non-blank, then sends a chat-record packet and locks the button for three seconds.
 * GameState.muted picks the path: when true a list selection is required and its index is sent,
 * and when false index 0 is sent. A scheduled re-enable task undoes the lock.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class SendButtonListener extends ClickListener {
    final HistoryPanel owner;

    SendButtonListener(HistoryPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // The button shrinks to 0.8 and back over 0.1 seconds in total, even when validation
            // then fails.
            owner.doneButton.addAction(Actions.sequence(
                    Actions.scaleTo(0.8f,0.8f,0.05f),
                    Actions.scaleTo(1.0f,1.0f,0.05f)
            ));

            String firstInputValue = owner.firstInput.getText()
                    .toString().trim();
            String secondInputValue = owner.secondInput.getText()
                    .toString().trim();

            // The inputs are trimmed, so whitespace-only text counts as empty and shows
            // popup-text94.
            if (firstInputValue.equals("")) {
                owner.setTitle(Assets.getText("popup-text94"));
            } else if (secondInputValue.equals("")) {
                owner.setTitle(Assets.getText("popup-text94"));
            } else {
                // The two muted branches and the unmuted block below exclude each other, so a
                // click sends at most one packet.
                if(GameState.muted&&owner.listPanel.hasSelection()){

                    BaseGame.session.send(PacketFactory.buildChatRecord(
                            FilterPanel.currentMode,
                            firstInputValue,
                            secondInputValue,
                            owner.listPanel.getSelectedIndex()
                    ));

                    owner.setTitle(Assets.getText("popup-text95"));

                    //disabled send button, re-enable in 3 sec
                    owner.doneButton.setTouchable(Touchable.disabled);
                    // Touchable.disabled blocks repeat clicks, so the packet cannot be sent again
                    // during the delay; half alpha shows the locked state.
                    owner.doneButton.getColor().a = 0.5f;
                    owner.doneButton.addAction(Actions.sequence(
                            Actions.delay(3),
                            Actions.run(new ReenableButtonOnlineTask(this))
                    ));

                }else if (GameState.muted&&!owner.listPanel.hasSelection()){
                    // Muted with no selection: only the title changes, nothing is sent and the
                    // button stays enabled.
                    owner.setTitle(Assets.getText("popup-text96"));
                }

                if (!GameState.muted) {

                    BaseGame.session.send(PacketFactory.buildChatRecord(
                            FilterPanel.currentMode,
                            firstInputValue,
                            secondInputValue,
                            0
                    ));

                    owner.setTitle(Assets.getText("popup-text95"));

                    //disabled send button, re-enable in 3 sec
                    owner.doneButton.setTouchable(Touchable.disabled);
                    owner.doneButton.getColor().a = 0.5f;
                    owner.doneButton.addAction(Actions.sequence(
                            Actions.delay(3),
                            Actions.run(new ReenableButtonOfflineTask(this))
                    ));
                }
            }
        } catch (Exception e) {
            // Any exception thrown while reading the inputs or sending is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }
}
