/*
 * Shows one of fifteen nine-cell line patterns through a LineGrid, plus a background image that is
 * visible only while the tile is deselected. The constructor picks the pattern by tile number and
 * starts the tile selected. setSelected then switches between a fully opaque pattern and a dimmed
 * pattern drawn over the background.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class EggTile extends Group {
	private boolean selected = false;

	/**
	 * Each array holds nine 0/1 flags, given to LineGrid together with the tile number; every
	 * array has exactly three 1s.
	 */
	int[] pattern1 = { 0, 0, 0, 1, 1, 1, 0, 0, 0 };
	int[] pattern2 = { 1, 1, 1, 0, 0, 0, 0, 0, 0 };
	int[] pattern3 = { 0, 0, 0, 0, 0, 0, 1, 1, 1 };
	int[] pattern4 = { 1, 0, 0, 0, 1, 0, 0, 0, 1 };
	int[] pattern5 = { 0, 0, 1, 0, 1, 0, 1, 0, 0 };
	int[] pattern6 = { 0, 1, 0, 1, 0, 1, 0, 0, 0 };
	int[] pattern7 = { 0, 0, 0, 1, 0, 1, 0, 1, 0 };
	int[] pattern8 = { 1, 1, 0, 0, 0, 1, 0, 0, 0 };
	int[] pattern9 = { 0, 0, 0, 0, 0, 1, 1, 1, 0 };
	int[] pattern10 = { 0, 1, 1, 1, 0, 0, 0, 0, 0 };
	int[] pattern11 = { 0, 0, 0, 1, 0, 0, 0, 1, 1 };
	int[] pattern12 = { 0, 1, 0, 0, 0, 0, 1, 0, 1 };
	int[] pattern13 = { 1, 0, 1, 0, 0, 0, 0, 1, 0 };
	int[] pattern14 = { 1, 0, 0, 0, 1, 1, 0, 0, 0 };
	int[] pattern15 = { 0, 0, 0, 0, 1, 1, 1, 0, 0 };

	private int number;
	private LineGrid patternView;
	private Image background;

	public EggTile(int number) {
		this.number = number;
		int[] pattern;
		// Numbers outside 1 to 15 fall back to pattern1, but the tile still keeps the number it
		// was given.
		switch (number) {
		case 1:
			pattern = pattern1;
			break;
		case 2:
			pattern = pattern2;
			break;
		case 3:
			pattern = pattern3;
			break;
		case 4:
			pattern = pattern4;
			break;
		case 5:
			pattern = pattern5;
			break;
		case 6:
			pattern = pattern6;
			break;
		case 7:
			pattern = pattern7;
			break;
		case 8:
			pattern = pattern8;
			break;
		case 9:
			pattern = pattern9;
			break;
		case 10:
			pattern = pattern10;
			break;
		case 11:
			pattern = pattern11;
			break;
		case 12:
			pattern = pattern12;
			break;
		case 13:
			pattern = pattern13;
			break;
		case 14:
			pattern = pattern14;
			break;
		case 15:
			pattern = pattern15;
			break;
		default:
			pattern = pattern1;
		}
		patternView = new LineGrid(number, pattern);
		background = Assets.newNewImagesNinePatchImage("linenenkochon");
		background.setSize(173, 161);
		background.setPosition(0, 55);
		this.addActor(background);
		this.addActor(patternView);
		// Starts selected; EggBoard overwrites this right away from the matching line button.
		this.setSelected(true);
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Selected hides the background and shows the pattern at full alpha. Deselected shows the
	 * background, drops the pattern's alpha to 0.3 and brings the pattern to the front so it is
	 * drawn over the background.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			getBackground().setVisible(false);
			getPatternView().getColor().a = 1f;
			getPatternView().setVisible(true);
		} else {
			getBackground().setVisible(true);
			getPatternView().setVisible(true);
			getPatternView().getColor().a = 0.3f;
			getPatternView().toFront();
		}
	}

	public LineGrid getPatternView() {
		return patternView;
	}

	public Image getBackground() {
		return background;
	}

	public int getNumber() {
		return number;
	}
}
