package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.menu.ReaderDialog;

class SettingsClickListener extends ClickListener {

    final HomeHeader header;
    final EgyptGameScreen screen;


    SettingsClickListener(HomeHeader header, EgyptGameScreen screen){
        this.header = header;
        this.screen = screen;

    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // This scales accountSettings, whose origin is centered in HomeHeader; super.clicked is
        // not called. showLobby builds the reader on the first press; errors are only printed.
        header.accountSettings.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.1f), Actions.scaleTo(1.0f,1.0f,0.1f)));
        try {
            screen.showLobby(ReaderDialog.currentMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
