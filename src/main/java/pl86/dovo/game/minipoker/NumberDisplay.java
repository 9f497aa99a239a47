/*
 * Draws a grouped number as a row of digit images, preceded by a plus image when the number is
 * non-zero, and reports where the row ends as its width.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class NumberDisplay extends Group {
	private float width = 0;
	public NumberDisplay(long num) {
		try {
			String numStr = String.valueOf(FormatUtil.formatGrouped(num));
			char[] chars = numStr.toCharArray();
			float x = 10;
			
			// dau cong
			if (num != 0) {
				Image nump = Assets.newImage("minipoker/numplus");
				nump.setX(0);
				nump.setY(5);
				addActor(nump);
				// Images overlap the next one: x advances by the image width minus 35 for the plus
				// and by the width minus 32 for each digit or dot.
				x = nump.getWidth() - 35;
			}
					
			for (char c : chars) {
				Image d;
				if (c == '.') {
					d = Assets.newImage("minipoker/numdot");
				}
				else {
					d = Assets.newImage("minipoker/num" + c);
				}
				d.setX(x);
				x += d.getWidth() - 32;
				addActor(d);
			}
			
			width = x;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public float getWidth() {
		return width;
	}
}
