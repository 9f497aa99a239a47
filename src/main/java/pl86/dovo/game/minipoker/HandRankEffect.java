/*
 * Shows a hand-rank effect: a background scaled to twice its size, with a rank-specific symbol
 * image placed over it. Ranks 1 to 8 each map to one image and position, and ranks 7 and 8 also
 * get the special background.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class HandRankEffect extends Group {
	private Image bg;
	private Image sym;
	
	public HandRankEffect(int handRank) {
		
		// ranks 7 and 8 use the special background
		if (handRank == 7 || handRank == 8) {
			bg = Assets.newImage("minipoker/special-effect-bg");
		}
		else {
			bg = Assets.newImage("minipoker/normal-effect-bg");
		}
		
		// Scaling happens around the default bottom-left origin, so the doubled background still
		// starts at 0,0, the point the symbol offsets are measured from.
		bg.setScale(2.0f);
		
		// handRank must be 1 to 8, because no other value assigns sym before it is added below.
		switch (handRank) {
		case 1:
			sym = Assets.newImage("minipoker/double-J");
			sym.setPosition(204, 191);
			break;
		case 2:
			sym = Assets.newImage("minipoker/thu");
			sym.setPosition(267, 191);
			break;
		case 3:
			sym = Assets.newImage("minipoker/sam-co");
			sym.setPosition(183, 191);
			break;
		case 4:
			sym = Assets.newImage("minipoker/sanh");
			sym.setPosition(228, 185);
			break;
		case 5:
			sym = Assets.newImage("minipoker/thung");
			sym.setPosition(202, 191);
			break;
		case 6:
			sym = Assets.newImage("minipoker/tu-quy");
			sym.setPosition(194, 188);
			break;
		case 7:
			sym = Assets.newImage("minipoker/cu-lu");
			sym.setPosition(226, 160);
			break;
		case 8:
			sym = Assets.newImage("minipoker/thung-pha-sanh-nho");
			sym.setPosition(170, 155);
			break;
		}
		
		addActor(bg);
		addActor(sym);
	}
}
