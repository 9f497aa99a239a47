package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsClickListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    SettingsClickListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        header.settingButton.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .1f), Actions.scaleTo(1f, 1f,.1f)));

        try {
            // A null lobbyView throws NullPointerException, which the catch below prints and
            // swallows. The button pulse is already queued by then.
            handler.lobbyView.showWindow(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
