/*
 * Click handler for one emoticon image: it sends the image's actor name as a chat message, then
 * hides the panel's emoticon scroll and its backdrop.
 */
package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ImageClickListener extends ClickListener {
    final ChatPanel panel;
    final Image image;

    ImageClickListener(ChatPanel chatpanelparam, Image image1) {
        super();
        panel = chatpanelparam;
        image = image1;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The image name is the message payload, so each emoticon image needs its name set to the
        // text it should send.
        BaseGame.session.send(PacketFactory.buildChatMessageRequest(30L, image.getName(), 1));
        panel.emoticonScroll.setVisible(false);
        panel.chatBackground.setVisible(false);
    }
}
