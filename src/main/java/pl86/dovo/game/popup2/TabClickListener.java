/*
 * Marks the clicked tab active, then asks the popup to select it. Activation must happen here,
 * because selectTab only deactivates the other tabs.
 */
package pl86.dovo.game.popup2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.NumberButton;

class TabClickListener extends ClickListener {
	final RankPopup panel;
	final NumberButton tab;
	
	TabClickListener(RankPopup panel, NumberButton tab)
	{
		this.panel = panel;
		this.tab = tab;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		tab.setActive(true);
		panel.selectTab(tab);
	}
}
