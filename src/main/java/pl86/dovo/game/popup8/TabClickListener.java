/*
 * Click handler for a tab. It plays a short press animation and, if the clicked tab is not already
 * selected, updates the shared selectedTab, every tab's selected state and the owner's content
 * panel.
 */
package pl86.dovo.game.popup8;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabClickListener extends ClickListener {
	final PopupDialog owner;
	final PopupTab tab;

	TabClickListener(PopupDialog p_owner, PopupTab p_tab) {
		owner = p_owner;
		tab = p_tab;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		// The tab shrinks to 0.8 and returns to 1 over 0.1 seconds in total, around the centre
		// origin set by createTabs.
		tab.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));

		// Clicking the tab that is already selected only plays the animation; the content is not
		// rebuilt.
		if (tab.getTabIndex() != PopupDialog.selectedTab) {
			// Walks all tabs, hidden ones included, and matches by tab index instead of list
			// position, so exactly one tab ends up selected.
			for (PopupTab popupTab : owner.tabs) {
				if (popupTab.getTabIndex() == tab.getTabIndex()) {
					PopupDialog.selectedTab = popupTab.getTabIndex();
					popupTab.setSelected(true);
				} else {
					popupTab.setSelected(false);
				}
			}
			owner.showTabContent();
		}
	}
}
