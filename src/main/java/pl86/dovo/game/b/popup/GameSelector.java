/*
 * A vertical list of game icons used to filter the winners list. The icon for index 0 is fixed at
 * the top. The rest sit in a scroll pane below a divider line. gameIds, gameNames and gameIcons
 * are parallel by index, and each icon's GameIconListener and the selectIndex method both use that
 * shared index to map a selected icon back to its game id.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

public class GameSelector extends Group {
	/**
	 * Index i here matches gameNames[i] and gameIcons.get(i); reordering one array without the
	 * others mismatches icons and ids.
	 */
	int[] gameIds = { 39, 31, 37, 40, 34, 32, 33 };
	private String[] gameNames = { "sieuhu", "minipoker", "thienlong",
			"thuythumattrang", "tamquoc", "aicap", "ngocrong" };

	int selectedGameId;
	/**
	 * -1 means nothing is selected; selectedGameId is then 0.
	 */
	int selectedIndex;
	ArrayList<Image> gameIcons;

	private Image firstIcon;

	private Table iconTable;

	private ScrollPane iconScroll;

	public GameSelector() {
		selectedGameId = 0;
		selectedIndex = -1;

		gameIcons = new ArrayList<Image>();
		firstIcon = Assets.newImage("tophu/sieuhu");

		firstIcon.setPosition(-3f, 822f);
		firstIcon.getColor().a = 0.4f;
		addActor(firstIcon);
		gameIcons.add(firstIcon);

		Image line = Assets.newImage("tophu/line");
		line.setScale(0.39823008f);
		line.setPosition(17f, 810f);
		addActor(line);

		iconTable = new Table();
		// Starts at 1 because index 0 is placed outside the scroll pane above.
		for (int i = 1; i < gameIds.length; i++) {
			Image icon = Assets.newImage("tophu/" + gameNames[i]);
			icon.getColor().a = 0.4f;
			iconTable.add(icon).width(168f).height(168f).expand();
			iconTable.row();
			gameIcons.add(icon);
		}
		iconScroll = new ScrollPane(iconTable);
		iconScroll.setWidth(168);
		iconScroll.setHeight(802);
		iconScroll.setPosition(5, 0);
		// Laying out now gives the pane its scroll extent before selectIndex sets a scroll
		// percentage.
		iconScroll.layout();
		addActor(iconScroll);

		for (int i = 0; i < gameIcons.size(); i++) {
			gameIcons.get(i).setOrigin(Align.center);
			gameIcons.get(i).addListener(new GameIconListener(this, i));
		}
	}

	public int getSelectedGameId() {
		return selectedGameId;
	}

	/**
	 * Selects without the click animation, without toggling off and without sending a request. The
	 * caller must pass an index from 0 to 6.
	 */
	public void selectIndex(int index) {
		if (selectedIndex != -1) {
			gameIcons.get(selectedIndex).getColor().a = 0.4f;
		}
		selectedIndex = index;
		selectedGameId = gameIds[selectedIndex];
		gameIcons.get(selectedIndex).getColor().a = 1f;
		// One fifth per pane index: index 1 (and the fixed index 0) scrolls to 0% and index 6 to
		// 100%. An index outside 0..6 throws.
		iconScroll.setScrollPercentY(Math.max(0, index - 1) * (1f / 5f));
	}
}
