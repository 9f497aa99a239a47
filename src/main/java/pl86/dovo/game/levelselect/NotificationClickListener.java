package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.menu.ReaderDialog;

class NotificationClickListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    NotificationClickListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The mode is set before the tab opens. There is no try here, so exceptions from
        // showLobby propagate.
        ReaderDialog.currentMode = 2;
        handler.showLobby(2);
    }
}
