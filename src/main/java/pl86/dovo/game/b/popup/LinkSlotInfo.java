/*
 * Server reply for a winners page: a result code, a total page count and the list of entries. Each
 * element of the m14 array becomes a LinkSlotHistory. getTotalPages and getHistories are the
 * values MiniPokerPopup.showHistory takes.
 */
package pl86.dovo.game.b.popup;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class LinkSlotInfo {

	private int code;
	private int totalPages;
	private Vector<LinkSlotHistory> histories;

	public LinkSlotInfo(JsonObject jsonObject) {
		if (jsonObject.has("i13")) {
			code = jsonObject.getInt("i13");
		}
		if (jsonObject.has("m10")) {
			totalPages = jsonObject.getInt("m10");
		}
		// Without m14 the list stays null, not empty, so callers must check before iterating.
		if (jsonObject.has("m14")) {
			// If the cast or an element fails, the stack trace is printed and the entries parsed
			// so far are kept.
			try {
				histories = new Vector<LinkSlotHistory>();
				BinArray array = (BinArray) jsonObject.get("m14");
				for (int i = 0; i < array.size(); i++) {
					JsonObject object = array.getObject(i);
					LinkSlotHistory historyPage = new LinkSlotHistory(object);
					histories.add(historyPage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String toString() {
		return "BINLinkSlot [code=" + code + ", totalPages=" + totalPages
				+ ", histories=" + histories + "]";
	}

	public int getTotalPages() {
		return totalPages;
	}
	
	public Vector<LinkSlotHistory> getHistories() {
		return histories;
	}

}
