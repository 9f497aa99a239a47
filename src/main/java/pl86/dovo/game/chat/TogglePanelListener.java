/*
 * Click handler for the emotion button: it pulses the button and toggles the emoticon scroll and
 * its backdrop together. When it shows them, it raises both above the panel's other children.
 */
package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TogglePanelListener extends ClickListener {
    final ChatPanel panel;

    TogglePanelListener(ChatPanel chatpanelparam) {
        super();
        panel = chatpanelparam;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.emotionButton.setOrigin(28F, 23F);
        // This is the same 0.1 s shrink-and-restore pulse as the send button, scaled around (28,
        // 23).
        panel.emotionButton.addAction(Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.sequence(Actions.delay(0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F))));
        if (panel.emoticonScroll.isVisible()) {
            panel.emoticonScroll.setVisible(false);
            panel.chatBackground.setVisible(false);
        } else {
            panel.emoticonScroll.setVisible(true);
            panel.chatBackground.setVisible(true);
            // The backdrop is raised first and the scroll second, so the emoticons end up drawn
            // above the backdrop.
            panel.chatBackground.toFront();
            panel.emoticonScroll.toFront();
        }
    }
}
