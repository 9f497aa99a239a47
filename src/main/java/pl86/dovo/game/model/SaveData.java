package pl86.dovo.game.model;

/**
 * The signed-in player (GameState.currentLevel): filled from the login reply and kept up to date
 * by the server's later messages.
 */
public class SaveData {
    /**
     * The player's uid (q21); replies carry it to say whose result they are.
     */
    public long id;
    /**
     * Login name (r1).
     */
    public String userName = "";
    /**
     * Display name (x16); empty until the player has chosen one.
     */
    public String fullName = "";
    /**
     * The wallet: the money the player plays with.
     */
    public long balance;
    /**
     * The money figure of the user-info reply, beside its real money (balance).
     */
    public long money;
    /**
     * The amount kept in the safe.
     */
    public long safeCash;
    /**
     * Index of the avatar image, 1 to 17.
     */
    public int avatarId;
    /**
     * Player level, at most 14.
     */
    public int level;
    public int vip;
    public String email = "";
    public String phone = "";
    /**
     * 1 once a phone is bound to the account.
     */
    public int phoneBound;
    /**
     * 1 while OTP confirmation is on for the account.
     */
    public int otpStatus;
    /**
     * 1 while OTP is asked for at login.
     */
    public int otpLogin;
    public int numPlays;
    public int expPercent;
    public long updateLevelMoney;
    public long currentVipRecharge;
    public long nextVipRecharge;
    /**
     * Running sum of the slot games' bonus wins.
     */
    public long totalWin;
}
