/*
 * Click handler for the second tab of TabGroup. It either activates that tab alone and reports
 * type 2 to the panel, or deactivates it and reports type 0.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondTabListener  extends ClickListener {
    final TabGroup tabGroup;

    SecondTabListener(TabGroup tabGroup) {
        super();
        this.tabGroup = tabGroup;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // When isEnabled() is false, the other three tabs are cleared and this one is set active.
        // Otherwise only this tab is switched off.
        if (!tabGroup.secondTab.isEnabled()) {
            tabGroup.firstTab.setActive(false);
            tabGroup.secondTab.setActive(true);
            tabGroup.thirdTab.setActive(false);
            tabGroup.fourthTab.setActive(false);
            tabGroup.getCallback().selectType(2);
        } else {
            tabGroup.secondTab.setActive(false);
            tabGroup.getCallback().selectType(0);
        }
    }

}
