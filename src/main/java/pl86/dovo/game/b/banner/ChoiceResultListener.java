/*
 * Click handler on the board's transparent hit area; it runs the base ClickListener handling
 * first, then asks the SlotGameGroup singleton to start a free round.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChoiceResultListener extends ClickListener {
    final ChoiceBoard board;

    ChoiceResultListener(ChoiceBoard owner) {
        board = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        SlotGameGroup.getInstance().startFreeRound();
    }
}
