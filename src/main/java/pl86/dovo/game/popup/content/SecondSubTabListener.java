/*
 * Switches ContentPanel to its second sub-tab; taps while selectedSubTab is already 1 are ignored,
 * so the InfoPanel is not rebuilt.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondSubTabListener extends ClickListener {

    final ContentPanel panel;

    SecondSubTabListener(ContentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (ContentPanel.selectedSubTab != 1) {
            ContentPanel.selectedSubTab = 1;
            panel.secondTab.setActive(true);
            panel.firstTab.setActive(false);
            panel.showSelectedContent();
        }
    }
}
