package pl86.dovo.game.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ChatKeyboardListener implements TextField.OnscreenKeyboard {
    final ChatPanel panel;
    private boolean homeSaved;
    ChatKeyboardListener(ChatPanel panel) {
        this.panel = panel;
    }
    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        if (!homeSaved) {
            panel.savedX=panel.sendButton.getX();
            panel.savedY=panel.sendButton.getY();
            homeSaved = true;
        }
    }
}
