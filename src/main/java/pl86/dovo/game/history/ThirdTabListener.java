/*
 * Click handler for the third tab of TabGroup. It either activates that tab alone and reports type
 * 3 to the panel, or deactivates it and reports type 0.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdTabListener extends ClickListener {
    final TabGroup tabGroup;

    ThirdTabListener(TabGroup tabGroup) {
        super();
        this.tabGroup = tabGroup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // When isEnabled() is false, this tab is selected and the others are cleared. Otherwise
        // only this tab is switched off.
        if (!tabGroup.thirdTab.isEnabled()) {
            tabGroup.firstTab.setActive(false);
            tabGroup.secondTab.setActive(false);
            tabGroup.thirdTab.setActive(true);
            tabGroup.fourthTab.setActive(false);
            tabGroup.getCallback().selectType(3);
        } else {
            tabGroup.thirdTab.setActive(false);
            tabGroup.getCallback().selectType(0);
        }
    }

}
