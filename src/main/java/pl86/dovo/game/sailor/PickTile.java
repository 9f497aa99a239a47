/*
 * A selectable tile for one bet line. It picks a nine-value pattern by line number, hands it to a
 * LineInfoPanel drawn above a faint background, and starts out selected. setSelected switches
 * between a full-strength grid alone and a dimmed grid over the shown background.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class PickTile extends Group {
	private boolean selected = false;
	/**
	 * Each pattern is nine 0 or 1 values written as three rows of three; the constructor picks one
	 * by tile number.
	 */
	int[] patternOne = new int[] {
			0, 0, 0,
			1, 1, 1,
			0, 0, 0
	};
	int[] patternTwo = new int[] {
			1, 1, 1,
			0, 0, 0,
			0, 0, 0
	};
	int[] patternThree = new int[] {
			0, 0, 0,
			0, 0, 0,
			1, 1, 1
	};
	int[] patternFour = new int[] {
			1, 0, 0,
			0, 1, 0,
			0, 0, 1
	};
	int[] patternFive = new int[] {
			0, 0, 1,
			0, 1, 0,
			1, 0, 0
	};
	int[] patternSix = new int[] {
			0, 1, 0,
			0, 0, 0,
			1, 0, 1
	};
	int[] patternSeven = new int[] {
			1, 0, 1,
			0, 0, 0,
			0, 1, 0			
	};
	int[] patternEight = new int[] {
			1, 1, 0,
			0, 0, 1,
			0, 0, 0
	};
	int[] patternNine = new int[] {
			0, 0, 0,
			0, 0, 1,
			1, 1, 0
	};
	int[] patternTen = new int[] {
			0, 1, 1,
			1, 0, 0,
			0, 0, 0
	};
	private int number;
	private LineInfoPanel grid;
	private Image background;
	
	public PickTile(int number) {
		this.number = number;
		int[] pattern;
		// Numbers 1 to 10 map to the ten patterns, and any other number falls back to patternOne,
		// so 11 shows the same grid as 1.
		switch(number) {
		case 1:
			pattern = patternOne;
		break;
		case 2:
			pattern = patternTwo;
		break;
		case 3:
			pattern = patternThree;
		break;
		case 4:
			pattern = patternFour;
		break;
		case 5:
			pattern = patternFive;
		break;
		case 6:
			pattern = patternSix;
		break;
		case 7:
			pattern = patternSeven;
		break;
		case 8:
			pattern = patternEight;
		break;
		case 9:
			pattern = patternNine;
		break;
		case 10:
			pattern = patternTen;
		break;
		default:
			pattern = patternOne;
		break;}
		grid = new LineInfoPanel(number, pattern);
		background = Assets.newNewImagesNinePatchImage("sailorkochon");
		// Alpha 0.1 keeps the background almost transparent even when it is visible.
		background.getColor().a = 0.1f;
		background.setSize(173.0f, 161.0f);
		background.setPosition(0.0f, 55.0f);
		addActor(background);
		addActor(grid);
		// SailorPickPanel overwrites this initial state right after construction, using the
		// rotator's active flags.
		setSelected(true);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			getBackground().setVisible(false);
			getGrid().getColor().a = 1.0f;
			getGrid().setVisible(true);
		} else {
			getBackground().setVisible(true);
			getGrid().setVisible(true);
			// An unselected grid is dimmed to 0.3 alpha and moved to the front so that it draws
			// over the now visible background.
			getGrid().getColor().a = 0.3f;
			getGrid().toFront();
		}
	}

	public LineInfoPanel getGrid() {
		return grid;
	}

	public Image getBackground() {
		return background;
	}

	public int getNumber() {
		return number;
	}
}
