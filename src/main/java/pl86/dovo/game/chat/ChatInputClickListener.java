package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

class ChatInputClickListener extends ClickListener {
    final ChatPanel panel;
    final TextField input;
    final Image background;
    ChatInputClickListener(ChatPanel panel, TextField input, Image background) {
        this.panel = panel;
        this.input = input;
        this.background = background;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.toFront();
        if (!background.isVisible()) input.setText("");
        background.setVisible(true);
        panel.sendButton.setVisible(true);
        TaiXiuPanel.getInstance().addAction(Actions.moveTo(-1700f, 200f, 0.3f));
        TaiXiuPanel.getInstance().addAction(Actions.scaleTo(1.5f, 1.5f, 0.3f));
    }
}
