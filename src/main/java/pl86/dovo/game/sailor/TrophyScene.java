/*
 * Shows a trophy image with a CounterBadge at (40, 38), set up through updateBadge(false, 0);
 * getBadge hands the badge to callers to update later.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.CounterBadge;

public class TrophyScene extends Group {
	
	private CounterBadge badge;
	
	public TrophyScene() {
		addActor(Assets.newImage("sailor/trophy"));
		badge = new CounterBadge("", "", "new_images/sailor/new-msg", 2);
		badge.setPosition(40,38);
		badge.updateBadge(false, 0);
		addActor(badge);
	}
	
	public CounterBadge getBadge() {
		return badge;
	}
	
}
