/*
 * Centres a symbol image and two copies of the same mark image in a group of the given size, with
 * both marks starting hidden. setMarkVisible shows or hides only the mark added last, which draws
 * above the icon and the other mark.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class SymbolMarkGroup extends Group {
	private Image atlasMark;
	private Image drawableMark;
	private Image icon;
	private int slot;
	
	public SymbolMarkGroup(Image icon, int width, int height, int slot) {
		setWidth(width);
		setHeight(height);
		// A centre origin makes any scaling or rotation of the group happen about its middle.
		setOrigin(width/2, height/2);

		this.icon = icon;

		atlasMark = new Image(Assets.INSTANCE.skin, "mini/mark-big");
		// Each child is centred by subtracting half of its own size from the group's centre; for
		// example, a 40-wide mark in a 100-wide group gets x 30.
		atlasMark.setPosition(getWidth()/2 - atlasMark.getWidth()/2, getHeight()/2 - atlasMark.getHeight()/2);

		drawableMark = new Image(Assets.INSTANCE.skin.getDrawable("mini/mark-big"));
		drawableMark.setPosition(getWidth()/2 - drawableMark.getWidth()/2, getHeight()/2 - drawableMark.getHeight()/2);

		this.icon.setPosition(getWidth()/2 - this.icon.getWidth()/2,
				getHeight()/2 - this.icon.getHeight()/2);

		drawableMark.setVisible(false);
		atlasMark.setVisible(false);
		
		addActor(this.icon);
		addActor(drawableMark);
		
		this.slot = slot;
		
		addActor(atlasMark);
	}
	
	public void setMarkVisible(boolean visible) {
		
		
		if (atlasMark != null) {
			atlasMark.setVisible(visible);
		}	
	}
}
