/*
 * Click handler on the small-win table; it keeps the screen reference but only passes each click
 * on to ClickListener.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BoardClickListener2 extends ClickListener {
	final SailorScreen board;

	BoardClickListener2(SailorScreen phoenixBoardGame) {
		this.board = phoenixBoardGame;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		super.clicked(event, x, y);
	}

}
