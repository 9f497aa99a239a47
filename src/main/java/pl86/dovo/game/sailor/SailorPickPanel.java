/*
 * A single shared, draggable panel for picking bet lines. It lays out ten PickTiles, copies their
 * starting selection from the rotator's items, and wires each tile and four mode buttons to
 * listeners that update tiles and rotator items together. The touch and drag listeners share
 * lastTouchX and lastTouchY to move it.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class SailorPickPanel extends Group {
	private static SailorPickPanel instance = null;
	ArrayList<PickTile> tiles = new ArrayList<PickTile>();
	/**
	 * Written by PanelTouchListener on touch-down and read by PanelDragListener, in panel-local
	 * coordinates.
	 */
	float lastTouchX, lastTouchY;
	private PickTile lastTile;
	NumberButton modeOneButton;
	NumberButton modeAllButton;
	NumberButton modeEvenButton;
	NumberButton modeOddButton;

	/**
	 * Builds the panel on first call. The constructor reads SailorScreen's rotator, so that
	 * rotator and its items must exist beforehand.
	 */
	public static SailorPickPanel getInstance() {
		if (instance == null) {
			instance = new SailorPickPanel();
		}
		return instance;
	}

	private SailorPickPanel() {
		addListener(new PanelTouchListener(this));
		addListener(new PanelDragListener(this));
		Image bg = Assets.newNewImagesNinePatchImage("sailor-bg");
		bg.setSize(949.0f, 835.0f);
		bg.setPosition(455.0f, 127.0f);
		addActor(bg);
		Table table = new Table();
		table.setWidth(905.0f);
		table.setHeight(875.0f);
		int temp = 0;

		// temp counts tiles in the current row, and a new row starts after every fourth, so the
		// ten tiles form rows of 4, 4 and 2.
		for (int tileNumber = 1; tileNumber <= 10; tileNumber++) {
			temp++;
			lastTile = new PickTile(tileNumber);
			table.add(lastTile).width(218.0f).height(233.0f);
			tiles.add(lastTile);
			if (temp == 4) {
				table.row();
				temp = 0;
			}
		}

		table.setPosition(500.0f, 135.0f);
		addActor(table);

		int activeCount = 0;
		for (PickTile tile : tiles) {
			if (tiles.indexOf(tile) >= 10) {
				break;
			}
			// Tile i takes its state from rotator item i, which overrides the selected state each
			// tile sets for itself; the rotator needs at least ten items.
			tile.setSelected(SailorScreen.getInstance().getRotator().getItems().get(activeCount).isActive());
			tile.addListener(new TileClickListener(this, tile));
			activeCount++;
		}

		modeOneButton = new NumberButton("new_images/trungrong/bochon-bochon", "new_images/trungrong/chondong-bochon", true);
		modeOneButton.addListener(new ModeOneListener(this));
		modeAllButton = new NumberButton("new_images/trungrong/bochon-tatca", "new_images/trungrong/chondong-tatca", true);
		modeAllButton.addListener(new ModeAllListener(this));
		modeOddButton = new NumberButton("new_images/trungrong/bochon-dongle", "new_images/trungrong/chondong-dongle", true);
		modeOddButton.addListener(new ModeOddListener(this));
		modeEvenButton = new NumberButton("new_images/trungrong/bochon-dongchan", "new_images/trungrong/chondong-dongchan", true);
		modeEvenButton.addListener(new ModeEvenListener(this));
		Image closeButton = Assets.newImage("sailor/close");
		closeButton.setPosition(1362.0f, 914.0f);
		closeButton.addListener(new ClosePanelListener(this));
		Image nganImage = Assets.newImage("trungrong/ngan");
		nganImage.setPosition(478.0f, 221.0f);
		nganImage.setWidth(904.0f);
		modeOneButton.setPosition(1171.0f, 159.0f);
		modeOddButton.setPosition(944.0f, 159.0f);
		modeEvenButton.setPosition(720.0f, 159.0f);
		modeAllButton.setPosition(484.0f, 159.0f);
		// Children draw in the order they are added, so nganImage, added last, is drawn over the
		// buttons.
		addActor(modeAllButton);
		addActor(modeOddButton);
		addActor(modeEvenButton);
		addActor(closeButton);
		addActor(modeOneButton);
		addActor(nganImage);
	}

	/**
	 * Clears the shared reference so that the next getInstance builds a new panel; System.gc is
	 * only a request to the runtime.
	 */
	protected void release() {
		instance = null;
		System.gc();
	}
}
