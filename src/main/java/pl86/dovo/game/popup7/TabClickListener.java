/*
 * Switches the transfer popup's tabs. A click on a tab other than the current one stores its value
 * in the static currentTab, activates only the buttons with that value and rebuilds the content; a
 * click on the current tab does nothing.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.NumberButton;

class TabClickListener extends ClickListener {
	final TabPanel tabPanel;
	final NumberButton tabButton;
	
	TabClickListener(TabPanel tabPanel, NumberButton tabButton) {
		super();
		this.tabPanel = tabPanel;
		this.tabButton = tabButton;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if(tabButton.getValue()!=TabPanel.currentTab){
			TabPanel.currentTab=tabButton.getValue();
			for(NumberButton b:tabPanel.tabButtons){
				if(b.getValue()==tabButton.getValue())
					b.setActive(true);
				else
					b.setActive(false);
			}
			tabPanel.refreshContent();
		}
	}
}
