/*
 * Toggles one level item on click with a quick shrink-and-restore pulse. It then copies the new
 * state onto the betting-panel button at the item's number minus one and refreshes the panel.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelItemClickListener extends ClickListener {


    private final LevelSelectPopup popup;
    private final LevelItem item;

    LevelItemClickListener(LevelSelectPopup popup, LevelItem item) {
        this.popup = popup;

        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The scale pivots on (80, 0), near the bottom middle of the 178-wide cell, and each half
        // of the pulse lasts 0.02 seconds.
        item.setOrigin(80, 0);
        item.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f),
                Actions.scaleTo(1, 1, 0.02f)));

        item.setSelected(!item.isSelected());

        // Item numbers start at 1, so item 05 drives button index 4. Unlike the filter tabs, this
        // handler leaves the tabs and the pending state unchanged.
        GameBoard.getInstance().getBettingPanel().getNumberButtons().get(item.getNumber() - 1).setSelected(item.isSelected());

        GameBoard.getInstance().getBettingPanel().refresh();

    }
}
