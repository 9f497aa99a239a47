package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

class ChatCloseClickListener extends ClickListener {
    final ChatPanel panel;
    ChatCloseClickListener(ChatPanel panel) {
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.setOpen(false);
        TaiXiuPanel.getInstance().chatPanel.setAnimating(true);
        TaiXiuPanel.getInstance().chatPanel.getChatToggle().setState(false, 0);
        panel.scrolledToEnd = false;
    }
}
