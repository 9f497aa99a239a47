/*
 * Switches tabs when a tab button is clicked. A click on a tab other than the current one stores
 * its value in the static TabbedPanel.selectedTab, marks only the matching button active and asks
 * the panel to rebuild its content.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

import pl86.dovo.game.widgets.NumberButton;

class TabClickListener extends ClickListener {
    final TabbedPanel panel;
    final NumberButton tabButton;

    TabClickListener(TabbedPanel tabbedpanel, NumberButton numberbutton) {
        panel = tabbedpanel;
        tabButton = numberbutton;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Clicking the tab already selected does nothing, so its panel is not recreated and its
        // request is not sent again.
        if (tabButton.getValue() != TabbedPanel.selectedTab) {
            TabbedPanel.selectedTab = tabButton.getValue();
            NumberButton numberbutton;
            for (Iterator<NumberButton> iterator = panel.tabs.iterator(); iterator.hasNext(); ) {
                numberbutton = iterator.next();
                if (numberbutton.getValue() == tabButton.getValue()) {
                    numberbutton.setActive(true);
                } else {
                    numberbutton.setActive(false);
                }
            }

            panel.showSelectedPanel();
        }
    }
}
