package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

/**
 * Câu trúc gói tin trả về vào zone.
 */
public class EnterZoneResponse {
	private boolean code;
	private String message;
	private Vector<BinRoom> channelList;


	public EnterZoneResponse(JsonObject v) {
		// Lấy mã trả về.
		if(v.has("i13")) {
			// True only when i13 is exactly 1. Any other value, or a missing key, gives false.
			this.code = (v.getInt("i13") == 1);
		}
		if(v.has("n14")) {
			this.message = v.getString("n14");
		}
		// kênh chơi. Các tag lặp lại.
		if(v.has("p15")) {
			BinArray channelListArr = v.getArray("p15"); 
			// Khởi tạo lần đầu.
			channelList = new Vector<BinRoom>();
			for(int i = 0; i < channelListArr.size(); i++) {
				channelList.add(new BinRoom(channelListArr.getObject(i)));
			}
		}
	}
	
	public Vector<BinRoom> getChannelList() {
		return channelList;
	}

	@Override
	public String toString() {
		return "BINEnterZoneResponse = {\"code\":\"" + code
				+ "\", message\":\"" + message + "\", channelList\":\"" + channelList + "}";
	}
}
