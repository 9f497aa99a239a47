package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GiftClickListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    GiftClickListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // This is the same 0.2 s press pulse as the shop button, queued before the screen opens.
        // Errors from showHomeScreen are only printed.
        header.giftButton.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .1f), Actions.scaleTo(1f, 1f,.1f)));
        try {
            handler.showHomeScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
