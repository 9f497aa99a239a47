/*
 * Handles a click on the profile's update button. It pulses the button, selects tab index 1
 * through the static MainTabsPanel.selectedTab and refreshes the panel's tabs. Because the field
 * is static, the selection is shared by every MainTabsPanel.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class UpdateClickListener extends ClickListener
{
	final ProfileDialog profile;
	final Image button;
	final MainTabsPanel screen;

	UpdateClickListener(ProfileDialog profile, Image button, MainTabsPanel screen) {
		super();
		this.profile = profile;
		this.button = button;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
		MainTabsPanel.selectedTab = 1;
		screen.refreshTabs();
	}

}
