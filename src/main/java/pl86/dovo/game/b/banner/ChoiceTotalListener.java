/*
 * Click handler on the board's count label; it keeps the board reference but on any click only
 * asks SlotGameGroup to start a free round.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChoiceTotalListener extends ClickListener {
    final ChoiceBoard board;

    ChoiceTotalListener(ChoiceBoard owner) {
        board = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SlotGameGroup.getInstance().startFreeRound();
    }
}
