/*
 * Parses a chat history reply into a return code, a game id and a Vector of ChatData built from
 * the "n17" array in order. Missing keys leave 0 or null, and equals and hashCode cover all three
 * fields.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetHistoryChatResponse {
	private int code;
	private int gameId;
	private Vector<ChatData> data;

	public GetHistoryChatResponse(JsonObject v) {
		
		// Lấy mã trả về.
		if(v.has("i13")) {
			this.code = v.getInt("i13");
		}
		if(v.has("w21")) {
			this.gameId = v.getInt("w21");
		}
		if(v.has("n17")) {
			BinArray list = v.getArray("n17"); 
			// Khởi tạo lần đầu.
			data = new Vector<ChatData>();
			for(int i = 0; i < list.size(); i++) {
				data.add(new ChatData(list.getObject(i)));
			}
		}

	}

	@Override
	public String toString() {
		return "BINGetHistoryChat [code=" + code + ", gameId=" + gameId + ", data=" + data + "]";
	}

	public int getGameId() {
		return gameId;
	}
	
	/**
	 * Returns null when "n17" was absent, so callers must check before iterating. Otherwise it
	 * returns the live Vector.
	 */
	public Vector<ChatData> getData() {
		return data;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + gameId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetHistoryChatResponse other = (GetHistoryChatResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (gameId != other.gameId)
			return false;
		return true;
	}
	
	
}
