/*
 * Holds the result of one five-reel spin, as produced by SpinSimulator.spin and consumed by
 * ReelScreen.applyResponse. Only some fields have accessors. The rest appear only in toString,
 * which prints every field under the label BINFiveReels.
 */
package pl86.dovo.game.reel;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;

public class FiveReelsResponse {
    private String currentPoint;
    private long uid;
    private int action;
    private int responseCode;
    private long matchNum;
    private long betMoney;
    private long winMoney;
    private long realMoney;
    private int moneyType;
    private String message;
    private int totalPages;
    private long jackpot;
    private String focus;
    private String text1;
    private String text2;
    private String text3;
    private Vector<Object> history;
    private FiveReelResult fisherManResult;
    private String winLine;
    private int freeGame;
    private int type;
    private int point;
    private String event;
    private long start;
    private long end;
    private String time;
    private int multiply;
    private String username;
    private BinArray tableValues;
    private String preMoney;

    @Override
    public String toString() {
        return "BINFiveReels [currentPoint=" + currentPoint + ", uid=" + uid + ", action=" + action + ", responseCode=" + responseCode
                + ", matchNum=" + matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney + ", realMoney=" + realMoney + ", message="
                + message + ", moneyType=" + moneyType + ", totalPages=" + totalPages + ", jackpot=" + jackpot + ", focus=" + focus + ", text1="
                + text1 + ", text2=" + text2 + ", text3=" + text3 + ", history=" + history + ", fisherManResult=" + fisherManResult
                + ", winLine=" + winLine + ", freeGame=" + freeGame + ", type=" + type + ", point=" + point + ", event=" + event + ", start="
                + start + ", end=" + end + ", time=" + time + ", multiply=" + multiply + ", username=" + username + ", tableValues=" + tableValues
                + ", preMoney=" + preMoney + "]";
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * ReelScreen treats code 1 as a response carrying reel data: it reads fisherManResult and
     * starts the reveal. With any other code, it applies whatever result is still pending instead.
     */
    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Any value above zero makes ReelScreen turn auto-rotate on for that round; zero or less turns
     * it off.
     */
    public long getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(long winMoney) {
        this.winMoney = winMoney;
    }

    /**
     * Becomes the target of ReelScreen's jackpot counter after each response.
     */
    public long getJackpot() {
        return jackpot;
    }

    public void setJackpot(long jackpot) {
        this.jackpot = jackpot;
    }

    /**
     * Carries the reel view, win lines, payout and free-game count that ReelScreen.applyResult and
     * act read. It is only taken when responseCode is 1, and a null value then ends applyResponse
     * in its exception handler.
     */
    public FiveReelResult getFisherManResult() {
        return fisherManResult;
    }

    public void setFisherManResult(FiveReelResult fisherManResult) {
        this.fisherManResult = fisherManResult;
    }

    public void setWinLine(String winLine) {
        this.winLine = winLine;
    }

    /**
     * Passed to ReelScreen.setAnimMode when the response carries reel data.
     */
    public int getFreeGame() {
        return freeGame;
    }

    public void setFreeGame(int freeGame) {
        this.freeGame = freeGame;
    }
}
