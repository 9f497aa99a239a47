/*
 * Turns one login reply, given as a JsonObject, into a value object whose fields are written only
 * in the constructor and then only read. The constructor first takes the result code from "i13".
 * If that code equals ResultCode.SUCCESS.code it copies the account, balance, counter and setting
 * keys; for any other code it copies only the message. A key missing from the reply leaves its
 * field at the Java default. The getters, toString, hashCode and equals only read these fields, so
 * an instance's state is fixed once built and can be compared or used as a hash key by content.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.net.ResultCode;
import pl86.dovo.game.json.JsonObject;

/**
 * There are no setters and no field is written outside the constructor. Two instances built from
 * replies with the same code and the same values for the keys read on that path are therefore
 * equal and hash alike.
 */
public class BinLoginResponse {
	/**
	 * Stays 0 when the reply has no "i13" key, and that 0 is then what the success test compares
	 * with ResultCode.SUCCESS.code.
	 */
	private int code;
	/**
	 * Read from "n14" in both branches of the constructor, so this is the one text field that a
	 * failed login can fill. It stays null when the key is absent.
	 */
	private String message;
	/**
	 * Read with getInt. A value of 0 can mean a failed login, a success reply without "q21", or a
	 * real 0, and nothing here tells these apart. The same holds for every int field below.
	 */
	private int uid;
	private String username;
	private String fullname;
	/**
	 * cash, money and ltfbMoney are the three fields read with getLong and held as long, so
	 * amounts beyond the int range fit. hashCode folds each of them to an int.
	 */
	private long cash;
	private long money;
	private int avatar;
	private int level;
	private String sessionId;
	private String openId;
	private int phoneConfirm;
	private int otpStatus;
	private int otpLoginStatus;
	private int userVip;
	private String noticeText;
	private String noticeBoard;
	/**
	 * This and the other String allow and show settings keep the reply's text as it is. Nothing
	 * here turns them into booleans, so callers compare the strings themselves. They are null
	 * after a failed login or when their key is missing.
	 */
	private String allowCardCharge;
	private String allowSmsCharge;
	private String allowIAPCharge;
	private String allowGiftcode;
	private String allowAgent;
	private String allowSecure;
	private String allowOtp;
	private int otpPrice;
	private int allowOpenIdChangePass;
	/**
	 * The four total counters come from "h15" to "h18" through getInt, and a missing key reads as
	 * 0, the same as a real zero count.
	 */
	private int totalInbox;
	private int totalEvent;
	private int totalNotify;
	private int totalMission;
	private int passwordChanged;
	private String activeSyntaxSms;
	private String sendOtpSyntaxSms;
	private String otpPhoneSyntax;
	private String showActivePopup;
	/**
	 * An int, unlike the String show settings around it, because "c0" is read with getInt.
	 */
	private int showMuster;
	private String showRanking;
	private String activeAccountMessage;
	private String activePhoneNumber;
	private String sendOtpPhoneNumber;
	private String showMoneyHistory;
	private String allowCashTransfer;
	private String allowAward;
	private String allowAdvanceCash;
	private String allowRecharge;
	private String allowNotification;
	private String allowEvent;
	private String allowMission;
	private String allowChat;
	private String allowTableMoney;
	private String allowConvertActionPoint;
	private int displayTableMod;
	private String allowVipPolicy;
	private String allowInboxBtn;
	/**
	 * This field lets callers tell two cases apart: "" means a success reply that lacked "t4",
	 * while null means the login failed.
	 */
	private String fbFanpage;
	private String telegramSupport;
	private long ltfbMoney;
	/**
	 * The four show flags from here on are real booleans read with getBoolean. They default to
	 * false, unlike the String settings above.
	 */
	private boolean showTxmn;
	private boolean showDragon;
	private boolean showMnpk;
	private boolean showNat;
	/**
	 * Set only on success from "j21". toString prints it under the label appOTPstatus.
	 */
	private int appOtpStatus;
	
	/**
	 * Reads "i13" first because its value decides which other keys are read at all. Each later key
	 * is tested with has before its getter, so a missing key keeps the field's default instead of
	 * overwriting it. A null obj throws NullPointerException at the first has call.
	 */
	public BinLoginResponse(JsonObject obj) {
		if(obj.has("i13")) {
			code = obj.getInt("i13");
		}
		// Only a successful code fills the account and setting fields. Any other code leaves all
		// of them at their defaults. A missing "i13" takes this branch only if
		// ResultCode.SUCCESS.code is 0.
		if(code == ResultCode.SUCCESS.code) {
			// The message is read here as well as in the failure branch, so a success reply can
			// also carry text in "n14".
			if(obj.has("n14")) {
				message = obj.getString("n14");
			}
			if(obj.has("q21")) {
				uid = obj.getInt("q21");
			}
			if(obj.has("r1")) {
				username = obj.getString("r1");
			}
			if(obj.has("x16")) {
				fullname = obj.getString("x16");
			}
			// cash comes from "i7" and money from "s10", both through getLong into long fields, so
			// they are not cut down to int on the way in.
			if(obj.has("i7")) {
				cash = obj.getLong("i7");
			}
			if(obj.has("s10")) {
				money = obj.getLong("s10");
			}
			if(obj.has("h20")) {
				avatar = obj.getInt("h20");
			}
			if(obj.has("n5")) {
				level = obj.getInt("n5");
			}
			if(obj.has("n6")) {
				sessionId = obj.getString("n6");
			}
			if(obj.has("w6")) {
				openId = obj.getString("w6");
			}
			if(obj.has("n7")) {
				phoneConfirm = obj.getInt("n7");
			}
			if(obj.has("n8")) {
				otpStatus = obj.getInt("n8");
			}
			if(obj.has("j8")) {
				otpLoginStatus = obj.getInt("j8");
			}
			// userVip is an int level taken from "i10". It is kept apart from allowVipPolicy,
			// which comes later as a String from "c12".
			if(obj.has("i10")) {
				userVip = obj.getInt("i10");
			}
			if(obj.has("o12")) {
				noticeText = obj.getString("o12");
			}
			if(obj.has("o13")) {
				noticeBoard = obj.getString("o13");
			}
			if(obj.has("h1")) {
				allowCardCharge = obj.getString("h1");
			}
			if(obj.has("h2")) {
				allowSmsCharge = obj.getString("h2");
			}
			if(obj.has("a20")) {
				allowIAPCharge = obj.getString("a20");
			}
			if(obj.has("a21")) {
				allowGiftcode = obj.getString("a21");
			}
			// allowCashTransfer, allowAward and allowAdvanceCash are declared further down but
			// read here. Their position has no effect, because each key writes its own field and
			// no read depends on another.
			if(obj.has("h3")) {
				allowCashTransfer = obj.getString("h3");
			}
			
			if(obj.has("h4")) {
				allowAward = obj.getString("h4");
			}
			
			if(obj.has("h5")) {
				allowAgent = obj.getString("h5");
			}
			
			if(obj.has("h6")) {
				allowSecure = obj.getString("h6");
			}

			if(obj.has("h7")) {
				allowOtp = obj.getString("h7");
			}
			// otpPrice is read as an int from "h14", while allowOtp just above stays a String. A
			// caller needs both getters to use the price together with its setting.
			if(obj.has("h14")) {
				otpPrice = obj.getInt("h14");
			}
			if(obj.has("h9")) {
				allowOpenIdChangePass = obj.getInt("h9");
			}
			if(obj.has("h15")) {
				totalInbox = obj.getInt("h15");
			}
			if(obj.has("h16")) {
				totalEvent = obj.getInt("h16");
			}
			if(obj.has("h17")) {
				totalNotify = obj.getInt("h17");
			}
			if(obj.has("h18")) {
				totalMission = obj.getInt("h18");
			}
			// passwordChanged is an int from "a9" and defaults to 0 when the key is absent.
			if(obj.has("a9")) {
				passwordChanged = obj.getInt("a9");
			}
			if(obj.has("c6")) {
         		activeSyntaxSms = obj.getString("c6");
			}
			if(obj.has("c5")) {
         		sendOtpSyntaxSms = obj.getString("c5");
			}
			if(obj.has("t2")) {
         		otpPhoneSyntax = obj.getString("t2");
			}
			if(obj.has("c4")) {
         		showActivePopup = obj.getString("c4");
			}
			if(obj.has("c0")) {
				showMuster = obj.getInt("c0");
			}
			if(obj.has("c21")) {
         		showRanking = obj.getString("c21");
			}
			if(obj.has("t14")) {
         		activeAccountMessage = obj.getString("t14");
			}
			if(obj.has("c9")) {
         		activePhoneNumber = obj.getString("c9");
			}
			if(obj.has("c10")) {
         		sendOtpPhoneNumber = obj.getString("c10");
			}
			if(obj.has("c11")) {
				allowAdvanceCash = obj.getString("c11");
			}
			if(obj.has("u15")) {
				allowRecharge = obj.getString("u15");
			}
			if(obj.has("c14")) {
         		allowNotification = obj.getString("c14");
			}
			if(obj.has("c15")) {
				allowEvent = obj.getString("c15");
			}
			if(obj.has("c12")) {
				allowVipPolicy = obj.getString("c12");
			}
			if(obj.has("c13")) {
         		allowInboxBtn = obj.getString("c13");
			}
			// The else branch is what makes fbFanpage non-null after a success. Without it, a
			// reply lacking "t4" would leave null here, just as after a failure.
			if(obj.has("t4")) {
         		fbFanpage = obj.getString("t4");
			}
			else {
				fbFanpage = "";
			}
			// Same fallback to "" for "k4", so telegramSupport is also non-null whenever the code
			// was a success.
			if(obj.has("k4")) {
         		telegramSupport = obj.getString("k4");
			}
			else {
				telegramSupport = "";
			}
			// ltfbMoney is the third long amount, read from "u4". It has no fallback, so it stays
			// 0 when the key is missing.
			if(obj.has("u4")) {
         		ltfbMoney = obj.getLong("u4");
			}
			if(obj.has("t6")) {
         		allowChat = obj.getString("t6");
			}
			if(obj.has("t7")) {
         		allowMission = obj.getString("t7");
			}
			if(obj.has("t9")) {
         		allowTableMoney = obj.getString("t9");
			}
			if(obj.has("t8")) {
         		allowConvertActionPoint = obj.getString("t8");
			}
			if(obj.has("u7")) {
         		displayTableMod = obj.getInt("u7");
			}
			if(obj.has("u1")) {
         		showTxmn = obj.getBoolean("u1");
			}
			if(obj.has("j9")) {
         		showDragon = obj.getBoolean("j9");
			}
			if(obj.has("j10")) {
         		showMnpk = obj.getBoolean("j10");
			}
			if(obj.has("j17")) {
         		showNat = obj.getBoolean("j17");
			}
			// appOtpStatus is read only on this path. After a failure it keeps 0, like the other
			// int fields.
			if(obj.has("j21")) {
         		appOtpStatus = obj.getInt("j21");
			}
			if(obj.has("k3")) {
         		showMoneyHistory = obj.getString("k3");
			}
		} else {
			if(obj.has("n14")) {
				message = obj.getString("n14");
			}
		}
	}

	/**
	 * Returns the raw "i13" value. Compare it with ResultCode.SUCCESS.code, as the constructor
	 * does, before trusting any other getter's value.
	 */
	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Returns 0 after a failed login, so check getCode before treating this as a real user id.
	 */
	public int getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getFullname() {
		return fullname;
	}

	/**
	 * Returns the full long amount. Narrowing it to int in a caller would cut off values above the
	 * int range.
	 */
	public long getCash() {
		return cash;
	}

	public long getMoney() {
		return money;
	}

	public int getAvatar() {
		return avatar;
	}

	public int getLevel() {
		return level;
	}

	public int getPhoneConfirm() {
		return phoneConfirm;
	}

	public int getOtpStatus() {
		return otpStatus;
	}

	public int getOtpLoginStatus() {
		return otpLoginStatus;
	}

	public int getUserVip() {
		return userVip;
	}

	public String getNoticeText() {
		return noticeText;
	}

	public String getNoticeBoard() {
		return noticeBoard;
	}

	public String getAllowCardCharge() {
		return allowCardCharge;
	}

	public String getAllowSmsCharge() {
		return allowSmsCharge;
	}

	public String getAllowIAPCharge() {
		return allowIAPCharge;
	}

	public String getAllowGiftcode() {
		return allowGiftcode;
	}

	public String getAllowAgent() {
		return allowAgent;
	}

	public String getAllowSecure() {
		return allowSecure;
	}

	public String getAllowOtp() {
		return allowOtp;
	}

	public int getOtpPrice() {
		return otpPrice;
	}

	public int getAllowOpenIdChangePass() {
		return allowOpenIdChangePass;
	}

	public int getTotalInbox() {
		return totalInbox;
	}

	public int getTotalEvent() {
		return totalEvent;
	}

	public int getTotalNotify() {
		return totalNotify;
	}

	public int getTotalMission() {
		return totalMission;
	}

	public int getPasswordChanged() {
		return passwordChanged;
	}
	
	public String getActiveSyntaxSms() {
		return activeSyntaxSms;
	}
	
	public String getSendOtpSyntaxSms() {
		return sendOtpSyntaxSms;
	}
	
	public String getOtpPhoneSyntax() {
		return otpPhoneSyntax;
	}
	
	public String getShowActivePopup() {
		return showActivePopup;
	}
	
	/**
	 * Returns an int, unlike the neighbouring show getters, which return String or boolean.
	 */
	public int getShowMuster() {
		return showMuster;
	}
	public String getShowRanking() {
		return showRanking;
	}
	
	public String getActiveAccountMessage() {
		return activeAccountMessage;
	}
	
	public String getActivePhoneNumber() {
		return activePhoneNumber;
	}
	
	public String getSendOtpPhoneNumber() {
		return sendOtpPhoneNumber;
	}
	
	public String getShowMoneyHistory() {
		return showMoneyHistory;
	}
	
	public String getAllowCashTransfer() {
		return allowCashTransfer;
	}
	
	public String getAllowAward() {
		return allowAward;
	}
	
	public String getAllowAdvanceCash() {
		return allowAdvanceCash;
	}
	public String getAllowRecharge() {
		return allowRecharge;
	}
	
	public String getAllowNotification() {
		return allowNotification;
	}
	
	public String getAllowEvent() {
		return allowEvent;
	}
	
	public String getAllowMission() {
		return allowMission;
	}
	
	public String getAllowChat() {
		return allowChat;
	}
	public String getAllowTableMoney() {
		return allowTableMoney;
	}
	
	public String getAllowConvertActionPoint() {
		return allowConvertActionPoint;
	}
	public int getDisplayTableMod() {
		return displayTableMod;
	}
	
	public String getAllowVipPolicy() {
		return allowVipPolicy;
	}
	public String getAllowInboxBtn() {
		return allowInboxBtn;
	}
	/**
	 * Returns "" or a value after a success, and null after a failure.
	 */
	public String getFbFanpage() {
		return fbFanpage;
	}
	
	public long getLtfbMoney() {
		return ltfbMoney;
	}
	
	/**
	 * Returns false both when "u1" was false and when it was missing or the login failed.
	 */
	public boolean getShowTxmn() {
		return showTxmn;
	}
	
	public boolean getShowDragon() {
		return showDragon;
	}
	
	public boolean getShowMnpk() {
		return showMnpk;
	}
	
	public boolean getShowNat() {
		return showNat;
	}
	
	/**
	 * Follows the same rule as getFbFanpage: "" for a success without "k4", null after a failure.
	 */
	public String getTelegramSupport() {
		return telegramSupport;
	}

	/**
	 * Builds one line that lists the fields in a fixed order. Many labels are snake_case while the
	 * fields are camelCase; for example, otpPhoneSyntax prints as get_otp_phone_syntax. Anything
	 * that searches log output must use these labels, not the field names. Null Strings print as
	 * the word null.
	 */
	@Override
	public String toString() {
		// The prefix is spelled BINLoginResponse, which differs in case from the class name, so a
		// text search for the class name will not match it.
		return "BINLoginResponse [code=" + code + ", message=" + message + ", uid=" + uid + ", username=" + username
				+ ", fullname=" + fullname + ", cash=" + cash + ", money=" + money + ", avatar=" + avatar + ", level="
				+ level + ", sessionId=" + sessionId + ", openId=" + openId + ", phoneConfirm=" + phoneConfirm
				+ ", otpStatus=" + otpStatus + ", otpLoginStatus=" + otpLoginStatus + ", userVip=" + userVip
				+ ", noticeText=" + noticeText + ", noticeBoard=" + noticeBoard + ", allowCardCharge=" + allowCardCharge
				+ ", allowSmsCharge=" + allowSmsCharge + ", allowIAPCharge=" + allowIAPCharge + ", allowGiftcode="
				+ allowGiftcode + ", allowAgent=" + allowAgent + ", allowSecure=" + allowSecure + ", allowOtp="
				+ allowOtp + ", otpPrice=" + otpPrice + ", allowOpenIdChangePass=" + allowOpenIdChangePass
				+ ", totalInbox=" + totalInbox + ", totalEvent=" + totalEvent + ", totalNotify=" + totalNotify
				+ ", totalMission=" + totalMission + ", passwordChanged=" + passwordChanged + ", active_syntax_sms="
				+ activeSyntaxSms + ", send_otp_syntax_sms=" + sendOtpSyntaxSms + ", get_otp_phone_syntax="
				+ otpPhoneSyntax + ", show_active_popup=" + showActivePopup + ", show_muster=" + showMuster
				+ ", show_ranking=" + showRanking + ", active_account_message=" + activeAccountMessage
				+ ", active_phone_number=" + activePhoneNumber + ", send_otp_phone_number=" + sendOtpPhoneNumber
				+ ", showMoneyHistory=" + showMoneyHistory 
				+ ", allowCashTransfer=" + allowCashTransfer + ", allowAward=" + allowAward + ", allowAdvanceCash="
				+ allowAdvanceCash + ", allow_recharge=" + allowRecharge + ", allow_notification=" + allowNotification + ", allow_event="
				+ allowEvent + ", allow_mission=" + allowMission + ", allow_chat="
				+ allowChat + ", allow_table_money=" + allowTableMoney + ", allow_convert_action_point="
				+ allowConvertActionPoint + ", display_table_mod=" + displayTableMod
				+ ", allow_vip_policy=" + allowVipPolicy + ", allow_inbox_btn=" + allowInboxBtn
				+ ", fb_fanpage=" + fbFanpage + ", ltfb_money=" + ltfbMoney + ", showTxmn=" + showTxmn
				+ ", showDragon=" + showDragon + ", showMnpk=" + showMnpk + ", showNat=" + showNat
				+ ", appOTPstatus=" + appOtpStatus
				+ ", telegramSupport=" + telegramSupport
				+ "]";
	}

	/**
	 * Uses the 31-multiplier fold over the same fields that equals compares, so equal instances
	 * give the same hash. Null Strings add 0, each long is folded to an int, and each boolean adds
	 * 1231 or 1237.
	 */
	@Override
	public int hashCode() {
		// The products overflow and wrap silently in int arithmetic. That is normal for a hash and
		// cannot throw.
		final int prime = 31;
		// Starting at 1 rather than 0 keeps leading zero terms from collapsing the hash to 0. With
		// activeAccountMessage null, the first step gives 31 * 1 + 0 = 31.
		int result = 1;
		result = prime * result + ((activeAccountMessage == null) ? 0 : activeAccountMessage.hashCode());
		result = prime * result + ((activePhoneNumber == null) ? 0 : activePhoneNumber.hashCode());
		result = prime * result + ((activeSyntaxSms == null) ? 0 : activeSyntaxSms.hashCode());
		result = prime * result + ((allowAdvanceCash == null) ? 0 : allowAdvanceCash.hashCode());
		result = prime * result + ((allowAgent == null) ? 0 : allowAgent.hashCode());
		result = prime * result + ((allowAward == null) ? 0 : allowAward.hashCode());
		result = prime * result + ((allowCardCharge == null) ? 0 : allowCardCharge.hashCode());
		result = prime * result + ((allowCashTransfer == null) ? 0 : allowCashTransfer.hashCode());
		result = prime * result + ((allowGiftcode == null) ? 0 : allowGiftcode.hashCode());
		result = prime * result + ((allowIAPCharge == null) ? 0 : allowIAPCharge.hashCode());
		result = prime * result + allowOpenIdChangePass;
		result = prime * result + ((allowOtp == null) ? 0 : allowOtp.hashCode());
		result = prime * result + ((allowSecure == null) ? 0 : allowSecure.hashCode());
		result = prime * result + ((allowSmsCharge == null) ? 0 : allowSmsCharge.hashCode());
		result = prime * result + ((allowChat == null) ? 0 : allowChat.hashCode());
		result = prime * result + ((allowConvertActionPoint == null) ? 0 : allowConvertActionPoint.hashCode());
		result = prime * result + ((allowEvent == null) ? 0 : allowEvent.hashCode());
		result = prime * result + ((allowInboxBtn == null) ? 0 : allowInboxBtn.hashCode());
		result = prime * result + ((allowMission == null) ? 0 : allowMission.hashCode());
		result = prime * result + ((allowNotification == null) ? 0 : allowNotification.hashCode());
		result = prime * result + ((allowRecharge == null) ? 0 : allowRecharge.hashCode());
		result = prime * result + ((allowTableMoney == null) ? 0 : allowTableMoney.hashCode());
		result = prime * result + ((allowVipPolicy == null) ? 0 : allowVipPolicy.hashCode());
		result = prime * result + appOtpStatus;
		result = prime * result + avatar;
		// The XOR of the high and low 32 bits before the cast keeps the high half in play. For
		// cash = 4294967301 (2^32 + 5), cash >>> 32 is 1, the XOR gives 4294967300, and the cast
		// leaves 4. A plain cast would give 5, the same as for cash = 5.
		result = prime * result + (int) (cash ^ (cash >>> 32));
		result = prime * result + code;
		result = prime * result + displayTableMod;
		result = prime * result + ((fbFanpage == null) ? 0 : fbFanpage.hashCode());
		result = prime * result + ((fullname == null) ? 0 : fullname.hashCode());
		result = prime * result + ((otpPhoneSyntax == null) ? 0 : otpPhoneSyntax.hashCode());
		result = prime * result + level;
		result = prime * result + (int) (ltfbMoney ^ (ltfbMoney >>> 32));
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + (int) (money ^ (money >>> 32));
		result = prime * result + ((noticeBoard == null) ? 0 : noticeBoard.hashCode());
		result = prime * result + ((noticeText == null) ? 0 : noticeText.hashCode());
		result = prime * result + ((openId == null) ? 0 : openId.hashCode());
		result = prime * result + otpLoginStatus;
		result = prime * result + otpPrice;
		result = prime * result + otpStatus;
		result = prime * result + passwordChanged;
		result = prime * result + phoneConfirm;
		result = prime * result + ((sendOtpPhoneNumber == null) ? 0 : sendOtpPhoneNumber.hashCode());
		result = prime * result + ((sendOtpSyntaxSms == null) ? 0 : sendOtpSyntaxSms.hashCode());
		result = prime * result + ((sessionId == null) ? 0 : sessionId.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
		// changes the hash even though false is the default.
		result = prime * result + (showDragon ? 1231 : 1237);
		result = prime * result + (showMnpk ? 1231 : 1237);
		result = prime * result + ((showMoneyHistory == null) ? 0 : showMoneyHistory.hashCode());
		result = prime * result + (showNat ? 1231 : 1237);
		result = prime * result + (showTxmn ? 1231 : 1237);
		result = prime * result + ((showActivePopup == null) ? 0 : showActivePopup.hashCode());
		result = prime * result + showMuster;
		result = prime * result + ((showRanking == null) ? 0 : showRanking.hashCode());
		result = prime * result + ((telegramSupport == null) ? 0 : telegramSupport.hashCode());
		result = prime * result + totalEvent;
		result = prime * result + totalInbox;
		result = prime * result + totalMission;
		result = prime * result + totalNotify;
		result = prime * result + uid;
		result = prime * result + userVip;
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		return result;
	}

	/**
	 * Checks identity, null and the exact class first, then compares fields one by one and returns
	 * false at the first difference. Because it uses getClass and not instanceof, an instance of a
	 * subclass is never equal to a plain BinLoginResponse.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BinLoginResponse other = (BinLoginResponse) obj;
		// This is the null-safe pattern for Strings: two nulls count as equal, null against a
		// value counts as different, and otherwise String.equals decides. The same block repeats
		// for each String field below.
		if (activeAccountMessage == null) {
			if (other.activeAccountMessage != null)
				return false;
		} else if (!activeAccountMessage.equals(other.activeAccountMessage))
			return false;
		if (activePhoneNumber == null) {
			if (other.activePhoneNumber != null)
				return false;
		} else if (!activePhoneNumber.equals(other.activePhoneNumber))
			return false;
		if (activeSyntaxSms == null) {
			if (other.activeSyntaxSms != null)
				return false;
		} else if (!activeSyntaxSms.equals(other.activeSyntaxSms))
			return false;
		if (allowAdvanceCash == null) {
			if (other.allowAdvanceCash != null)
				return false;
		} else if (!allowAdvanceCash.equals(other.allowAdvanceCash))
			return false;
		if (allowAgent == null) {
			if (other.allowAgent != null)
				return false;
		} else if (!allowAgent.equals(other.allowAgent))
			return false;
		if (allowAward == null) {
			if (other.allowAward != null)
				return false;
		} else if (!allowAward.equals(other.allowAward))
			return false;
		if (allowCardCharge == null) {
			if (other.allowCardCharge != null)
				return false;
		} else if (!allowCardCharge.equals(other.allowCardCharge))
			return false;
		if (allowCashTransfer == null) {
			if (other.allowCashTransfer != null)
				return false;
		} else if (!allowCashTransfer.equals(other.allowCashTransfer))
			return false;
		if (allowGiftcode == null) {
			if (other.allowGiftcode != null)
				return false;
		} else if (!allowGiftcode.equals(other.allowGiftcode))
			return false;
		if (allowIAPCharge == null) {
			if (other.allowIAPCharge != null)
				return false;
		} else if (!allowIAPCharge.equals(other.allowIAPCharge))
			return false;
		if (allowOpenIdChangePass != other.allowOpenIdChangePass)
			return false;
		if (allowOtp == null) {
			if (other.allowOtp != null)
				return false;
		} else if (!allowOtp.equals(other.allowOtp))
			return false;
		if (allowSecure == null) {
			if (other.allowSecure != null)
				return false;
		} else if (!allowSecure.equals(other.allowSecure))
			return false;
		if (allowSmsCharge == null) {
			if (other.allowSmsCharge != null)
				return false;
		} else if (!allowSmsCharge.equals(other.allowSmsCharge))
			return false;
		if (allowChat == null) {
			if (other.allowChat != null)
				return false;
		} else if (!allowChat.equals(other.allowChat))
			return false;
		if (allowConvertActionPoint == null) {
			if (other.allowConvertActionPoint != null)
				return false;
		} else if (!allowConvertActionPoint.equals(other.allowConvertActionPoint))
			return false;
		if (allowEvent == null) {
			if (other.allowEvent != null)
				return false;
		} else if (!allowEvent.equals(other.allowEvent))
			return false;
		if (allowInboxBtn == null) {
			if (other.allowInboxBtn != null)
				return false;
		} else if (!allowInboxBtn.equals(other.allowInboxBtn))
			return false;
		if (allowMission == null) {
			if (other.allowMission != null)
				return false;
		} else if (!allowMission.equals(other.allowMission))
			return false;
		if (allowNotification == null) {
			if (other.allowNotification != null)
				return false;
		} else if (!allowNotification.equals(other.allowNotification))
			return false;
		if (allowRecharge == null) {
			if (other.allowRecharge != null)
				return false;
		} else if (!allowRecharge.equals(other.allowRecharge))
			return false;
		if (allowTableMoney == null) {
			if (other.allowTableMoney != null)
				return false;
		} else if (!allowTableMoney.equals(other.allowTableMoney))
			return false;
		if (allowVipPolicy == null) {
			if (other.allowVipPolicy != null)
				return false;
		} else if (!allowVipPolicy.equals(other.allowVipPolicy))
			return false;
		if (appOtpStatus != other.appOtpStatus)
			return false;
		if (avatar != other.avatar)
			return false;
		// Long and int fields are compared by value with !=.
		if (cash != other.cash)
			return false;
		if (code != other.code)
			return false;
		if (displayTableMod != other.displayTableMod)
			return false;
		// A success reply without "t4" stores "", which does not equal null. Such an instance
		// therefore never matches one whose fbFanpage stayed null.
		if (fbFanpage == null) {
			if (other.fbFanpage != null)
				return false;
		} else if (!fbFanpage.equals(other.fbFanpage))
			return false;
		if (fullname == null) {
			if (other.fullname != null)
				return false;
		} else if (!fullname.equals(other.fullname))
			return false;
		if (otpPhoneSyntax == null) {
			if (other.otpPhoneSyntax != null)
				return false;
		} else if (!otpPhoneSyntax.equals(other.otpPhoneSyntax))
			return false;
		if (level != other.level)
			return false;
		if (ltfbMoney != other.ltfbMoney)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (money != other.money)
			return false;
		if (noticeBoard == null) {
			if (other.noticeBoard != null)
				return false;
		} else if (!noticeBoard.equals(other.noticeBoard))
			return false;
		if (noticeText == null) {
			if (other.noticeText != null)
				return false;
		} else if (!noticeText.equals(other.noticeText))
			return false;
		if (openId == null) {
			if (other.openId != null)
				return false;
		} else if (!openId.equals(other.openId))
			return false;
		if (otpLoginStatus != other.otpLoginStatus)
			return false;
		if (otpPrice != other.otpPrice)
			return false;
		if (otpStatus != other.otpStatus)
			return false;
		if (passwordChanged != other.passwordChanged)
			return false;
		if (phoneConfirm != other.phoneConfirm)
			return false;
		if (sendOtpPhoneNumber == null) {
			if (other.sendOtpPhoneNumber != null)
				return false;
		} else if (!sendOtpPhoneNumber.equals(other.sendOtpPhoneNumber))
			return false;
		if (sendOtpSyntaxSms == null) {
			if (other.sendOtpSyntaxSms != null)
				return false;
		} else if (!sendOtpSyntaxSms.equals(other.sendOtpSyntaxSms))
			return false;
		if (sessionId == null) {
			if (other.sessionId != null)
				return false;
		} else if (!sessionId.equals(other.sessionId))
			return false;
		// Boolean flags are compared directly, so a false read from the reply equals the default
		// false of a missing key.
		if (showDragon != other.showDragon)
			return false;
		if (showMnpk != other.showMnpk)
			return false;
		if (showMoneyHistory == null) {
			if (other.showMoneyHistory != null)
				return false;
		} else if (!showMoneyHistory.equals(other.showMoneyHistory))
			return false;
		if (showNat != other.showNat)
			return false;
		if (showTxmn != other.showTxmn)
			return false;
		if (showActivePopup == null) {
			if (other.showActivePopup != null)
				return false;
		} else if (!showActivePopup.equals(other.showActivePopup))
			return false;
		if (showMuster != other.showMuster)
			return false;
		if (showRanking == null) {
			if (other.showRanking != null)
				return false;
		} else if (!showRanking.equals(other.showRanking))
			return false;
		if (telegramSupport == null) {
			if (other.telegramSupport != null)
				return false;
		} else if (!telegramSupport.equals(other.telegramSupport))
			return false;
		if (totalEvent != other.totalEvent)
			return false;
		if (totalInbox != other.totalInbox)
			return false;
		if (totalMission != other.totalMission)
			return false;
		if (totalNotify != other.totalNotify)
			return false;
		if (uid != other.uid)
			return false;
		if (userVip != other.userVip)
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		// Reached only when each field checked above matched.
		return true;
	}
}
