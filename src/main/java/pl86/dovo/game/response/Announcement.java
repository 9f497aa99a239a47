/*
 * Holds one inbox letter read once from a JSON object by short keys; nothing writes the fields
 * after construction, and the getters return them unchanged.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/**
 * One inbox letter of the inbox reply (2002). The date is "yyyy-MM-dd hh:mm:ss" text.
 */
public class Announcement {
	// y6
	private int id;
	// c16
	private String subject;
	// i14
	private String content;
	// c17
	private String date;
	// r1
	private String fromUserName;
	// y2
	private boolean read;

	/**
	 * Each key is tested with has before it is read, so an absent key leaves its field at the Java
	 * default: 0, null or false.
	 */
	public Announcement(JsonObject obj) {
		if (obj.has("y6"))
			this.id = obj.getInt("y6");
		if (obj.has("c16"))
			this.subject = obj.getString("c16");
		if (obj.has("i14"))
			this.content = obj.getString("i14");
		if (obj.has("c17"))
			this.date = obj.getString("c17");
		if (obj.has("r1"))
			this.fromUserName = obj.getString("r1");
		if (obj.has("y2"))
			this.read = obj.getBoolean("y2");
	}

	@Override
	public String toString() {
		// The text shows the id, subject, date, sender and read flag but leaves out the letter
		// body.
		return "BINAnnouncement [id=" + id + ", subject=" + subject + ", date=" + date + ", from=" + fromUserName
				+ ", read=" + read + "]";
	}

	public int getId() {
		return id;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public boolean getRead() {
		return read;
	}
}
