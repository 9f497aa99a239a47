package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.menu.ReaderDialog;

class NotificationClickListener extends ClickListener {

    final HomeHeader header;
    final EgyptGameScreen screen;

    NotificationClickListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The static mode is set before showLobby so the dialog sees mode 2. There is no
        // exception guard here.
        ReaderDialog.currentMode = 2;
        screen.showLobby(2);
    }


}
