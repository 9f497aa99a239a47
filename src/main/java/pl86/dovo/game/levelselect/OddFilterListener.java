/*
 * Click handler for the odd filter tab, which marks only that tab active. It walks levelItems,
 * clearing each item and its matching betting-panel button, then reselects alternate pairs
 * starting with the first. The panel is refreshed once after the loop, and pending state 2 is
 * recorded.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OddFilterListener extends ClickListener {

    private final LevelSelectPopup popup;

    OddFilterListener(LevelSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        popup.noneTab.setActive(false);
        popup.allTab.setActive(false);
        popup.oddTab.setActive(true);
        popup.evenTab.setActive(false);

        // index increments once per item, in step with each item's position in levelItems.
        int index = 0;
        for (LevelItem levelItem : popup.levelItems) {
            levelItem.setSelected(false);
            GameBoard.getInstance().getBettingPanel().getNumberButtons().get(popup.levelItems.indexOf(levelItem)).setSelected(false);
            // Zero-based positions 0, 2, ... 18 get selected, which are the odd items numbered 01,
            // 03, ... 19. Every item is cleared first, so earlier selections never linger.
            if (index % 2 == 0) {
                levelItem.setSelected(true);
                GameBoard.getInstance().getBettingPanel().getNumberButtons().get(popup.levelItems.indexOf(levelItem)).setSelected(true);

            }
            index++;
        }
        GameBoard.getInstance().getBettingPanel().refresh();

        // The value 2 is the selectedTab value that LevelSelectPopup's constructor uses to
        // preactivate oddTab.
        GameBoard.getInstance().setPendingStateIndex(2);
    }
}
