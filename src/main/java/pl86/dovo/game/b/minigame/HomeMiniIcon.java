/*
 * Builds a home-screen mini-game icon as a group of three images: the icon named by the caller
 * under home/, and two badge images that are placed at the given positions and start hidden. The
 * visible value picks what shows; any value other than 0, 2 or 3 leaves the icon shown and
 * touchable with both badges hidden.
 */
package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class HomeMiniIcon extends Group {
	private boolean active = false;
	private Image icon;
	private Image sapramat;
	private Image baotri;
	
	public HomeMiniIcon(String iconResource, Vector2 sapramatPos, Vector2 baotriPos, int visible) {
		icon = Assets.newImage("home/" + iconResource);
		addActor(icon);
		sapramat = Assets.newImage("home/mini-sapramat");
		sapramat.setPosition(sapramatPos.x, sapramatPos.y);
		sapramat.setVisible(false);
		addActor(sapramat);
		baotri = Assets.newImage("home/mini-baotri");
		baotri.setPosition(baotriPos.x, baotriPos.y);
		baotri.setVisible(false);
		addActor(baotri);

		// 0 hides the icon; 2 and 3 show a status badge; all three disable touch
		switch(visible) {
		case 0:
			icon.setVisible(false);
			setTouchable(Touchable.disabled);
			break;

		case 2:
			sapramat.setVisible(true);
			setTouchable(Touchable.disabled);
			break;

		case 3:
			baotri.setVisible(true);
			setTouchable(Touchable.disabled);
			break;
		}
	}


}
