/*
 * Relays a click on the first bet-level control: it calls setReelsActive(false) on the
 * EgyptGameScreen, then passes level 1 to the owner's select method.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetLevelOneListener extends ClickListener {
	final BaseScreen owner;
	final EgyptGameScreen controlPanel;
	BetLevelOneListener(BaseScreen owner, EgyptGameScreen controlPanel) {
		this.owner = owner;
		this.controlPanel = controlPanel;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		controlPanel.setReelsActive(false);
		owner.select(1);
	}
}
