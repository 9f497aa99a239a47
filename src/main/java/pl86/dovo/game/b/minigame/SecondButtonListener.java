/*
 * Click handler for a TaiXiuWidget: each click runs the base ClickListener handling first, then
 * toggles the widget's open state and opens its side game.
 */
package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondButtonListener extends ClickListener {
	final MiniGameMenu owner;
	final TaiXiuWidget panel;
	
	SecondButtonListener(MiniGameMenu owner, TaiXiuWidget panel) {
		this.owner = owner;
		this.panel = panel;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.toggleOpen();
		panel.openSideGame();
	}
}
