/*
 * Builds one segment of a trend chart between two consecutive results. By default it is a yellow
 * line sized and turned by how much the total changed; the three-argument constructor instead
 * draws a red, green or blue line for one die. Width and angle come from fixed tables keyed by the
 * difference, and values outside a table leave the image at its default width and rotation.
 * Rotation is applied through an instant rotateTo action, so it takes effect on the next act
 * rather than in the constructor.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class SoicauLine extends Group {
	private Image line;

	/**
	 * difference is result minus lastResult. A rise from 7 to 10 is +3, giving width 99 at 225
	 * degrees; a fall from 10 to 7 is -3, giving width 99 at -227 degrees.
	 */
	public SoicauLine(SoicauResult result, SoicauResult lastResult) {
		int currentTotal = result.getTotal();
        int previousTotal = lastResult.getTotal();
        int difference = currentTotal - previousTotal;
        
        line = Assets.newImage("taixiu/soicau-line");
        // The colour is the same for every total line, whatever the direction.
        line.setColor(new Color(0xffd200ff));
        // Cases cover -15 to 15. Lengths grow with the size of the change, from 75 at zero to
        // about 360 at the extremes, and angles move away from 180 toward 259 or -260.
        switch (difference) {
        case -15:
        	line.setWidth(367);
        	line.addAction(Actions.rotateTo(-180-80));
        	break;
        case -14:
        	line.setWidth(338);
        	line.addAction(Actions.rotateTo(-180-79));
        	break;
        case -13:
        	line.setWidth(316);
        	line.addAction(Actions.rotateTo(-180-78));
        	break;
        case -12:
        	line.setWidth(295);
        	line.addAction(Actions.rotateTo(-180-77));
        	break;
        case -10:
        	line.setWidth(245);
        	line.addAction(Actions.rotateTo(-180-75));
        	break;
        case -11:
        	line.setWidth(270);
        	line.addAction(Actions.rotateTo(-180-76));
        	break;
        case -9:	
        	line.setWidth(225);
        	line.addAction(Actions.rotateTo(-180-73));
        	break;
        case -8:	
        	line.setWidth(200);
        	line.addAction(Actions.rotateTo(-180-71));
        	break;
        case -7:	
        	line.setWidth(178);
        	line.addAction(Actions.rotateTo(-180-68));
        	break;
        case -6:	
        	line.setWidth(158);
        	line.addAction(Actions.rotateTo(-180-66));
        	break;
        case -5:	
        	line.setWidth(138);
        	line.addAction(Actions.rotateTo(-180-61));
        	break;
        case -4:	
        	line.setWidth(118);
        	line.addAction(Actions.rotateTo(-180-55));
        	break;
        case -3:	
        	line.setWidth(99);
        	line.addAction(Actions.rotateTo(-180-47));
        	break;
        case -2:	
        	line.setWidth(83);
        	line.addAction(Actions.rotateTo(-180-35));
        	break;
        case -1:	
        	line.setWidth(80);
        	line.addAction(Actions.rotateTo(-180-20));
        	break;
        // A zero difference uses the shortest length, 75, at a flat 180 degrees.
        case 0:
        	line.setWidth(75);
        	line.addAction(Actions.rotateTo(180));
        	break;
        case 1:
        	line.setWidth(80);
        	line.addAction(Actions.rotateTo(180+15));
        	break;
        case 2:
        	line.setWidth(83);
        	line.addAction(Actions.rotateTo(180+32));
        	break;
        case 3:
        	line.setWidth(99);
        	line.addAction(Actions.rotateTo(180+45));
        	break;
        case 4:
        	line.setWidth(110);
        	line.addAction(Actions.rotateTo(180+53));
        	break;
        case 5:
        	line.setWidth(135);
        	line.addAction(Actions.rotateTo(180+60));
        	break;
        case 6:
        	line.setWidth(155);
        	line.addAction(Actions.rotateTo(180+64));
        	break;
        case 7:
        	line.setWidth(175);
        	line.addAction(Actions.rotateTo(180+67));
        	break;
        case 8:
        	line.setWidth(206);
        	line.addAction(Actions.rotateTo(180+70));
        	break;
        case 9:
        	line.setWidth(229);
        	line.addAction(Actions.rotateTo(180+72));
        	break;
        case 10:
        	line.setWidth(248);
        	line.addAction(Actions.rotateTo(180+74));
        	break;
        case 11:
        	line.setWidth(270);
        	line.addAction(Actions.rotateTo(180+75));
        	break;
        case 12:
        	line.setWidth(298);
        	line.addAction(Actions.rotateTo(180+76));
        	break;
        case 13:
        	line.setWidth(320);
        	line.addAction(Actions.rotateTo(180+77));
        	break;
        case 14:
        	line.setWidth(340);
        	line.addAction(Actions.rotateTo(180+78));
        	break;
        case 15:
        	line.setWidth(360);
        	line.addAction(Actions.rotateTo(180+79));
        	break;
        default:
            break;
        }
        
        addActor(line);
	}
	
	/**
	 * pos picks the die and colour: 1 uses die1 in red, 2 uses die2 in green, and 3 uses die3 in
	 * blue. Any other pos leaves diff at 0 with the default colour.
	 */
	public SoicauLine(SoicauResult result, SoicauResult lastResult, int pos) {
        // The image comes straight from the skin drawable, not through Assets.newImage as in the
        // two-argument constructor.
        line = new Image(Assets.INSTANCE.skin.getDrawable("taixiusoicau-line"));
        int diff = 0;
        if (pos == 1) {
            diff = result.getDie1() - lastResult.getDie1();
            line.setColor(new Color(0xda4b4bff));
        } else if (pos == 2) {
            diff = result.getDie2() - lastResult.getDie2();
            line.setColor(new Color(0x34b376ff));
        } else if (pos == 3) {
            diff = result.getDie3() - lastResult.getDie3();
            line.setColor(new Color(0x2197dbff));
        }
        // The table covers -5 to 5. A rise of 2, such as 3 to 5, sets width 168 at -113 degrees,
        // and a fall of 2 sets 168 at 113.
        switch (diff) {
        case -5:
            line.setWidth(385);
            line.addAction(Actions.rotateTo(100));
            break;
        case -4:
            line.setWidth(305);
            line.addAction(Actions.rotateTo(102));
            break;
        case -3:
            line.setWidth(240);
            line.addAction(Actions.rotateTo(106));
            break;
        case -2:
            line.setWidth(168);
            line.addAction(Actions.rotateTo(113));
            break;
        case -1:
            line.setWidth(104);
            line.addAction(Actions.rotateTo(134));
            break;
        // Zero only rotates to 180 and keeps the drawable's own width.
        case 0:
            line.addAction(Actions.rotateTo(180));
            break;
        case 1:
            line.setWidth(105);
            line.addAction(Actions.rotateTo(-45-89));
            break;
        case 2:
            line.setWidth(168);
            line.addAction(Actions.rotateTo(-180+67));
            break;
        case 3:
            line.setWidth(240);
            line.addAction(Actions.rotateTo(-180+72));
            break;
        case 4:
            line.setWidth(305);
            line.addAction(Actions.rotateTo(-180+78));
            break;
        case 5:
            line.setWidth(385);
            line.addAction(Actions.rotateTo(-180+80));
            break;
        default:
            break;
        }
        addActor(line);
    }
}
