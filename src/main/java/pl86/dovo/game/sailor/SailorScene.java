/*
 * Builds a static group of two images, the second offset to (39, 4) and drawn over the first.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class SailorScene extends Group {
	
	public SailorScene () {
		addActor(Assets.newImage("sailor/girl"));
		Image bgTongTien = Assets.newImage("sailor/bg-tt");
		bgTongTien.setPosition(39, 4);
		addActor(bgTongTien);
	}
	
}
