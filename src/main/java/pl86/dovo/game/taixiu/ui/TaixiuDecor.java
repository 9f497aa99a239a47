/*
 * Builds the panel's decoration: a background effect at double size, a girl image and a figure
 * image that flickers without end.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class TaixiuDecor extends Group{
	
	public TaixiuDecor () {
		Image bgEffect = Assets.newImage("effect/bgthanphan-tx");
		bgEffect.setScale(2);
		addActor(bgEffect);
		
		Image girlImage = Assets.newImage("taixiu/girl-tx");
		girlImage.setPosition(130+2,0+20);
		addActor(girlImage);
		
		
		Image figureImage = Assets.newImage("taixiu/thanphan-tx");
		figureImage.setPosition(290,13);
		// Each loop lasts 3.4 seconds. The figure fades out and back in twice at 0.1s per fade,
		// then holds at full opacity for 3s.
		figureImage.addAction(Actions.forever(Actions.sequence(
		Actions.alpha(0, .1f),
		Actions.alpha(1, .1f),
		Actions.alpha(0, .1f),
		Actions.alpha(1, .1f),
		Actions.alpha(1, 3f)
		)));
		addActor(figureImage) ;
		
	}
	
}
