/*
 * Turns one table description from a JsonObject into column settings and libGDX row widgets for
 * display. The constructor reads the columns first and then builds each Row. Every Row looks up
 * the outer table's columns by cell index to get width and alignment, so rows depend on columns
 * already being filled. Widths are percentages of the shared static tableWidth, turned into pixels
 * with integer division.
 */
package pl86.dovo.game.response;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GameTable {

	private String name;
	private String header;
	private String caption;
	
	/**
	 * Shared by all tables and read each time a Row is built, so changing it affects only rows
	 * created afterwards.
	 */
	public static int tableWidth = 1145;
	
	private ArrayList<Column> columns = new ArrayList<Column>();
	private ArrayList<Row> rows = new ArrayList<Row>();


	public GameTable(JsonObject v) {
		if(v.has("o3")) {
			this.name = v.getString("o3");
		}
		if(v.has("c16")) {
			this.header = v.getString("c16");
		}
		if(v.has("x0")) {
			this.caption = v.getString("x0");
		}
		
		// Must run before the rows block, because Row reads columns by index; with no columns
		// parsed yet, the first cell lookup would throw.
		if(v.has("u19")) {
			// Thành phần con.
			BinArray columnListArr = v.getArray("u19");
			for(int j = 0; j < columnListArr.size(); j++) {
				JsonObject col = columnListArr.getObject(j);
				columns.add(new Column(col));
			}
		}
		
		if(v.has("n17")) {
			// Thành phần con.
			BinArray listRows = v.getArray("n17");
			for(int j = 0; j < listRows.size(); j++) {
				// Kiểu dữ liệu sau mỗi dòng là mảng cột.
				BinArray cellVList = listRows.getArray(j);
				rows.add(new Row(cellVList));
			}
		}
	}
	
	
	public ArrayList<Row> getRows() {
		return rows;
	}
	
	public ArrayList<Column> getColumns() {
		return columns;
	}
	
	public String getName() {
		return name;
	}
	
	public String getCaption() { return caption; }

	public class Column {

		private String name;
		/**
		 * Percentage of tableWidth; for example, 20 gives 20*1145/100 = 229 pixels.
		 */
		private int width;
		private String color;
		/**
		 * 0 centres the label, 1 aligns it left with a 10 pixel indent, and 2 aligns it right
		 * shifted 10 pixels back. Other values set neither alignment nor position.
		 */
		private int align;
		
		public Column(JsonObject v) {
			if(v.has("o3")) {
				this.name = v.getString("o3");
			}
			if(v.has("u6")) {
				this.color = v.getString("u6");
			}
			if(v.has("j0")) {
				this.width = v.getInt("j0");
			}
			if(v.has("j2")) {
				this.align = v.getInt("j2");
			}
		}
		
		public String getName() {
			return name;
		}
		
		public int getWidth() {
			return width;
		}
		
		public int getAlign() {
			return align;
		}


		@Override
		public String toString() {
			return "Column [name=" + name + ", width=" + width + ", color=" + color + ", align=" + align + "]";
		}
	}
	
	/**
	 * Requires a row to have no more cells than there are parsed columns, since cell j uses
	 * columns.get(j).
	 */
	public class Row extends Group {
		public Row(BinArray b) {
			super();
			
			// Running x offset that grows by each column's pixel width after its cell, so cell j
			// starts at the sum of the widths before it. For example, widths 20 and 30 put the
			// third cell at 229 + 343 = 572.
			int marginLeft = 0;
			
			for(int j = 0; j < b.size(); j++) {
				Object cellInRow = b.getString(j);
				Column col = columns.get(j);
				Label lbTmp = new Label(cellInRow.toString(), Assets.INSTANCE.skin, "roboto-font", Color.WHITE);
				lbTmp.setWidth(col.getWidth()*tableWidth/100);
				if (col.getAlign() == 0) {
					lbTmp.setAlignment(Align.center);
					lbTmp.setPosition(marginLeft, 10);
				}
				if (col.getAlign() == 1) {
					lbTmp.setAlignment(Align.left);
					lbTmp.setPosition(marginLeft + 10, 10);
				}
				if (col.getAlign() == 2) {
					lbTmp.setAlignment(Align.right);
					lbTmp.setPosition(marginLeft - 10, 10);
				}
				lbTmp.setWrap(true);

				marginLeft += col.getWidth()*tableWidth/100;

				addActor(lbTmp);

				// Divider bars go only between cells, so a row of n cells gets n-1 bars, each at
				// the right edge of its cell.
				if(j < b.size() - 1) {
					Image bar = new Image(Assets.INSTANCE.skin.getDrawable("db-tx-line-bar"));
					bar.setPosition(marginLeft, 0);
					addActor(bar);
				}

				Image lineH = new Image(Assets.getNinePatch("db-tx-line-ngang"));
				lineH.setWidth(tableWidth);
				lineH.setPosition(0, 0);
				addActor(lineH);
			}
			
		}
	}
}
