/*
 * Click handler on each numbered button; it keeps its owning board but on any click only asks the
 * SlotGameGroup singleton to start a free round.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChoiceBoardListener extends ClickListener {
    final ChoiceBoard board;

    ChoiceBoardListener(ChoiceBoard owner) {
        board = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SlotGameGroup.getInstance().startFreeRound();
    }
}
