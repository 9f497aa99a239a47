/*
 * Turns the JSON body of an OpenID login reply into a read-only value object. The constructor
 * reads the result code first. Only when that code equals ResultCode.SUCCESS.code does it copy the
 * account, balance, OTP, counter and feature-switch entries; otherwise it keeps just the message.
 * Any field whose key is absent keeps its Java default (0, null or false), so callers cannot tell
 * a missing entry from a real zero. No setters exist, and the getters, toString, equals and
 * hashCode only read what the constructor stored.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.net.ResultCode;
import pl86.dovo.game.json.JsonObject;

/**
 * Each instance reflects exactly one parsed reply and is never changed afterwards. Two instances
 * compare equal only when all 62 fields match.
 */
public class OpenIdLoginResponse {
    /**
     * Taken from key i13. It stays 0 when the key is absent, and the constructor compares it
     * against ResultCode.SUCCESS.code to decide how much else to read.
     */
    private int code;
    /**
     * Read from n14 on both the success and the failure path, so it is the only field besides code
     * that a failed login can fill.
     */
    private String message;
    private int uid;
    private String username;
    private String fullname;
    /**
     * Read with getLong from i7, so amounts beyond the int range are kept whole. PackagesIap reads
     * the same key with getInt.
     */
    private long cash;
    private int avatar;
    private int level;
    private String sessionId;
    private String openId;
    /**
     * Second long balance next to cash, read from s10. Like cash and ltfbMoney, it is folded to an
     * int in hashCode by XOR-ing its high and low halves.
     */
    private long money;
    private int phoneConfirm;
    private int otpStatus;
    private int otpLoginStatus;
    private int userVip;
    private String noticeText;
    private String noticeBoard;
    /**
     * Except allowOpenIdChangePass, the allow* switches are kept as the raw strings sent. Nothing
     * here turns them into booleans, so callers compare the text themselves.
     */
    private String allowCardCharge;
    private String allowSmsCharge;
    private String allowIapCharge;
    private String allowGiftcode;
    private String allowAgent;
    private String allowSecure;
    private String allowOtp;
    private int otpPrice;
    /**
     * Unlike the other allow* fields this one is an int, read with getInt from h9.
     */
    private int allowOpenIdChangePass;
    /**
     * Counters read with getInt. An absent key leaves a count of 0, which looks the same as a real
     * zero.
     */
    private int totalInbox;
    private int totalEvent;
    private int totalNotify;
    private int totalMission;
    private int passwordChanged;
    private String activeSyntaxSms;
    private String sendOtpSyntaxSms;
    /**
     * Mixed types in this group: showMuster is an int, while showActivePopup and showRanking are
     * strings.
     */
    private String showActivePopup;
    private int showMuster;
    private String showRanking;
    private String activeAccountMessage;
    private String activePhoneNumber;
    private String sendOtpPhoneNumber;
    private String otpPhoneSyntax;

    private String allowAdvanceCash;
    private String allowRecharge;
    private String allowNotification;
    private String allowEvent;
    private String allowMission;
    private String allowChat;
    private String allowTableMoney;
    private String allowConvertActionPoint;
    private String allowVipPolicy;
    private String allowInboxBtn;
    /**
     * One of only two String fields given a non-null fallback. It becomes "" when t4 is absent on
     * a successful reply, but stays null after a failed one.
     */
    private String fbFanpage;
    /**
     * Read as a long from u4 and compared and hashed as a full 64-bit value.
     */
    private long ltfbMoney;

    /**
     * Same fallback rule as fbFanpage: "" on success without k4, null after a failed login.
     */
    private String telegramSupport;

    private String allowCashTransfer;
    private String allowAward;

    /**
     * Integer mode read from u7; 0 when absent or when the login failed.
     */
    private int displayTableMod;

    /**
     * Real booleans read with getBoolean, unlike the string switches. Each one is false when its
     * key is absent.
     */
    private boolean showTxmnFlag;
    private boolean showDragonFlag;
    private boolean showMnpkFlag;
    private boolean showNatFlag;

    /**
     * Integer status read from j21, kept apart from the otpStatus and otpLoginStatus fields read
     * earlier.
     */
    private int appOtpStatusCode;

    private String showMoneyHistory;

    /**
     * json must be non-null, because has is called on it right away. Each read is guarded by its
     * own has() check, so an absent key skips that field instead of failing the whole parse.
     */
    public OpenIdLoginResponse(JsonObject json){
        // Must run before the success check below. If i13 is absent, code stays 0, and whether
        // that passes the check depends only on the value of ResultCode.SUCCESS.code.
        if (json.has("i13")) {
            this.code = json.getInt("i13");
        }
        // This branch decides the whole parse. A body holding the success code and r1 fills
        // username, while the same body with any other code fills only message and leaves username
        // null.
        if (code == ResultCode.SUCCESS.code) {
            if (json.has("n14")) {
                this.message = json.getString("n14");
            }

            // Identity block: uid, username, fullname, cash, avatar, level, the two id strings and
            // money. Each is read independently, so their order does not matter.
            if (json.has("q21")) {
                this.uid = json.getInt("q21");
            }
            if (json.has("r1")) {
                this.username = json.getString("r1");
            }
            if (json.has("x16")) {
                this.fullname = json.getString("x16");
            }
            // getLong keeps a value such as 5000000000 intact, where an int read could not hold
            // it.
            if (json.has("i7")) {
                this.cash = json.getLong("i7");
            }
            if (json.has("h20")) {
                this.avatar = json.getInt("h20");
            }
            if (json.has("n5")) {
                this.level = json.getInt("n5");
            }
            if (json.has("n6")) {
                this.sessionId = json.getString("n6");
            }
            if (json.has("w6")) {
                this.openId = json.getString("w6");
            }
            if (json.has("s10")) {
                this.money = json.getLong("s10");
            }

            // Phone, OTP and VIP status integers. They are stored without interpretation, and an
            // absent key leaves 0.
            if (json.has("n7")) {
                this.phoneConfirm = json.getInt("n7");
            }
            if (json.has("n8")) {
                this.otpStatus = json.getInt("n8");
            }
            if (json.has("j8")) {
                this.otpLoginStatus = json.getInt("j8");
            }
            if (json.has("i10")) {
                this.userVip = json.getInt("i10");
            }
            // Notice text and board text are plain strings that stay null when not sent.
            if (json.has("o12")) {
                this.noticeText = json.getString("o12");
            }
            if (json.has("o13")) {
                this.noticeBoard = json.getString("o13");
            }
            // Payment and feature switches begin here. Each is stored as the raw string from its
            // key, with no default when absent.
            if (json.has("h1")) {
                this.allowCardCharge = json.getString("h1");
            }
            if (json.has("h2")) {
                this.allowSmsCharge = json.getString("h2");
            }
            if (json.has("a20")) {
                this.allowIapCharge = json.getString("a20");
            }
            if (json.has("a21")) {
                this.allowGiftcode = json.getString("a21");
            }
            if (json.has("h3")) { // allow cash transfer
                this.allowCashTransfer = json.getString("h3");
            }
            if (json.has("h4")) { // allow_award
                this.allowAward = json.getString("h4");
            }
            if (json.has("h5")) {
                this.allowAgent = json.getString("h5");
            }
            if (json.has("h6")) {
                this.allowSecure = json.getString("h6");
            }
            if (json.has("h7")) {
                this.allowOtp = json.getString("h7");
            }
            // The only price in this block; it is an int read from h14, unlike the string switches
            // around it.
            if (json.has("h14")) {
                this.otpPrice = json.getInt("h14");
            }
            if (json.has("h9")) {
                this.allowOpenIdChangePass = json.getInt("h9");
            }
            // The four totals are read in sequence from h15 to h18; each stays 0 if its key is
            // absent.
            if (json.has("h15")) {
                this.totalInbox = json.getInt("h15");
            }
            if (json.has("h16")) {
                this.totalEvent = json.getInt("h16");
            }
            if (json.has("h17")) {
                this.totalNotify = json.getInt("h17");
            }
            if (json.has("h18")) {
                this.totalMission = json.getInt("h18");
            }
            // Integer marker read from a9; the class does not interpret its values.
            if (json.has("a9")) {
                this.passwordChanged = json.getInt("a9");
            }
            // SMS syntax strings and popup or ranking switches. The keys are read in a fixed but
            // arbitrary order, since each touches a different field.
            if (json.has("c6")) {
                this.activeSyntaxSms = json.getString("c6");
            }
            if (json.has("c5")) {
                this.sendOtpSyntaxSms = json.getString("c5");
            }
            if (json.has("c4")) {
                this.showActivePopup = json.getString("c4");
            }
            // showMuster is read with getInt here, while the neighbouring show* values are read as
            // strings.
            if (json.has("c0")) {
                this.showMuster = json.getInt("c0");
            }
            if (json.has("c21")) {
                this.showRanking = json.getString("c21");
            }
            // Account-activation text and the phone numbers or syntax used for SMS, kept as
            // strings and null when absent.
            if (json.has("t14")) {
                this.activeAccountMessage = json.getString("t14");
            }
            if (json.has("c9")) {
                this.activePhoneNumber = json.getString("c9");
            }
            if (json.has("c10")) {
                this.sendOtpPhoneNumber = json.getString("c10");
            }
            if (json.has("t2")) {
                this.otpPhoneSyntax = json.getString("t2");
            }
            // More feature switches, again stored as strings with no default.
            if (json.has("c11")) {
                this.allowAdvanceCash = json.getString("c11");
            }
            if (json.has("u15")) {
                this.allowRecharge = json.getString("u15");
            }
            if (json.has("c14")) {
                this.allowNotification = json.getString("c14");
            }
            if (json.has("c15")) {
                this.allowEvent = json.getString("c15");
            }
            if (json.has("c12")) {
                this.allowVipPolicy = json.getString("c12");
            }
            if (json.has("c13")) {
                this.allowInboxBtn = json.getString("c13");
            }
            // The else branch gives callers on the success path a non-null value. The failure path
            // never reaches this, so there the field stays null.
            if (json.has("t4")) {
                this.fbFanpage = json.getString("t4");
            } else {
                this.fbFanpage = "";
            }
            if (json.has("k4")) {
                this.telegramSupport = json.getString("k4");
            } else {
                this.telegramSupport = "";
            }
            // Read with getLong, like cash and money, so large values are not truncated.
            if (json.has("u4")) {
                this.ltfbMoney = json.getLong("u4");
            }
            // Keys t6, t7, t9 and t8 feed four different switches; reading them out of key order
            // has no effect, since none depends on another.
            if (json.has("t6")) {
                this.allowChat = json.getString("t6");
            }
            if (json.has("t7")) {
                this.allowMission = json.getString("t7");
            }
            if (json.has("t9")) {
                this.allowTableMoney = json.getString("t9");
            }
            if (json.has("t8")) {
                this.allowConvertActionPoint = json.getString("t8");
            }
            if (json.has("u7")) {
                this.displayTableMod = json.getInt("u7");
            }
            // getBoolean is used from here on, so these keys are expected to carry JSON booleans
            // rather than the strings used by the allow* switches.
            if (json.has("u1")) {
                this.showTxmnFlag = json.getBoolean("u1");
            }

            if (json.has("j9")) {
                this.showDragonFlag = json.getBoolean("j9");
            }

            if (json.has("j10")) {
                this.showMnpkFlag = json.getBoolean("j10");
            }

            if (json.has("j17")) {
                this.showNatFlag = json.getBoolean("j17");
            }

            // Integer read from j21 into appOtpStatusCode; 0 if absent.
            if (json.has("j21")) {
                this.appOtpStatusCode = json.getInt("j21");
            }

            // Last field read on the success path; stays null if k3 is absent.
            if (json.has("k3")) {
                this.showMoneyHistory = json.getString("k3");
            }
        }else {
            // Failed login keeps only the message, so callers should check getCode before trusting
            // any other getter.
            if (json.has("n14")) {
                this.message = json.getString("n14");
            }
        }
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: allowIapCharge prints as allowIAPCharge,
        // otpPhoneSyntax as get_otp_phone_syntax, and the flags without the Flag suffix. The
        // prefix also differs from the class name, so search logs by these labels.
        return "BINOpenIdLoginResponse [code=" + code + ", message=" + message + ", uid=" + uid + ", fullname=" + fullname + ", username=" + username +
                ", cash=" + cash + ", avatar=" + avatar + ", level=" + level + ", sessionId=" + sessionId + ", openId=" + openId +
                ", money=" + money + ", phoneConfirm=" + phoneConfirm + ", otpStatus=" + otpStatus + ", otpLoginStatus=" + otpLoginStatus +
                ", userVip=" + userVip + ", noticeText=" + noticeText + ", noticeBoard=" + noticeBoard + ", allowCardCharge=" + allowCardCharge +
                ", allowSmsCharge=" + allowSmsCharge + ", allowIAPCharge=" + allowIapCharge + ", allowGiftcode=" + allowGiftcode + ", allowAgent=" + allowAgent +
                ", allowSecure=" + allowSecure + ", allowOtp=" + allowOtp + ", otpPrice=" + otpPrice +
                ", allowOpenIdChangePass=" + allowOpenIdChangePass + ", totalInbox=" + totalInbox + ", totalEvent=" + totalEvent +
                ", totalNotify=" + totalNotify + ", totalMission=" + totalMission +
                ", passwordChanged=" + passwordChanged +
                ", active_syntax_sms=" + activeSyntaxSms + ", send_otp_syntax_sms=" + sendOtpSyntaxSms + ", show_active_popup=" + showActivePopup + ", show_muster=" + showMuster + ", show_ranking=" + showRanking +
                ", active_account_message=" + activeAccountMessage +", active_phone_number=" + activePhoneNumber  +", send_otp_phone_number=" + sendOtpPhoneNumber+ ", get_otp_phone_syntax=" +otpPhoneSyntax+
                ", showMoneyHistory=" + showMoneyHistory +
                ", allowCashTransfer=" + allowCashTransfer + ", allowAward=" + allowAward +
                ", allowAdvanceCash=" + allowAdvanceCash +
                ", allow_recharge=" + allowRecharge + ", allow_notification=" + allowNotification + ", allow_event=" + allowEvent + ", allow_mission=" + allowMission + ", allow_chat=" + allowChat +
                ", allow_table_money=" + allowTableMoney + ", allow_convert_action_point=" + allowConvertActionPoint + ", display_table_mod=" + displayTableMod + ", allow_vip_policy=" + allowVipPolicy + ", allow_inbox_btn=" + allowInboxBtn +
                ", fb_fanpage=" + fbFanpage + ", ltfb_money=" + ltfbMoney +
                ", showTxmn=" + showTxmnFlag + ", showDragon=" + showDragonFlag + ", showMnpk=" + showMnpkFlag + ", showNat=" + showNatFlag +
                ", appOTPstatus=" + appOtpStatusCode +
                ", telegramSupport=" + telegramSupport +
                "]";
    }

    /**
     * Check this first. For any value other than the success code, only getMessage carries data
     * and every other getter returns its default.
     */
    public int getCode() {
        return code;
    }

    /**
     * Null when n14 was absent, on either path.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns 0 both when q21 was absent and after a failed login.
     */
    public int getUid() {
        return uid;
    }


    public String getFullname() {
        return fullname;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Full long value as parsed from i7, or 0.
     */
    public long getCash() {
        return cash;
    }

    public int getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Full long value from s10, or 0.
     */
    public long getMoney() {
        return money;
    }

    /**
     * Raw integer status that this class does not interpret.
     */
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

    /**
     * Returns the switch text as sent, or null. There is no boolean conversion.
     */
    public String getAllowCardCharge() {
        return allowCardCharge;
    }

    public String getAllowSmsCharge() {
        return allowSmsCharge;
    }

    public String getAllowIapCharge() {
        return allowIapCharge;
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

    /**
     * Integer rather than text, unlike the other allow getters.
     */
    public int getAllowOpenIdChangePass() {
        return allowOpenIdChangePass;
    }

    /**
     * Counter getters return 0 when the reply omitted the value.
     */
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

    public String getShowActivePopup() {
        return showActivePopup;
    }

    /**
     * int, while the neighbouring getShowRanking returns a string.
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

    public String getOtpPhoneSyntax() {
        return otpPhoneSyntax;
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
     * After a successful parse this is "" or the sent text, never null; after a failed one it is
     * null.
     */
    public String getFbFanpage() {
        return fbFanpage;
    }

    /**
     * Full long value from u4.
     */
    public long getLtfbMoney() {
        return ltfbMoney;
    }

    /**
     * Named without the Flag suffix of its field; false when u1 was absent or the login failed.
     */
    public boolean isShowTxmn() {
        return showTxmnFlag;
    }

    public boolean isShowDragon() {
        return showDragonFlag;
    }

    public boolean isShowMnpk() {
        return showMnpkFlag;
    }

    public boolean isShowNat() {
        return showNatFlag;
    }

    /**
     * Same null rule as getFbFanpage: "" or the sent text on success, null after a failure.
     */
    public String getTelegramSupport() {
        return telegramSupport;
    }

    /**
     * Standard fold with multiplier 31 over the same 62 fields that equals compares, so equal
     * objects always get equal hashes. Reordering the terms changes the values produced but keeps
     * that contract.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null strings add 0 instead of calling hashCode, which avoids a NullPointerException for
        // unset fields.
        result = prime
                * result
                + ((activeAccountMessage == null) ? 0 : activeAccountMessage
                .hashCode());
        result = prime
                * result
                + ((activePhoneNumber == null) ? 0 : activePhoneNumber.hashCode());
        result = prime * result
                + ((activeSyntaxSms == null) ? 0 : activeSyntaxSms.hashCode());
        result = prime * result
                + ((allowAdvanceCash == null) ? 0 : allowAdvanceCash.hashCode());
        result = prime * result
                + ((allowAgent == null) ? 0 : allowAgent.hashCode());
        result = prime * result
                + ((allowAward == null) ? 0 : allowAward.hashCode());
        result = prime * result
                + ((allowCardCharge == null) ? 0 : allowCardCharge.hashCode());
        result = prime
                * result
                + ((allowCashTransfer == null) ? 0 : allowCashTransfer.hashCode());
        result = prime * result
                + ((allowGiftcode == null) ? 0 : allowGiftcode.hashCode());
        result = prime * result
                + ((allowIapCharge == null) ? 0 : allowIapCharge.hashCode());
        // int fields are added to the running total as they are.
        result = prime * result + allowOpenIdChangePass;
        result = prime * result + ((allowOtp == null) ? 0 : allowOtp.hashCode());
        result = prime * result
                + ((allowSecure == null) ? 0 : allowSecure.hashCode());
        result = prime * result
                + ((allowSmsCharge == null) ? 0 : allowSmsCharge.hashCode());
        result = prime * result
                + ((allowChat == null) ? 0 : allowChat.hashCode());
        result = prime * result
                + ((allowConvertActionPoint == null) ? 0 : allowConvertActionPoint.hashCode());
        result = prime * result
                + ((allowEvent == null) ? 0 : allowEvent.hashCode());
        result = prime * result
                + ((allowInboxBtn == null) ? 0 : allowInboxBtn.hashCode());
        result = prime * result
                + ((allowMission == null) ? 0 : allowMission.hashCode());
        result = prime * result
                + ((allowNotification == null) ? 0 : allowNotification.hashCode());
        result = prime * result
                + ((allowRecharge == null) ? 0 : allowRecharge.hashCode());
        result = prime * result + ((allowTableMoney == null) ? 0 : allowTableMoney.hashCode());
        result = prime * result
                + ((allowVipPolicy == null) ? 0 : allowVipPolicy.hashCode());
        result = prime * result + appOtpStatusCode;
        result = prime * result + avatar;
        // Long fold: XOR the high and low 32 bits, then truncate. For example, cash = 5000000000
        // gives 5000000000 ^ 1 = 5000000001, which casts to 705032705.
        result = prime * result + (int) (cash ^ (cash >>> 32));
        result = prime * result + code;
        result = prime * result + displayTableMod;
        result = prime * result
                + ((fbFanpage == null) ? 0 : fbFanpage.hashCode());
        result = prime * result
                + ((fullname == null) ? 0 : fullname.hashCode());
        result = prime * result
                + ((otpPhoneSyntax == null) ? 0 : otpPhoneSyntax.hashCode());
        result = prime * result + level;
        result = prime * result + (int) (ltfbMoney ^ (ltfbMoney >>> 32));
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + (int) (money ^ (money >>> 32));
        result = prime * result
                + ((noticeBoard == null) ? 0 : noticeBoard.hashCode());
        result = prime * result
                + ((noticeText == null) ? 0 : noticeText.hashCode());
        result = prime * result + ((openId == null) ? 0 : openId.hashCode());
        result = prime * result + otpLoginStatus;
        result = prime * result + otpPrice;
        result = prime * result + otpStatus;
        result = prime * result + passwordChanged;
        result = prime * result + phoneConfirm;
        result = prime
                * result
                + ((sendOtpPhoneNumber == null) ? 0 : sendOtpPhoneNumber.hashCode());
        result = prime * result
                + ((sendOtpSyntaxSms == null) ? 0 : sendOtpSyntaxSms.hashCode());
        result = prime * result
                + ((sessionId == null) ? 0 : sessionId.hashCode());
        // Booleans add 1231 for true and 1237 for false, the same constants that Boolean.hashCode
        // uses.
        result = prime * result + (showDragonFlag ? 1231 : 1237);
        result = prime * result + (showMnpkFlag ? 1231 : 1237);
        result = prime
                * result
                + ((showMoneyHistory == null) ? 0 : showMoneyHistory.hashCode());
        result = prime * result + (showNatFlag ? 1231 : 1237);
        result = prime * result + (showTxmnFlag ? 1231 : 1237);
        result = prime * result
                + ((showActivePopup == null) ? 0 : showActivePopup.hashCode());
        result = prime * result + showMuster;
        result = prime * result
                + ((showRanking == null) ? 0 : showRanking.hashCode());
        result = prime * result
                + ((telegramSupport == null) ? 0 : telegramSupport.hashCode());
        result = prime * result + totalEvent;
        result = prime * result + totalInbox;
        result = prime * result + totalMission;
        result = prime * result + totalNotify;
        result = prime * result + uid;
        result = prime * result + userVip;
        result = prime * result
                + ((username == null) ? 0 : username.hashCode());
        return result;
    }

    /**
     * Compares field by field in a different order from hashCode. Strings are compared null-aware,
     * primitives with !=, and the method returns false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut skips all field checks when both references are the same object.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals an OpenIdLoginResponse.
        if (getClass() != obj.getClass())
            return false;
        OpenIdLoginResponse other = (OpenIdLoginResponse) obj;
        // Pattern repeated for each String: both null counts as equal, exactly one null does not.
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
        if (allowIapCharge == null) {
            if (other.allowIapCharge != null)
                return false;
        } else if (!allowIapCharge.equals(other.allowIapCharge))
            return false;
        if (allowSecure == null) {
            if (other.allowSecure != null)
                return false;
        } else if (!allowSecure.equals(other.allowSecure))
            return false;
        // Primitive fields compare directly, with no boxing.
        if (allowOpenIdChangePass != other.allowOpenIdChangePass)
            return false;
        if (allowOtp == null) {
            if (other.allowOtp != null)
                return false;
        } else if (!allowOtp.equals(other.allowOtp))
            return false;
        if (allowSmsCharge == null) {
            if (other.allowSmsCharge != null)
                return false;
        } else if (!allowSmsCharge.equals(other.allowSmsCharge))
            return false;
        if (allowTableMoney == null) {
            if (other.allowTableMoney != null)
                return false;
        } else if (!allowTableMoney.equals(other.allowTableMoney))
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
        if (allowConvertActionPoint == null) {
            if (other.allowConvertActionPoint != null)
                return false;
        } else if (!allowConvertActionPoint.equals(other.allowConvertActionPoint))
            return false;
        if (allowVipPolicy == null) {
            if (other.allowVipPolicy != null)
                return false;
        } else if (!allowVipPolicy.equals(other.allowVipPolicy))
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
        if (allowChat == null) {
            if (other.allowChat != null)
                return false;
        } else if (!allowChat.equals(other.allowChat))
            return false;
        if (allowMission == null) {
            if (other.allowMission != null)
                return false;
        } else if (!allowMission.equals(other.allowMission))
            return false;
        if (showActivePopup == null) {
            if (other.showActivePopup != null)
                return false;
        } else if (!showActivePopup.equals(other.showActivePopup))
            return false;
        if (appOtpStatusCode != other.appOtpStatusCode)
            return false;
        if (avatar != other.avatar)
            return false;
        // cash, money and ltfbMoney compare full long values, matching the XOR fold in hashCode.
        if (cash != other.cash)
            return false;
        if (code != other.code)
            return false;
        if (displayTableMod != other.displayTableMod)
            return false;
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
        // The four boolean flags compare by value here, matching their 1231 and 1237 terms in
        // hashCode.
        if (showDragonFlag != other.showDragonFlag)
            return false;
        if (showMnpkFlag != other.showMnpkFlag)
            return false;
        if (showMoneyHistory == null) {
            if (other.showMoneyHistory != null)
                return false;
        } else if (!showMoneyHistory.equals(other.showMoneyHistory))
            return false;
        if (showNatFlag != other.showNatFlag)
            return false;
        if (showTxmnFlag != other.showTxmnFlag)
            return false;
        if (showRanking == null) {
            if (other.showRanking != null)
                return false;
        } else if (!showRanking.equals(other.showRanking))
            return false;
        if (showMuster != other.showMuster)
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
        // Reached only when all 62 fields match.
        return true;
    }

}
