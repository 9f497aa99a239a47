/*
 * Switches TabbedPanel to the clicked tab. When the tab's value differs from the static
 * selectedTab, it stores the new value, marks only that tab active and has the panel rebuild its
 * content.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.NumberButton;

class TabClickListener extends ClickListener {
    final TabbedPanel owner;
    final NumberButton tab;

    TabClickListener(TabbedPanel owner, NumberButton tab) {
        this.owner = owner;
        this.tab = tab;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Clicking the tab that is already selected does nothing, so its content is not rebuilt
        // and keeps its state.
        if (tab.getValue() != TabbedPanel.selectedTab) {
            TabbedPanel.selectedTab = tab.getValue();
            for (NumberButton t : owner.tabs) {
                if (t.getValue() == tab.getValue()) {
                    t.setActive(true);
                } else {
                    t.setActive(false);
                }
            }
            owner.rebuildContent();
        }
    }
}
