/*
 * Click handler for the send button: it plays a short press pulse on the button, sends the input
 * field's text as a chat message, and clears the field. It then slides the button back to the
 * panel's saved position and shows the emotion button again.
 */
package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SubmitTextListener extends ClickListener {
    final ChatPanel panel;
    final TextField input;

    SubmitTextListener(ChatPanel chatpanelparam, TextField textfield) {
        super();
        panel = chatpanelparam;
        input = textfield;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.sendButton.setOrigin(28F, 23F);
        // The button shrinks to 80% over 0.05 s. In parallel, a 0.05 s delay is followed by a
        // scale back to full size, so the pulse takes about 0.1 s around the origin set above.
        panel.sendButton.addAction(Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.sequence(Actions.delay(0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F))));
        BaseGame.session.send(PacketFactory.buildChatMessageRequest(30L, input.getText().toString(), 1));
        // The field is cleared only after its text has been read into the request above; swapping
        // the two steps would send an empty message.
        input.setText("");
        // The button glides back to the panel's savedX/savedY over 0.3 s.
        panel.sendButton.addAction(Actions.moveTo(panel.savedX, panel.savedY, 0.3F));
        panel.emotionButton.setVisible(true);
    }
}
