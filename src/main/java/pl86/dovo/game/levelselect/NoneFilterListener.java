/*
 * Click handler for the none filter tab. It activates only that tab and deselects every level item
 * along with the betting-panel button at the same position. It then refreshes the panel and
 * records pending state 4.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoneFilterListener extends ClickListener {

    private final LevelSelectPopup popup;

    NoneFilterListener(LevelSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);


        popup.noneTab.setActive(true);
        popup.allTab.setActive(false);
        popup.oddTab.setActive(false);
        popup.evenTab.setActive(false);

        for (LevelItem levelItem : popup.levelItems) {
            levelItem.setSelected(false);
            // The list position from indexOf picks the button, so item k and button k are always
            // cleared together.
            GameBoard.getInstance().getBettingPanel().getNumberButtons().get(popup.levelItems.indexOf(levelItem)).setSelected(false);

        }
        GameBoard.getInstance().getBettingPanel().refresh();

        // The value 4 matches the selectedTab value that makes LevelSelectPopup's constructor
        // preactivate noneTab.
        GameBoard.getInstance().setPendingStateIndex(4);

    }
}
