/*
 * Handles a click on a TabbedPanel tab: it sets the shared static selectedTab to the clicked
 * button's value, marks only that button active and has the panel rebuild its content.
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.NumberButton;

/**
 * Clicking the tab that is already selected does nothing, so the history is not requested twice.
 */
class TabClickListener extends ClickListener {
    final TabbedPanel panel;
    final NumberButton tabButton;

    TabClickListener(TabbedPanel panel, NumberButton tabButton) {
        this.panel = panel;
        this.tabButton = tabButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (tabButton.getValue() != TabbedPanel.selectedTab) {
            TabbedPanel.selectedTab = tabButton.getValue();
            for (NumberButton b : panel.tabButtons) {
                // Each button is active only when its value equals the clicked one; clicking value
                // 2 leaves 0 and 1 inactive.
                b.setActive(b.getValue() == tabButton.getValue());
            }
            // This call comes after selectedTab is updated, because refreshContent switches on
            // that value.
            panel.refreshContent();
        }
    }
}
