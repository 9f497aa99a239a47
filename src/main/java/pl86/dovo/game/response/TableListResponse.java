/*
 * Parses a reply holding a title and several tables, building one GameTable per element of the
 * "i14" array in order.
 */
package pl86.dovo.game.response;

import java.util.ArrayList;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class TableListResponse {
	private int code;
	private String message;
	private String title;

	/**
	 * Created up front, so getTables never returns null; the list is empty when "i14" is missing.
	 */
	private ArrayList<GameTable> tables = new ArrayList<GameTable>();

	
	public TableListResponse(JsonObject jsonObject) {
		if(jsonObject.has("i13")) {
			this.code = jsonObject.getInt("i13");
		}
		if(jsonObject.has("o3")) {
			// The message comes from "o3", the same key GameTable reads as its name.
			this.message = jsonObject.getString("o3");
		}
		if(jsonObject.has("c16")) {
			this.title = jsonObject.getString("c16");
		}
		
		if(jsonObject.has("i14")) {
			// Kiểu dữ liệu sau mỗi table là mảng phần tử.
			BinArray listTables = jsonObject.getArray("i14");
			for(int i = 0; i < listTables.size(); i++) {
				// json trong từng table.
				JsonObject tableV = listTables.getObject(i);
				tables.add(new GameTable(tableV));
			}
		}
	}
	
	
	public ArrayList<GameTable> getTables() {
		return tables;
	}
	
	public int getCode() {
		return code;
	}
	

}
