/*
 * Holds agent contact details read from a JsonObject: the constructor copies up to five string
 * values, each only when its key is present, and the getters hand them back. There are no setters,
 * so an instance keeps what the constructor saw. equals and hashCode compare the same five fields
 * and treat null as a value, so equal instances always hash equally.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinAgent
{
	private String displayName;
	private String username;
	private String phone;
	private String facebook;
	private String address;

	/**
	 * Each key is checked on its own, so a partial object still builds. A missing key leaves its
	 * field null, and any getter may then return null.
	 */
	public BinAgent(JsonObject obj)
	{
		if (obj.has("s15"))
			this.displayName = obj.getString("s15");

		if (obj.has("r1"))
			this.username = obj.getString("r1");

		if (obj.has("p6"))
			this.phone = obj.getString("p6");

		if (obj.has("s16"))
			this.facebook = obj.getString("s16");

		if (obj.has("s17"))
			this.address = obj.getString("s17");
	}

	public String toString()
	{
		return "BINAgent [displayName=" + this.displayName + ", username=" + this.username + ", phone=" + this.phone + ", facebook=" + this.facebook + ", address=" + this.address + "]";
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public String getUsername()
	{
		return this.username;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getFacebook() {
		return this.facebook;
	}

	public String getAddress() {
		return this.address;
	}

	/**
	 * Folds the fields in the fixed order address, displayName, facebook, phone, username,
	 * multiplying by 31 at each step and adding 0 for null. With all five null the result is 31^5
	 * = 28629151.
	 */
	public int hashCode() {
		int result = 1;
		result = 31 * result + (this.address == null ? 0 : this.address.hashCode());

		result = 31 * result + (this.displayName == null ? 0 : this.displayName.hashCode());

		result = 31 * result + (this.facebook == null ? 0 : this.facebook.hashCode());

		result = 31 * result + (this.phone == null ? 0 : this.phone.hashCode());

		return 31 * result + (this.username == null ? 0 : this.username.hashCode());
	}

	/**
	 * The getClass() check, rather than instanceof, means an instance of a subclass never equals a
	 * BinAgent.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BinAgent other = (BinAgent)obj;
		if (this.address == null) {
			if (other.address != null) {
				return false;
			}
		} else if (!this.address.equals(other.address)) {
			return false;
		}
		if (this.displayName == null) {
			if (other.displayName != null) {
				return false;
			}
		} else if (!this.displayName.equals(other.displayName)) {
			return false;
		}
		if (this.facebook == null) {
			if (other.facebook != null) {
				return false;
			}
		} else if (!this.facebook.equals(other.facebook)) {
			return false;
		}
		if (this.phone == null) {
			if (other.phone != null) {
				return false;
			}
		} else if (!this.phone.equals(other.phone)) {
			return false;
		}
		if (this.username == null) {
			if (other.username != null) {
				return false;
			}
		} else if (!this.username.equals(other.username)) {
			return false;
		}
		return true;
	}
}
