/*
 * Shows one die face out of six stacked images. showFace hides all six and then shows the face
 * matching its argument.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

/**
 * Each face image is scaled on its own, so the group itself keeps a scale of 1.
 */
public class DiceFaces extends Group {
	
	private Image face1 = Assets.newImage("taixiu/dice-01-black");
	private Image face2 = Assets.newImage("taixiu/dice-02-black");
	private Image face3 = Assets.newImage("taixiu/dice-03-black");
	private Image face4 = Assets.newImage("taixiu/dice-04-black");
	private Image face5 = Assets.newImage("taixiu/dice-05-black");
	private Image face6 = Assets.newImage("taixiu/dice-06-black");
	
	public DiceFaces(int face, float scale) {
		
		face1.setScale(scale);
		face2.setScale(scale);
		face3.setScale(scale);
		face4.setScale(scale);
		face5.setScale(scale);
		face6.setScale(scale);
		
		face1.setVisible(false);
		face2.setVisible(false);
		face3.setVisible(false);
		face4.setVisible(false);
		face5.setVisible(false);
		face6.setVisible(false);
		
		// Calling showFace before the images are added is fine, since it only changes their
		// visibility.
		showFace(face);
		
		addActor(face1);
		addActor(face2);
		addActor(face3);
		addActor(face4);
		addActor(face5);
		addActor(face6);

	}

	public void showFace(int face) {
		// Hiding first keeps at most one face visible. A value outside 1 to 6, such as 0, leaves
		// every face hidden.
		hideAll();
		if(face==1) {
			face1.setVisible(true);
		} else if(face == 2) {
			face2.setVisible(true);
		} else if(face == 3) {
			face3.setVisible(true);
		} else if(face == 4) {
			face4.setVisible(true);
		} else if(face == 5) {
			face5.setVisible(true);
		} else if(face == 6) {
			face6.setVisible(true);
		}
	}
	
	/**
	 * Blanks the die; showFace relies on this to clear the previous face.
	 */
	public void hideAll() {
		face1.setVisible(false);
		face2.setVisible(false);
		face3.setVisible(false);
		face4.setVisible(false);
		face5.setVisible(false);
		face6.setVisible(false);
	}

}
