/*
 * Click handler for a TaiXiuWidget: each click runs the base ClickListener handling first, then
 * toggles the widget's open state and opens its coin panel.
 */
package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdButtonListener extends ClickListener {
	final MiniGameMenu owner;
	final TaiXiuWidget panel;
	
	ThirdButtonListener(MiniGameMenu owner, TaiXiuWidget panel) {
		this.owner = owner;
		this.panel = panel;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.toggleOpen();
		panel.openCoinPanel();
	}
}
