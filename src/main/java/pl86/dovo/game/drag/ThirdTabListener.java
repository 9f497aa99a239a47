/*
 * Click handler for the third tab: stops the carousel's timed switching and shows slot 3 with its
 * tab active.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdTabListener extends ClickListener {
	final TabBar tabBar;
	final CarouselPanel panel;

	ThirdTabListener(TabBar tabBar, CarouselPanel panel) {
		this.tabBar = tabBar;
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Set first so that later act calls keep the slot the user picked.
		panel.locked = true;
		tabBar.selectTab(3);
		panel.showSlot(3);
	}
}
