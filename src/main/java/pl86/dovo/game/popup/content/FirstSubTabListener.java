/*
 * Switches ContentPanel to its first sub-tab; a tap while selectedSubTab is already 0 changes
 * nothing, so no new request is sent.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstSubTabListener extends ClickListener {

    final ContentPanel panel;

    FirstSubTabListener(ContentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (ContentPanel.selectedSubTab != 0) {
            ContentPanel.selectedSubTab = 0;
            panel.firstTab.setActive(true);
            panel.secondTab.setActive(false);
            panel.showSelectedContent();
        }
    }
}
