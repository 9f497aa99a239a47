/*
 * Builds a symmetric pair of side pieces for tier 1 (gold), 2 (silver) or 3 (bronze). The left
 * image uses the skin's region and the right one a horizontally flipped copy, so only the copy is
 * mirrored.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class FrameSide extends Group {

	public FrameSide(int tier) {
		// Only tiers 1 to 3 create the images. FrameSelector passes 1 for gold and 3 for bronze,
		// the reverse of its own tier numbers.
		switch (tier) {
		case 1:
			region = Assets.INSTANCE.skin.getRegion("new_images/thienlong/gold-frame-left");
			image = new Image(region);
			flipped = new TextureRegion(region);
			flipped.flip(true, false);
			flippedImage = new Image(flipped);
			flippedImage.setPosition(401, 0);
			
			break;

		case 2:
			region = Assets.INSTANCE.skin.getRegion("new_images/thienlong/silver-frame-left");
			image = new Image(region);
			flipped = new TextureRegion(region);
			flipped.flip(true, false);
			flippedImage = new Image(flipped);
			flippedImage.setPosition(401, 0);
		
			break;

		case 3:
			region = Assets.INSTANCE.skin.getRegion("new_images/thienlong/bronze-frame-left");
			image = new Image(region);	
			flipped = new TextureRegion(region);
			flipped.flip(true, false);
			flippedImage = new Image(flipped);
			flippedImage.setPosition(389, 0);
		
			break;
		}
		addActor(image);
		addActor(flippedImage);
	}
	
	private TextureRegion region;
	private Image image;
	private TextureRegion flipped;
	private Image flippedImage;
}
