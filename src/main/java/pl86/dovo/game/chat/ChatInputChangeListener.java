package pl86.dovo.game.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class ChatInputChangeListener extends ChangeListener {
    final ChatPanel panel;
    final TextField input;
    ChatInputChangeListener(ChatPanel panel, TextField input) {
        this.panel = panel;
        this.input = input;
    }
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Non-empty text slides send over the emoticon button, 6 pixels down and left, and hides
        // that button. Empty text slides send back to the saved spot.
        if(!input.getText().toString().equals("")) {
            panel.sendButton.addAction(Actions.moveTo(panel.emotionButton.getX()-6, panel.emotionButton.getY()-6, .3f));
            panel.emotionButton.setVisible(false);
        } else {
            panel.sendButton.addAction(Actions.moveTo(panel.savedX, panel.savedY, .3f));
            panel.emotionButton.setVisible(true);
        }
    }
}
