/*
 * Handles a tap on an enabled tab: it always plays a short press pulse. Only when the tab differs
 * from the static selectedTab does it select that tab, clear every other tab in controller.tabs
 * and have the controller rebuild its content panel.
 */
package pl86.dovo.game.popup5;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabSelectListener extends ClickListener {

    final PopupController controller;
    final PopupTab tab;

    TabSelectListener(PopupController controller, PopupTab tab) {
        this.controller = controller;
        this.tab = tab;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        tab.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));

        if(tab.getIndex() != PopupController.selectedTab) {
            // The loop variable shadows the field, which is why this.tab names the tapped tab.
            for (PopupTab tab : controller.tabs) {
                if(tab.getIndex() == this.tab.getIndex()) {
                    PopupController.selectedTab = tab.getIndex();
                    tab.setSelected(true);
                } else tab.setSelected(false);
            }
            controller.showContent();
        }
    }
}
