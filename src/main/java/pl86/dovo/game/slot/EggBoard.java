/*
 * A draggable panel, created once and then shared, that shows fifteen line tiles and four preset
 * buttons for choosing the active bet lines. At construction each tile copies the active state of
 * the line button at the same index in SlotScreen's bet manager. The order of eggTiles must
 * therefore match the order of the line buttons, and tile clicks and presets push changes back by
 * that same index. The touch and drag listeners share the drag start point through package-private
 * fields. release clears the shared instance so the next getInstance builds a fresh board.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class EggBoard extends Group {
	private static EggBoard instance = null;

	/**
	 * Board-local touch point saved on touch down and read by EggBoardDragListener to compute each
	 * move.
	 */
	float dragStartX;
	float dragStartY;
	/**
	 * Tiles in creation order, numbered 1 to 15, so list index i corresponds to tile number i+1
	 * and line button i.
	 */
	ArrayList<EggTile> eggTiles = new ArrayList<EggTile>();
	private EggTile selectedTile;
	NumberButton bochonButton;
	NumberButton tatcaButton;
	NumberButton dongleButton;
	NumberButton dongChanButton;
	
	/**
	 * Builds the board on first call. Construction reads SlotScreen.getInstance(), so the bet
	 * manager must already hold at least 15 line buttons.
	 */
	public static EggBoard getInstance() {
		if (instance == null) {
			instance = new EggBoard();
		}
		return instance;
	}

	private EggBoard() {
		this.addListener(new EggBoardTouchListener(this));
		this.addListener(new EggBoardDragListener(this));
		Image image = Assets.newNewImagesNinePatchImage("nenchondong");
		image.setSize(1003, 1050);
		image.setPosition(432, 9);
		addActor(image);
		
		Table table = new Table();
		table.setWidth(905);
		table.setHeight(875);
		int count = 0;
		// 15 line tiles, four per row
		for (int i = 1; i <= 15; i++) {
			count++;
			selectedTile = new EggTile(i);
			table.add(selectedTile).width(174).height(220).padLeft(26).padRight(26);
			eggTiles.add(selectedTile);
			// A new row starts after every fourth cell, so the 15 tiles form rows of 4, 4, 4 and
			// 3.
			if (count == 4) {
				table.row();
				count = 0;
			}
		}
		
		table.setPosition(479, 130);
		addActor(table);
		int index = 0;
		for (EggTile tile : eggTiles) {
			// index advances in step with the tile list, pairing each tile with the line button at
			// the same position.
			tile.setSelected(SlotScreen.getInstance().getBetManager().getLineButtons().get(index).isActive());
			tile.addListener(new EggTileClickListener(this, tile));
			index++;
		}
		
		bochonButton = new NumberButton("new_images/trungrong/bochon-bochon", "new_images/trungrong/chondong-bochon", true);
		bochonButton.addListener(new SelectBochonListener(this));
		
		tatcaButton = new NumberButton("new_images/trungrong/bochon-tatca", "new_images/trungrong/chondong-tatca", true);
		tatcaButton.addListener(new SelectAllListener(this));
		
		dongleButton = new NumberButton("new_images/trungrong/bochon-dongle", "new_images/trungrong/chondong-dongle", true);
		dongleButton.addListener(new SelectDongleListener(this));
		
		dongChanButton = new NumberButton("new_images/trungrong/bochon-dongchan", "new_images/trungrong/chondong-dongchan", true);
		dongChanButton.addListener(new SelectDongChanListener(this));
		
		Image close = Assets.newImage("trungrong/close");
		close.setPosition(1372, 992);
		close.addListener(new CloseBoardListener(this));
		
		Image ngan = Assets.newImage("trungrong/ngan");
		ngan.setPosition(467, 119);
		ngan.setWidth(932);
	
		bochonButton.setPosition(1175, 58);		
		dongleButton.setPosition(946, 58);		
		dongChanButton.setPosition(716, 58);		
		tatcaButton.setPosition(484, 58);		
		addActor(tatcaButton);
		addActor(dongleButton);
		addActor(dongChanButton);
		addActor(close);
		addActor(bochonButton);
		addActor(ngan);
	}
	
	/**
	 * Only drops the shared reference; the board stays on stage unless it is removed separately,
	 * and System.gc is only a request.
	 */
	protected void release(){
		instance = null;
		System.gc();
	}
}
