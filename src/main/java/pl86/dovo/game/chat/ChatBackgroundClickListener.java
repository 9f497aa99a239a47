package pl86.dovo.game.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.ui.TaiXiuPanel;

class ChatBackgroundClickListener extends ClickListener {
	final ChatPanel panel;
	final Image background;
	ChatBackgroundClickListener(ChatPanel panel, Image background) {
		this.panel = panel;
		this.background = background;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		TaiXiuPanel.getInstance().getBoardPanel().toFront();
		Gdx.input.setOnscreenKeyboardVisible(false);
		background.setVisible(false);
		panel.sendButton.setVisible(false);
		panel.sendButton.setPosition(panel.savedX, panel.savedY);
		panel.emotionButton.setVisible(true);
		TaiXiuPanel.getInstance().addAction(Actions.moveTo(-200f, 0f, 0.3f));
		TaiXiuPanel.getInstance().addAction(Actions.scaleTo(1f, 1f, 0.3f));
	}
}
