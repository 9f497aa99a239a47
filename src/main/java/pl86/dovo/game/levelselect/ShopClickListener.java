package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShopClickListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    ShopClickListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The 0.1 s shrink to 80% and 0.1 s return are queued before the shop opens, so they play
        // even if showBattleScreen throws. Such errors are only printed.
        header.shopButton.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .1f), Actions.scaleTo(1f, 1f,.1f)));
        try {
            handler.showBattleScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
