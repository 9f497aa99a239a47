/*
 * Click handler for a TaiXiuWidget: each click runs the base ClickListener handling first, then
 * toggles the widget's open state and opens its sub-panel.
 */
package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstButtonListener extends ClickListener {
	final MiniGameMenu owner;
	final TaiXiuWidget panel;
	
	FirstButtonListener(MiniGameMenu owner, TaiXiuWidget panel) {
		this.owner = owner;
		this.panel = panel;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.toggleOpen();
		panel.openSubPanel();
	}
}
