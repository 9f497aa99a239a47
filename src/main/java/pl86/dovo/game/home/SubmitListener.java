/*
 * Done-button handler for ConfirmPopup. For non-blank input it stores the trimmed text on the
 * popup and sends it through BaseGame.session as the packet built by
 * PacketFactory.buildCodeOrNameRequest.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SubmitListener extends ClickListener {
    final ConfirmPopup popup;

    SubmitListener(ConfirmPopup mposThienLongPopup) {
        this.popup = mposThienLongPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try {
            String processedText = popup.inputField.getText().trim();

            // Input that is empty or only whitespace is dropped: nothing is stored or sent.
            if (!popup.inputField.getText().trim().equals("")) {
                popup.setInputText(processedText);
                BaseGame.session.send(PacketFactory.buildCodeOrNameRequest(processedText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
