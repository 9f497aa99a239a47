/*
 * Holds an item read from a JsonObject with an int id and five strings: title, descriptions,
 * createdAt, image and content. Each key is optional, leaving 0 or null when absent. Getters cover
 * only title, createdAt, image and content, while equals and hashCode take in all six fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinThongbao
{
	private int id;
	private String title;
	private String descriptions;
	/**
	 * Kept as the raw string from c17; no date parsing happens here.
	 */
	private String createdAt;
	private String image;
	private String content;

	public BinThongbao(JsonObject obj)
	{
		// id is read from y6, not from q1 as in BinRoom and BinTable.
		if (obj.has("y6"))
			this.id = obj.getInt("y6");

		if (obj.has("c16"))
			this.title = obj.getString("c16");

		if (obj.has("i18"))
			this.descriptions = obj.getString("i18");

		if (obj.has("c17"))
			this.createdAt = obj.getString("c17");

		if (obj.has("s20"))
			this.image = obj.getString("s20");

		if (obj.has("i14"))
			this.content = obj.getString("i14");
	}

	public String toString()
	{
		return "BINThongbao [id=" + this.id + ", title=" + this.title + ", descriptions=" + this.descriptions + ", created_at=" + this.createdAt + ", image=" + this.image + ", content=" + this.content + "]";
	}

	public String getTitle()
	{
		return this.title;
	}
	public String getCreatedAt() {
		return this.createdAt;
	}

	public String getImage() {
		return this.image;
	}

	public String getContent() { return this.content; }

	/**
	 * Combines content, createdAt, descriptions, id, image and title in that order, with id adding
	 * its int value directly. With every string null and id 3, the hash is 31^6 + 3 * 31^2 =
	 * 887503681 + 2883 = 887506564.
	 */
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + (this.content == null ? 0 : this.content.hashCode());

		result = 31 * result + (this.createdAt == null ? 0 : this.createdAt.hashCode());

		result = 31 * result + (this.descriptions == null ? 0 : this.descriptions.hashCode());

		result = 31 * result + this.id;
		result = 31 * result + (this.image == null ? 0 : this.image.hashCode());

		return 31 * result + (this.title == null ? 0 : this.title.hashCode());
	}

	/**
	 * Strings are compared so that two nulls match and a null never matches a non-null. The id is
	 * compared with !=.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BinThongbao other = (BinThongbao) obj;
		if (this.content == null) {
			if (other.content != null) {
				return false;
			}
		} else if (!this.content.equals(other.content)) {
			return false;
		}
		if (this.createdAt == null) {
			if (other.createdAt != null) {
				return false;
			}
		} else if (!this.createdAt.equals(other.createdAt)) {
			return false;
		}
		if (this.descriptions == null) {
			if (other.descriptions != null) {
				return false;
			}
		} else if (!this.descriptions.equals(other.descriptions)) {
			return false;
		}
		if (this.id != other.id) {
			return false;
		}
		if (this.image == null) {
			if (other.image != null) {
				return false;
			}
		} else if (!this.image.equals(other.image)) {
			return false;
		}
		if (this.title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!this.title.equals(other.title)) {
			return false;
		}
		return true;
	}
}
