/*
 * Assembles a four-piece border from images, variant 1 for the play frame and 2 for the popup
 * frame; any other variant leaves the group empty. The left piece sits at the origin, top and
 * bottom start just to its right, and the right piece sits at the far edge.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class PopupFrame extends Group {
	public PopupFrame(int variant) {

		switch (variant) {
		case 1:
			buildPlayFrame();
			break;
		case 2:
			buildPopupFrame();
			break;
		}

	}

	private void buildPopupFrame() {
		// Pieces are added left, top, right, bottom, so where they overlap, later ones draw over
		// earlier ones.
		addActor(Assets.newImage("egypt/popup-frame-left"));

		Image fTop = Assets.newImage("egypt/popup-frame-top");
		fTop.setPosition(30, 907);
		addActor(fTop);

		Image fRight = Assets.newImage("egypt/popup-frame-right");
		// Width reached by the right piece: 1022 here against 1343 for the play frame.
		fRight.setPosition(1022, 0);
		addActor(fRight);

		Image fBottom = Assets.newImage("egypt/popup-frame-bottom");
		fBottom.setPosition(30, 0);
		addActor(fBottom);
	}

	private void buildPlayFrame() {
		addActor(Assets.newImage("egypt/egypt-play-frame-left"));

		Image fTop = Assets.newImage("egypt/egypt-play-frame-top");
		fTop.setPosition(43, 668);
		addActor(fTop);

		Image fRight = Assets.newImage("egypt/egypt-play-frame-right");
		fRight.setPosition(1343, 0);
		addActor(fRight);

		Image fBottom = Assets.newImage("egypt/egypt-play-frame-bottom");
		fBottom.setPosition(43, 0);
		addActor(fBottom);
	}
}
