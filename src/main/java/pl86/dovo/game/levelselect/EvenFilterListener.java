/*
 * Click handler for the even filter tab, which leaves only that tab active. It walks levelItems,
 * clearing each item and the betting-panel button at the same position, then reselects every
 * second pair. The panel is refreshed once after the loop, and pending state 3 is recorded.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EvenFilterListener extends ClickListener {

    private final LevelSelectPopup popup;

    EvenFilterListener(LevelSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        popup.noneTab.setActive(false);
        popup.allTab.setActive(false);
        popup.oddTab.setActive(false);
        popup.evenTab.setActive(true);

        // index counts alongside the for-each loop, so it matches each item's position in
        // levelItems.
        int index = 0;
        for (LevelItem levelItem : popup.levelItems) {
            levelItem.setSelected(false);
            GameBoard.getInstance().getBettingPanel().getNumberButtons().get(popup.levelItems.indexOf(levelItem)).setSelected(false);
            // Zero-based positions 1, 3, ... 19 get selected, which are the even items numbered 02,
            // 04, ... 20. The item and its button always change together, so they stay in step.
            if (index % 2 == 1) {
                levelItem.setSelected(true);
                GameBoard.getInstance().getBettingPanel().getNumberButtons().get(popup.levelItems.indexOf(levelItem)).setSelected(true);

            }
            index++;
        }
        GameBoard.getInstance().getBettingPanel().refresh();

        // The value 3 is the selectedTab value that LevelSelectPopup's constructor uses to
        // preactivate evenTab.
        GameBoard.getInstance().setPendingStateIndex(3);
    }
}
