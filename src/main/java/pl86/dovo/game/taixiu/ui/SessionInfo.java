/*
 * A plain mutable record of one round's values, from timing (start, deadline, server and
 * next-round times) through bet and win totals, jackpot, pot, rake and balance change, to player
 * count, rank, score, level, a result text and a message. It does no checks or conversions: each
 * setter stores its argument as given and each getter returns the stored value.
 */
package pl86.dovo.game.taixiu.ui;

/**
 * Numeric fields start at 0 and the two strings at null until set, so readers of a fresh instance
 * see zeros and nulls.
 */
public class SessionInfo {

    /**
     * Times are stored as raw longs; this class applies no unit or time zone.
     */
    private long startTime;
    private int status;
    private String resultText;
    private long totalBet;
    private int betCount;
    private int resultCode;
    private long totalWin;
    private long jackpot;
    private long balanceChange;
    private int roundNo;
    private String message;
    private int playerCount;
    private long pot;
    private long rake;
    private int rank;
    private int score;
    private int level;
    private long deadline;
    private long serverTime;
    private long nextRoundTime;

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Stored as a raw int; this class gives status and result codes no meaning.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public long getTotalBet() {
        return this.totalBet;
    }

    public void setTotalBet(long totalBet) {
        this.totalBet = totalBet;
    }

    public int getBetCount() {
        return this.betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public long getTotalWin() {
        return this.totalWin;
    }

    public void setTotalWin(long totalWin) {
        this.totalWin = totalWin;
    }

    public long getJackpot() {
        return this.jackpot;
    }

    public void setJackpot(long jackpot) {
        this.jackpot = jackpot;
    }

    public long getBalanceChange() {
        return this.balanceChange;
    }

    public void setBalanceChange(long balanceChange) {
        this.balanceChange = balanceChange;
    }

    public int getRoundNo() {
        return this.roundNo;
    }

    public void setRoundNo(int roundNo) {
        this.roundNo = roundNo;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public long getPot() {
        return this.pot;
    }

    public void setPot(long pot) {
        this.pot = pot;
    }

    public long getRake() {
        return this.rake;
    }

    public void setRake(long rake) {
        this.rake = rake;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getDeadline() {
        return this.deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setNextRoundTime(long nextRoundTime) {
        this.nextRoundTime = nextRoundTime;
    }
}
