/*
 * Holds one player's account values read once from a JSON object by short keys: identity and
 * contact details, play count, balances, safe cash, level and VIP progress. Nothing writes the
 * fields after construction, and the getters return them unchanged.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/**
 * One player's account data: the whole user-info reply (1210), or one entry of the top list
 * (1207). Each key is optional; an absent key leaves 0 or null.
 */
public class UserInfo {
	// q21
	private long uid;
	// r1
	private String name;
	// h20
	private int avatar;
	// n5
	private int level;
	// i21
	private String email;
	// p6
	private String phone;
	// p9
	private int numPlays;
	// s10
	private long money;
	// i7
	private long realMoney;
	// d1
	private long updateLevelMoney;
	// d2
	private long currentVipRecharge;
	// d4
	private long nextVipRecharge;
	// n16
	private long safeCash;
	// i10
	private int vip;
	// d5
	private int expPercent;
	// d6
	private String securityRules;

	/**
	 * Every key is checked with has before its read; the uid and the money and recharge amounts
	 * are read as long, counts, levels and percent as int, and the text fields as String.
	 */
	public UserInfo(JsonObject obj) {
		if (obj.has("q21"))
			this.uid = obj.getLong("q21");
		if (obj.has("r1"))
			this.name = obj.getString("r1");
		if (obj.has("h20"))
			this.avatar = obj.getInt("h20");
		if (obj.has("n5"))
			this.level = obj.getInt("n5");
		if (obj.has("i21"))
			this.email = obj.getString("i21");
		if (obj.has("p6"))
			this.phone = obj.getString("p6");
		if (obj.has("p9"))
			this.numPlays = obj.getInt("p9");
		if (obj.has("s10"))
			this.money = obj.getLong("s10");
		if (obj.has("i7"))
			this.realMoney = obj.getLong("i7");
		if (obj.has("d1"))
			this.updateLevelMoney = obj.getLong("d1");
		if (obj.has("d2"))
			this.currentVipRecharge = obj.getLong("d2");
		if (obj.has("d4"))
			this.nextVipRecharge = obj.getLong("d4");
		if (obj.has("n16"))
			this.safeCash = obj.getLong("n16");
		if (obj.has("i10"))
			this.vip = obj.getInt("i10");
		if (obj.has("d5"))
			this.expPercent = obj.getInt("d5");
		if (obj.has("d6"))
			this.securityRules = obj.getString("d6");
	}

	/**
	 * The text covers identity, contact, play count, the three balances and VIP; level and
	 * recharge amounts, expPercent and securityRules are left out.
	 */
	@Override
	public String toString() {
		return "BINUserInfo [uid=" + uid + ", name=" + name + ", avatar=" + avatar + ", level=" + level
				+ ", email=" + email + ", phone=" + phone + ", numPlays=" + numPlays + ", money=" + money
				+ ", realMoney=" + realMoney + ", safeCash=" + safeCash + ", vip=" + vip + "]";
	}

	public long getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public int getAvatar() {
		return avatar;
	}

	public int getLevel() {
		return level;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public int getNumPlays() {
		return numPlays;
	}

	public long getMoney() {
		return money;
	}

	/**
	 * realMoney comes from key i7, the same key TransferCashResponse reads as the sender's cash
	 * after a transfer.
	 */
	public long getRealMoney() {
		return realMoney;
	}

	public long getUpdateLevelMoney() {
		return updateLevelMoney;
	}

	public long getCurrentVipRecharge() {
		return currentVipRecharge;
	}

	public long getNextVipRecharge() {
		return nextVipRecharge;
	}

	public long getSafeCash() {
		return safeCash;
	}

	public int getVip() {
		return vip;
	}

	/**
	 * The value is stored as read, with no check that it lies between 0 and 100.
	 */
	public int getExpPercent() {
		return expPercent;
	}

	public String getSecurityRules() {
		return securityRules;
	}
}
