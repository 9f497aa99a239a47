/*
 * Switches MainTabsPanel to the clicked tab: it writes the static selectedTab, marks only the
 * matching button active, and rebuilds the content panel.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.NumberButton;

/**
 * Listener xử lý click tab.
 */
class TabClickListener extends ClickListener {
    final MainTabsPanel com;
    final NumberButton nb;

    TabClickListener(MainTabsPanel com, NumberButton nb) {
        this.com = com;
        this.nb = nb;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A click on the tab that is already selected is ignored, so its panel is not rebuilt.
        if (nb.getValue() != MainTabsPanel.selectedTab) {
            MainTabsPanel.selectedTab = nb.getValue();

            for (NumberButton button : com.tabButtons) {

                if (button.getValue() == nb.getValue()) {
                    button.setActive(true);
                } else {
                    button.setActive(false);
                }
            }

            com.showSelectedContent();
        }
    }
}
