/*
 * Reacts to a click on the profile's logout image by shrinking the button and restoring it,
 * calling show(false, true) on the panel's owner, and then opening a logout confirmation prompt
 * through the panel's dialogs.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LogoutClickListener extends ClickListener
{
	final ProfileDialog profile;
	final Image button;
	final MainTabsPanel screen;

	LogoutClickListener(ProfileDialog profile, Image button, MainTabsPanel screen) {
		super();
		this.profile = profile;
		this.button = button;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);
		// The button scales to 80% over 0.05 s and back to full size over 0.05 s. It pulses about
		// its centre because ProfileDialog sets its origin there.
		button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
		screen.owner.show(false, true);
		
		screen.dialogs.showPrompt("BẠN CÓ CHẮC CHẮN MUỐN\nĐĂNG XUẤT?", true, true);
	}

}
