package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MailClickListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    MailClickListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Unlike the other header buttons, this one has no press pulse. Errors from showArenaScreen
        // are only printed.
        try {
            handler.showArenaScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
