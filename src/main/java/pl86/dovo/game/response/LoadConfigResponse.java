/*
 * Builds a read-only settings snapshot from one server JSON reply, copying each optional short key
 * into a named field and turning the list under n9 into PaymentInfo entries. All parsing happens
 * in the constructor, which also writes the static GameState.eventSlot as a side effect, so each
 * new instance overwrites that global. After construction the object is only read through getters,
 * toString, and the value-based equals and hashCode pair.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.common.GameState;

public class LoadConfigResponse {
	
	private boolean showSuperJackpot;
	/**
	 * True only when i13 is exactly 1; any other number, such as 0 or 2, gives false.
	 */
	private boolean code;
	private String currency;
	private String realCurrency;
	private String helpContent;
	/**
	 * Stays null, not empty, when n9 is absent; an n9 array with no elements gives an empty Vector
	 * instead.
	 */
	private Vector<PaymentInfo> levelList;
	private int taxPlayGame;
	private String gameStatus;
	private int forceUpdateAndroid;

	private int forceUpdateIos;
	/**
	 * Read with getInt and widened, so a server value of 3 is stored as 3.0 and never holds a
	 * fraction.
	 */
	private double androidVersion;
	private double iosVersion;
	private String linkDownloadAndroid;
	private String linkDownloadIos;
	private String fbAppId;
	private String linkWvEv;
	private String linkWvThongbao;
	private int forceUpdate;
	private String downloadUrl;
	private String webDomain;
	/**
	 * Stays 0 when j3 is absent, even though the global slot is set to 1 in that case, so this
	 * field and GameState.eventSlot can differ.
	 */
	private int showLoadingGame;
	private String appOtpUrl;
	
	/**
	 * Each key is copied only if present, so a missing key leaves the Java default: false, 0, 0.0
	 * or null. No key is required, and an empty object yields an instance made entirely of
	 * defaults.
	 */
	public LoadConfigResponse(JsonObject json) {
		if(json.containsKey("k2")){
			this.showSuperJackpot = json.getBoolean("k2");
		}
		if(json.containsKey("i13")){
			this.code = json.getInt("i13") == 1;
		}
		if(json.containsKey("s11")){
			this.currency = json.getString("s11");
		}
		if(json.containsKey("s10")){
			this.realCurrency = json.getString("s10");
		}
		if(json.containsKey("s1")){
			this.helpContent = json.getString("s1");
		}

		if(json.containsKey("n9")){
			BinArray bin = json.getArray("n9");

			this.levelList = new Vector<PaymentInfo>();
			// Entries are added in array order, so levelList index i matches position i in the n9
			// array.
			for (int i = 0 ; i < bin.size(); i++){
				JsonObject obj = bin.getObject(i);

				this.levelList.add(new PaymentInfo(obj));
			}
		}

		if(json.containsKey("s0")){
			this.taxPlayGame = json.getInt("s0");
		}
		if(json.containsKey("r21")){
			this.gameStatus = json.getString("r21");
		}
		if(json.containsKey("r15")){
			this.forceUpdateAndroid = json.getInt("r15");
		}
		if(json.containsKey("r16")){
			this.forceUpdateIos = json.getInt("r16");
		}
		if(json.containsKey("r17")){
			// The int from getInt is widened to double by assignment, so version comparisons
			// elsewhere work on whole numbers.
			this.androidVersion = json.getInt("r17");
		}
		if(json.containsKey("r18")){
			this.iosVersion = json.getInt("r18");
		}

		if(json.containsKey("r19")){
			this.linkDownloadAndroid = json.getString("r19");
		}

		if(json.containsKey("k1")){
			this.fbAppId = json.getString("k1");
		}
		if(json.containsKey("x10")){
			this.linkWvEv = json.getString("x10");
		}
		if(json.containsKey("x11")){
			this.linkWvThongbao = json.getString("x11");
		}
		if(json.containsKey("a18")){
			this.forceUpdate = json.getInt("a18");
		}
		if(json.containsKey("a19")){
			this.downloadUrl = json.getString("a19");
		}
		if(json.containsKey("t3")){
			this.webDomain = json.getString("t3");
		}
		// The global value falls back to 1 when the server sends none
		if(json.containsKey("j3")){
			this.showLoadingGame = json.getInt("j3");
			// Every construction assigns the global, so the most recently parsed reply wins.
			GameState.eventSlot = this.showLoadingGame;
		} else {
			GameState.eventSlot = 1;
		}
		if (json.containsKey("k0")){
			this.appOtpUrl = json.getString("k0");
		}
		
	}

	@Override
	public String toString() {
		// Lists every field, including ones without a getter, with showSuperJackpot printed last.
		return "BINLoadConfigurationResponse [code=" + code + ", currency=" + currency + ", realCurrency="
				+ realCurrency + ", helpContent=" + helpContent + ", levelList=" + levelList + ", taxPlayGame="
				+ taxPlayGame + ", gameStatus=" + gameStatus + ", forceUpdateAndroid=" + forceUpdateAndroid
				+ ", forceUpdateIos=" + forceUpdateIos + ", androidVersion=" + androidVersion + ", iosVersion="
				+ iosVersion + ", linkDownloadAndroid=" + linkDownloadAndroid + ", linkDownloadIos=" + linkDownloadIos
				+ ", fbAppId=" + fbAppId + ", linkWvEv=" + linkWvEv + ", linkWvThongbao=" + linkWvThongbao
				+ ", forceUpdate=" + forceUpdate + ", downloadUrl=" + downloadUrl + ", web_domain=" + webDomain
				+ ", showLoadingGame=" + showLoadingGame + ", appOTPurl=" + appOtpUrl + ", isShowSuperJackpot="
				+ showSuperJackpot + "]";
	}

	public boolean isShowSuperJackpot() {
		return showSuperJackpot;
	}

	public boolean isCode() {
		return code;
	}

	public String getCurrency() {
		return currency;
	}

	public String getRealCurrency() {
		return realCurrency;
	}

	public String getHelpContent() {
		return helpContent;
	}

	/**
	 * Returns the stored Vector itself, so changes made by a caller show up in this object and in
	 * its equals and hashCode.
	 */
	public Vector<PaymentInfo> getLevelList() {
		return levelList;
	}

	public int getTaxPlayGame() {
		return taxPlayGame;
	}

	public String getGameStatus() {
		return gameStatus;
	}

	public String getFbAppId() {
		return fbAppId;
	}

	public String getLinkWvEv() {
		return linkWvEv;
	}

	public String getLinkWvThongbao() {
		return linkWvThongbao;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getWebDomain() {
		return webDomain;
	}

	public String getAppOtpUrl() {
		return appOtpUrl;
	}

	@Override
	public int hashCode() {
		// Fields are folded in one at a time as result = 31 * result + fieldHash. A null reference
		// adds 0, and a boolean adds 1231 for true or 1237 for false.
		final int prime = 31;
		int result = 1;
		long temp;
		// A double is hashed by folding its 64 bits into 32. For example, 2.0 has bits
		// 0x4000000000000000, and XOR of the high and low halves gives 0x40000000 (1073741824).
		// The first step then yields 31 * 1 + 1073741824 = 1073741855.
		temp = Double.doubleToLongBits(androidVersion);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((appOtpUrl == null) ? 0 : appOtpUrl.hashCode());
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + ((currency == null) ? 0 : currency.hashCode());
		result = prime * result + ((downloadUrl == null) ? 0 : downloadUrl.hashCode());
		result = prime * result + ((fbAppId == null) ? 0 : fbAppId.hashCode());
		result = prime * result + forceUpdate;
		result = prime * result + forceUpdateAndroid;
		result = prime * result + forceUpdateIos;
		result = prime * result + ((gameStatus == null) ? 0 : gameStatus.hashCode());
		result = prime * result + ((helpContent == null) ? 0 : helpContent.hashCode());
		temp = Double.doubleToLongBits(iosVersion);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// Uses Vector.hashCode, which depends on each element's hash and on their order.
		result = prime * result + ((levelList == null) ? 0 : levelList.hashCode());
		result = prime * result + ((linkDownloadAndroid == null) ? 0 : linkDownloadAndroid.hashCode());
		result = prime * result + ((linkDownloadIos == null) ? 0 : linkDownloadIos.hashCode());
		result = prime * result + ((linkWvEv == null) ? 0 : linkWvEv.hashCode());
		result = prime * result + ((linkWvThongbao == null) ? 0 : linkWvThongbao.hashCode());
		result = prime * result + ((realCurrency == null) ? 0 : realCurrency.hashCode());
		result = prime * result + showLoadingGame;
		result = prime * result + taxPlayGame;
		result = prime * result + ((webDomain == null) ? 0 : webDomain.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses an exact class match rather than instanceof, so an instance of a subclass is never
		// equal to a plain LoadConfigResponse.
		if (getClass() != obj.getClass())
			return false;
		LoadConfigResponse other = (LoadConfigResponse) obj;
		// Comparing bit patterns instead of using == makes NaN equal to NaN and makes 0.0 differ
		// from -0.0, which matches how hashCode treats these values.
		if (Double.doubleToLongBits(androidVersion) != Double.doubleToLongBits(other.androidVersion))
			return false;
		// Each nullable field follows the same pattern: two nulls match, a null and a non-null
		// differ, and otherwise String.equals decides.
		if (appOtpUrl == null) {
			if (other.appOtpUrl != null)
				return false;
		} else if (!appOtpUrl.equals(other.appOtpUrl))
			return false;
		if (code != other.code)
			return false;
		if (currency == null) {
			if (other.currency != null)
				return false;
		} else if (!currency.equals(other.currency))
			return false;
		if (downloadUrl == null) {
			if (other.downloadUrl != null)
				return false;
		} else if (!downloadUrl.equals(other.downloadUrl))
			return false;
		if (fbAppId == null) {
			if (other.fbAppId != null)
				return false;
		} else if (!fbAppId.equals(other.fbAppId))
			return false;
		if (forceUpdate != other.forceUpdate)
			return false;
		if (forceUpdateAndroid != other.forceUpdateAndroid)
			return false;
		if (forceUpdateIos != other.forceUpdateIos)
			return false;
		if (gameStatus == null) {
			if (other.gameStatus != null)
				return false;
		} else if (!gameStatus.equals(other.gameStatus))
			return false;
		if (helpContent == null) {
			if (other.helpContent != null)
				return false;
		} else if (!helpContent.equals(other.helpContent))
			return false;
		if (Double.doubleToLongBits(iosVersion) != Double.doubleToLongBits(other.iosVersion))
			return false;
		// Vector.equals matches element by element in order, so the same PaymentInfo entries in a
		// different order are not equal.
		if (levelList == null) {
			if (other.levelList != null)
				return false;
		} else if (!levelList.equals(other.levelList))
			return false;
		if (linkDownloadAndroid == null) {
			if (other.linkDownloadAndroid != null)
				return false;
		} else if (!linkDownloadAndroid.equals(other.linkDownloadAndroid))
			return false;
		if (linkDownloadIos == null) {
			if (other.linkDownloadIos != null)
				return false;
		} else if (!linkDownloadIos.equals(other.linkDownloadIos))
			return false;
		if (linkWvEv == null) {
			if (other.linkWvEv != null)
				return false;
		} else if (!linkWvEv.equals(other.linkWvEv))
			return false;
		if (linkWvThongbao == null) {
			if (other.linkWvThongbao != null)
				return false;
		} else if (!linkWvThongbao.equals(other.linkWvThongbao))
			return false;
		if (realCurrency == null) {
			if (other.realCurrency != null)
				return false;
		} else if (!realCurrency.equals(other.realCurrency))
			return false;
		// The primitive int fields are compared directly; values left at their default of 0 match
		// each other.
		if (showLoadingGame != other.showLoadingGame)
			return false;
		if (taxPlayGame != other.taxPlayGame)
			return false;
		if (webDomain == null) {
			if (other.webDomain != null)
				return false;
		} else if (!webDomain.equals(other.webDomain))
			return false;
		// Reached only when every compared field has matched.
		return true;
	}
}
