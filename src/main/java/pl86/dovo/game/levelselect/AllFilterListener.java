/*
 * Click handler for the popup's first filter tab. It marks that tab active and the other three
 * inactive, then selects every level item along with the betting-panel number button at the same
 * list position. It redraws the panel once and records pending state 1.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AllFilterListener extends ClickListener {


    private final LevelSelectPopup popup;

    AllFilterListener(LevelSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        popup.noneTab.setActive(false);
        popup.allTab.setActive(true);
        popup.oddTab.setActive(false);
        popup.evenTab.setActive(false);

        for (LevelItem levelItem : popup.levelItems) {
            levelItem.setSelected(true);
            // indexOf gives the item's position in levelItems, so item k drives button k. The
            // button list must hold at least as many entries as levelItems.
            GameBoard.getInstance().getBettingPanel().getNumberButtons().get(popup.levelItems.indexOf(levelItem)).setSelected(true);

        }
        GameBoard.getInstance().getBettingPanel().refresh();

        // The value 1 is the same selectedTab value that the popup's constructor uses to
        // preactivate allTab.
        GameBoard.getInstance().setPendingStateIndex(1);
    }
}
