/*
 * Part of the stand-in game server (see StandInServer): one player's account, kept in memory.
 */
package pl86.dovo.standin;

public class Player {
    public final long uid;
    public final String name;
    public String password;
    public String fullName = "";
    /** The wallet the games stake from and pay into. */
    public long balance;
    public long safe;
    public int avatar = 1;
    public int level = 1;
    public int vip;
    public String email = "";
    /** The phone the account is bound to ("" for none): OTP codes are sent there. */
    public String phone = "";
    /** False while the phone was only typed in the profile and not yet confirmed by an OTP code. */
    public boolean phoneConfirmed = true;
    /** Whether a login asks for an OTP code before the lobby. */
    public boolean otpLogin;
    /** Whether transactions (a card purchase, a safe withdrawal, a transfer) ask for an OTP code. */
    public boolean otpOn;
    /** The one-time code last sent to the phone ("" once used). */
    public String otp = "";

    Player(long uid, String name, String password, long balance) {
        this.uid = uid;
        this.name = name;
        this.password = password;
        this.balance = balance;
    }
}
