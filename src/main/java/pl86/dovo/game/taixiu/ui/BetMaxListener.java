package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;


class BetMaxListener extends ClickListener {
    final PopupCallback2 panel;

    BetMaxListener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnAmountAll.setOrigin(50f, 50f);
        panel.btnAmountAll.addAction(Actions.parallel(
            Actions.scaleTo(0.8f, 0.8f, 0.05f),
            Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // GameState.currentLevel.balance is read at click time, so the amount is the balance at that
        // moment, not when the panel was built.
        panel.addAmount(pl86.dovo.game.common.GameState.currentLevel.balance);
    }
}
