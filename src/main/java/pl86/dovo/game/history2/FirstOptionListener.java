/*
 * Makes the first provider the active filter: it stores MODE_FIRST in the shared currentMode,
 * lights only the first button, and then asks the panel to refresh its host.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstOptionListener extends ClickListener {
    final FilterPanel panel;

    FirstOptionListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        FilterPanel.currentMode = FilterPanel.MODE_FIRST;
        panel.firstOption.setActive(true);
        panel.secondOption.setActive(false);
        panel.thirdOption.setActive(false);
        panel.notifyModeChanged();
    }
}
