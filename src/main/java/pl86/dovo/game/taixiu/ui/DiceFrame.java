/*
 * Wraps one skin drawable, named by the caller, in an image drawn at 2.5 times its size.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class DiceFrame extends Group{
	
	private boolean active=false;
	private Image image; 
	
	public DiceFrame (String diceName, int orderNumber) {
		image = new Image(Assets.INSTANCE.skin.getDrawable(diceName));
		image.setScale(2.5f);
		addActor(image);
	}
}
