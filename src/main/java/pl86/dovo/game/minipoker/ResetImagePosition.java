/*
 * Runnable that puts the given image back at the fixed point 293,1080 each time it runs.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class ResetImagePosition implements Runnable {
	final MiniPokerPanel panel;
	final Image image;
	
	ResetImagePosition(MiniPokerPanel panel, Image image) {
		this.panel = panel;
		this.image = image;
	}
	
	@Override
	public void run() {
		image.setPosition(293.0f, 1080.0f);
	}
}
