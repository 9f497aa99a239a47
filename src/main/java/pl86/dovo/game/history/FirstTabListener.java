/*
 * Click handler for the first tab of TabGroup. It either makes that tab the only active one and
 * reports type 1 to the panel, or deactivates it and reports type 0.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstTabListener extends ClickListener {
    final TabGroup tabGroup;

    FirstTabListener(TabGroup tabGroup) {
        super();
        this.tabGroup = tabGroup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // When isEnabled() is false, this tab is selected. Otherwise the else branch clears only
        // this tab and leaves the other three as they are.
        if (!tabGroup.firstTab.isEnabled()) {
            tabGroup.firstTab.setActive(true);
            tabGroup.secondTab.setActive(false);
            tabGroup.thirdTab.setActive(false);
            tabGroup.fourthTab.setActive(false);
            tabGroup.getCallback().selectType(1);
        } else {
            tabGroup.firstTab.setActive(false);
            tabGroup.getCallback().selectType(0);
        }
    }
}
