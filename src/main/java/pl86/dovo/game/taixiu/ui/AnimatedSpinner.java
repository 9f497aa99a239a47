/*
 * Cycles eight stacked frame images while playing, advancing from draw rather than act, so its
 * speed follows the frame rate. setPlaying starts or stops the cycle and hides every frame.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class AnimatedSpinner extends Group{
	
	private ArrayList<Image> frames = new ArrayList<Image>();
	private Image frame;
	private boolean playing = false;
	private int tick = 0;
	private int index = 0;
	
	public AnimatedSpinner () {
		for(int i = 1; i <= 8; i++) {
			frame = Assets.newImage("taixiu/ani-tx-"+i);
			addActor(frame);
			frames.add(frame);
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(playing) {
			tick++;
			// The frame advances on every fifth draw: tick counts 1 to 5, resets at 5, and the
			// frame at index is shown while all others are hidden.
			if(tick > 4) {
				tick = 0;
				for(Image image: frames) {
					if(image == frames.get(index)) {
						image.setVisible(true);
					} else {
						image.setVisible(false);
					}
				}
				index++;
				if(index == 8) {
					index = 0;
				}
			}
		}
		
	}
	
	public void setPlaying(boolean playing) {
		this.playing = playing;
		// Hiding everything leaves nothing shown until the next advance. tick and index are kept,
		// so playback resumes from the same frame.
		for(Image image: frames) {
			image.setVisible(false);
		}
	}
}
