/*
 * Click handler for the fourth tab of TabGroup. It either activates that tab alone, clearing the
 * other three, and reports type 4 to the panel, or deactivates it and reports type 0.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FourthTabListener  extends ClickListener {
    final TabGroup tabGroup;

    FourthTabListener(TabGroup tabGroup) {
        super();
        this.tabGroup = tabGroup;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // When isEnabled() is false, this tab is selected. Otherwise only this tab is switched off
        // and the callback receives 0.
        if (!tabGroup.fourthTab.isEnabled()) {
            tabGroup.firstTab.setActive(false);
            tabGroup.secondTab.setActive(false);
            tabGroup.thirdTab.setActive(false);
            tabGroup.fourthTab.setActive(true);
            tabGroup.getCallback().selectType(4);
        } else {
            tabGroup.fourthTab.setActive(false);
            tabGroup.getCallback().selectType(0);
        }
    }

}
