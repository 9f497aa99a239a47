/*
 * Stacks a static minigame icon between a border ring and a light image, which both rotate forever
 * in opposite directions, one full turn every three seconds each.
 */
package pl86.dovo.game.b.minigame;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class RotatingMinigameIcon extends Group {
	
	private Image borderImage, icon, lightImage;
	
	public RotatingMinigameIcon() {
		
		borderImage = Assets.newImage("effect/ic-minigame-border");
		// A centre origin makes the border spin in place around its own middle; the -32,-31 offset
		// places it relative to the icon at 0,0.
		borderImage.setOrigin(Align.center);
		borderImage.setTouchable(Touchable.disabled);
		borderImage.setPosition(-32, -31);
		borderImage.addAction(forever(Actions.rotateBy(360f, 3.0f)));
		addActor(borderImage);
		
		icon = Assets.newImage("home/ic-minigame");
		icon.setOrigin(Align.center);
		addActor(icon);
		
		lightImage = Assets.newImage("effect/minigame-light");
		// The light turns about the point 105,111 in its own coordinates rather than about its
		// centre, so it sweeps around that pivot.
		lightImage.setOrigin(105, 111);
		lightImage.setPosition(20, 12);
		lightImage.addAction(forever(Actions.rotateBy(-360f, 3.0f)));
		addActor(lightImage);
	}
}
