/*
 * Click handler that jumps the panel's message scroll pane to the end of its messages.
 */
package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScrollBottomListener extends ClickListener {
    final ChatPanel panel;

    ScrollBottomListener(ChatPanel chatpanelparam) {
        super();
        panel = chatpanelparam;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // In scene2d's ScrollPane, a vertical scroll percent of 1.0 means fully scrolled to the
        // bottom.
        panel.getMessageScroll().setScrollPercentY(1.0F);
    }
}
