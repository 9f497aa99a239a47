/*
 * Builds a fixed, scrollable column of six ScoreRow tiles, one per game id, each sized 377 by 125,
 * and keeps each tile so callers can update it later through the getters. The rows go into an
 * inner table wrapped by a skinned ScrollPane, which sits at the top of a 377 by 632 outer table
 * added to this group.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class GameNameList extends Group {
	
	private Table outerTable;
	private Table listTable;
	private ScrollPane scrollPane;
	private ScoreRow tile1;
	private ScoreRow tile2;
	private ScoreRow tile3;
	private ScoreRow tile4;
	private ScoreRow tile5;
	private ScoreRow tile6;
	
	public GameNameList(int tab){
		build(tab);
	}
	
	/**
	 * Each call creates new tables and tiles and adds another outer table to the group; the
	 * getters return the tiles from the latest call.
	 */
	public void build(int tab){
		outerTable = new Table();
		
		listTable = new Table();
		
		// The game ids used here (31, 33, 32, 34, 37, 40) are the same ones JackpotRow maps to
		// icons, and every score starts at 0.
		tile1 = new ScoreRow(31, Assets.getText("game-name1"), 0);
		listTable.add(tile1).width(377).height(125);
		listTable.row();
		
		tile2 = new ScoreRow(33, Assets.getText("game-name2"), 0);
		listTable.add(tile2).width(377).height(125);
		listTable.row();
		
		tile3 = new ScoreRow(32, Assets.getText("game-name3"), 0);
		listTable.add(tile3).width(377).height(125);
		listTable.row();
		
		tile4 = new ScoreRow(34, Assets.getText("game-name4"), 0);
		listTable.add(tile4).width(377).height(125);
		listTable.row();
		
		tile5 = new ScoreRow(37, Assets.getText("game-name5"), 0);
		listTable.add(tile5).width(377).height(125);
		listTable.row();
		
		tile6 = new ScoreRow(40, Assets.getText("game-name6"), 0);
		listTable.add(tile6).width(377).height(125);
		listTable.row();
		
		scrollPane = new ScrollPane(listTable, Assets.INSTANCE.skin);
		
		outerTable.add(scrollPane).align(Align.top);
		outerTable.setWidth(377);
		outerTable.setHeight(632);
		
		this.addActor(outerTable);		
	}
	
	public ScoreRow getTile1() {
		return tile1;
	}

	public ScoreRow getTile2() {
		return tile2;
	}

	public ScoreRow getTile3() {
		return tile3;
	}

	public ScoreRow getTile4() {
		return tile4;
	}

	public ScoreRow getTile5() {
		return tile5;
	}

	public ScoreRow getTile6() {
		return tile6;
	}
	
	
}
