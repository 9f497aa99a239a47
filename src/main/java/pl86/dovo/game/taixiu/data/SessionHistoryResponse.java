/*
 * Reads a JSON reply about one round into flat values, using the same short keys as the mini-game
 * reply plus "j18" for a total win amount. Its player history arrives as a nested object whose "t"
 * and "x" arrays fill two separate vectors. A "n17" array refills a static sessions list that
 * belongs to this class alone. Only the "n17" step catches and prints its errors; problems in the
 * other steps escape the constructor. Equality and hashing cover every instance field.
 */
package pl86.dovo.game.taixiu.data;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.taixiu.history.SoicauResult;
import pl86.dovo.game.response.MinigamePlayer;

public class SessionHistoryResponse {
    private long uid;
    private int code;
    private int responseCode;
    private String message;
    private long matchNum;
    private int action;
    private int type;
    private long betMoney;
    private long returnMoney;
    private long winMoney;
    private int result;
    private String dice;
    /**
     * Cleared and refilled by each constructor call that carries "n17"; it is kept out of equals,
     * hashCode and toString.
     */
    public static ArrayList<SoicauResult> sessions = new ArrayList<>();
    /**
     * Set only from "n17", so it stays null when that key is absent.
     */
    private BinArray arrData;
    private int countTime;
    private long totalTaiMoney;
    private long totalXiuMoney;
    private int totalTaiPlayer;
    private int totalXiuPlayer;
    private long totalWinMoney;
    /**
     * Both vectors are null unless "m14" is present, and then both exist even if one side's array
     * is empty.
     */
    private Vector<MinigamePlayer> historyTai;
    private Vector<MinigamePlayer> historyXiu;
    private int moneyType;
    private long realMoney;
    private long gameMoney;
    private int totalPages;
    private long bestMoney;
    private String bestPlayer;
    private long totalReturnMoney;
    private String event;

    /**
     * An absent key keeps the field at 0 or null, and no key is required.
     */
    public SessionHistoryResponse(JsonObject obj) {
    if (obj.has("x18"))
        this.responseCode = obj.getInt("x18");
    if (obj.has("i13"))
        this.code = obj.getInt("i13");
    if (obj.has("u20"))
        this.event = obj.getString("u20");
    if (obj.has("q21"))
        this.uid = obj.getLong("q21");
    if (obj.has("r9"))
        this.matchNum = obj.getLong("r9");
    if (obj.has("h0"))
        this.action = obj.getInt("h0");
    if (obj.has("q20"))
        this.type = obj.getInt("q20");
    if (obj.has("r7"))
        this.betMoney = obj.getLong("r7");
    if (obj.has("m0"))
        this.returnMoney = obj.getLong("m0");
    if (obj.has("m1"))
        this.winMoney = obj.getLong("m1");
    if (obj.has("p14"))
        this.result = obj.getInt("p14");
    if (obj.has("m2"))
        this.dice = obj.getString("m2");
    if (obj.has("m3"))
        this.countTime = obj.getInt("m3");
    if (obj.has("m6"))
        this.totalTaiMoney = obj.getLong("m6");
    if (obj.has("m7"))
        this.totalXiuMoney = obj.getLong("m7");
    if (obj.has("m8"))
        this.totalTaiPlayer = obj.getInt("m8");
    if (obj.has("m9"))
        this.totalXiuPlayer = obj.getInt("m9");
    if (obj.has("r8"))
        this.moneyType = obj.getInt("r8");
    if (obj.has("s10"))
        this.realMoney = obj.getLong("s10");
    if (obj.has("s11"))
        this.gameMoney = obj.getLong("s11");
    if (obj.has("m10"))
        this.totalPages = obj.getInt("m10");
    if (obj.has("m11"))
        this.bestMoney = obj.getLong("m11");
    if (obj.has("m12"))
        this.bestPlayer = obj.getString("m12");
    if (obj.has("m13"))
        this.totalReturnMoney = obj.getLong("m13");
    if (obj.has("n14"))
        this.message = obj.getString("n14");
    // "j18" is read only here; the mini-game reply has no matching field.
    if (obj.has("j18"))
        this.totalWinMoney = obj.getLong("j18");
    if (obj.has("m14")) {
        // The value is cast directly, so an "m14" value that is not a JsonObject throws
        // ClassCastException from the constructor.
        final JsonObject pl = (JsonObject) obj.get("m14");
        this.historyTai = new Vector<>();
        this.historyXiu = new Vector<>();
        // The loop bound fetches the "t" array again on every pass, and each element object
        // becomes one player in array order; "x" is handled the same way below.
        for (int j = 0; j < pl.getArray("t").length(); ++j)
            this.historyTai.add(new MinigamePlayer(pl.getArray("t").getObject(j)));
        for (int j = 0; j < pl.getArray("x").length(); ++j)
            this.historyXiu.add(new MinigamePlayer(pl.getArray("x").getObject(j)));
    }
    if (obj.has("n17")) {
        try {
            this.arrData = obj.getArray("n17");
            // Clearing first means a failure partway through leaves the shared list holding only
            // the sessions loaded before that element.
            this.sessions.clear();
            for (int i = 0; i < arrData.length(); i++) {
                final SoicauResult reS = new SoicauResult();
                reS.load(arrData.getArray(i));
                this.sessions.add(reS);
            }
        } catch (Exception e) {
            // The exception is printed and not rethrown, so the object is still built with
            // whatever arrData was assigned.
            e.printStackTrace();
        }
    }
    }

    @Override
    public String toString() {
        // The static sessions list does not appear, but both history vectors are printed in full
        // through their own toString.
        return "BINLichSuPhienResponse [uid=" + uid + ", code=" + code + ", responseCode=" + responseCode + ", message=" + message + ", matchNum=" + matchNum
                + ", action=" + action + ", type=" + type + ", betMoney=" + betMoney + ", returnMoney=" + returnMoney + ", winMoney=" + winMoney + ", result="
                + result + ", dice=" + dice + ", arrData=" + arrData + ", countTime=" + countTime + ", totalTaiMoney=" + totalTaiMoney + ", totalXiuMoney=" +
                totalXiuMoney + ", totalTaiPlayer=" + totalTaiPlayer + ", totalXiuPlayer=" + totalXiuPlayer + ", totalWinMoney=" + totalWinMoney + ", historyTai="
                + historyTai + ", historyXiu=" + historyXiu + ", moneyType=" + moneyType + ", realMoney=" + realMoney + ", gameMoney=" + gameMoney + ", totalPages="
                + totalPages + ", bestMoney=" + bestMoney + ", bestPlayer=" + bestPlayer + ", totalReturnMoney=" + totalReturnMoney + ", event=" + event + "]";
    }

    public long getMatchNum() {
        return matchNum;
    }

    public long getTotalWinMoney() {
        return totalWinMoney;
    }

    public long getTotalTaiMoney() {
        return totalTaiMoney;
    }

    public long getTotalXiuMoney() {
        return totalXiuMoney;
    }

    /**
     * Returns the vector held by this object itself, so editing it changes the result of equals
     * and hashCode.
     */
    public Vector<MinigamePlayer> getHistoryTai() {
        return historyTai;
    }

    public Vector<MinigamePlayer> getHistoryXiu() {
        return historyXiu;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public long getBestMoney() {
        return bestMoney;
    }

    public String getBestPlayer() {
        return bestPlayer;
    }

    public long getTotalReturnMoney() {
        return totalReturnMoney;
    }

    @Override
    public int hashCode() {
        // Same 31 * n + fieldHash fold as the mini-game reply, with totalWinMoney added between
        // totalTaiPlayer and totalXiuMoney, and both history vectors hashed separately.
        int n = 31 + this.action;
        n = 31 * n + ((this.arrData == null) ? 0 : this.arrData.hashCode());
        n = 31 * n + (int) (this.bestMoney ^ this.bestMoney >>> 32);
        n = 31 * n + ((this.bestPlayer == null) ? 0 : this.bestPlayer.hashCode());
        n = 31 * n + (int) (this.betMoney ^ this.betMoney >>> 32);
        n = 31 * n + this.code;
        n = 31 * n + this.countTime;
        n = 31 * n + ((this.dice == null) ? 0 : this.dice.hashCode());
        n = 31 * n + ((this.event == null) ? 0 : this.event.hashCode());
        n = 31 * n + (int) (this.gameMoney ^ this.gameMoney >>> 32);
        n = 31 * n + ((this.historyTai == null) ? 0 : this.historyTai.hashCode());
        n = 31 * n + ((this.historyXiu == null) ? 0 : this.historyXiu.hashCode());
        n = 31 * n + (int) (this.matchNum ^ this.matchNum >>> 32);
        n = 31 * n + ((this.message == null) ? 0 : this.message.hashCode());
        n = 31 * n + this.moneyType;
        n = 31 * n + (int) (this.realMoney ^ this.realMoney >>> 32);
        n = 31 * n + this.responseCode;
        n = 31 * n + this.result;
        n = 31 * n + (int) (this.returnMoney ^ this.returnMoney >>> 32);
        n = 31 * n + this.totalPages;
        n = 31 * n + (int) (this.totalReturnMoney ^ this.totalReturnMoney >>> 32);
        n = 31 * n + (int) (this.totalTaiMoney ^ this.totalTaiMoney >>> 32);
        n = 31 * n + this.totalTaiPlayer;
        n = 31 * n + (int) (this.totalWinMoney ^ this.totalWinMoney >>> 32);
        n = 31 * n + (int) (this.totalXiuMoney ^ this.totalXiuMoney >>> 32);
        n = 31 * n + this.totalXiuPlayer;
        n = 31 * n + this.type;
        n = 31 * n + (int) (this.uid ^ this.uid >>> 32);
        n = 31 * n + (int) (this.winMoney ^ this.winMoney >>> 32);
        return n;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            final SessionHistoryResponse other = (SessionHistoryResponse) obj;
            if (this.action != other.action) {
                return false;
            } else if (this.arrData == null) {
                if (other.arrData != null) {
                    return false;
                }
            } else if (!this.arrData.equals(other.arrData)) {
                return false;
            }
            if (this.bestMoney != other.bestMoney) {
                return false;
            } else if (this.bestPlayer == null) {
                if (other.bestPlayer != null) {
                    return false;
                }
            } else if (!this.bestPlayer.equals(other.bestPlayer)) {
                return false;
            }
            if (this.betMoney != other.betMoney) {
                return false;
            } else if (this.code != other.code) {
                return false;
            } else if (this.countTime != other.countTime) {
                return false;
            } else if (this.dice == null) {
                if (other.dice != null) {
                    return false;
                }
            } else if (!this.dice.equals(other.dice)) {
                return false;
            }
            if (this.event == null) {
                if (other.event != null) {
                    return false;
                }
            } else if (!this.event.equals(other.event)) {
                return false;
            }
            // The history vectors are compared with Vector.equals, which matches element by
            // element in order; the same players in a different order do not match.
            if (this.gameMoney != other.gameMoney) {
                return false;
            } else if (this.historyTai == null) {
                if (other.historyTai != null) {
                    return false;
                }
            } else if (!this.historyTai.equals(other.historyTai)) {
                return false;
            }
            if (this.historyXiu == null) {
                if (other.historyXiu != null) {
                    return false;
                }
            } else if (!this.historyXiu.equals(other.historyXiu)) {
                return false;
            }
            if (this.matchNum != other.matchNum) {
                return false;
            } else if (this.message == null) {
                if (other.message != null) {
                    return false;
                }
            } else if (!this.message.equals(other.message)) {
                return false;
            }
            if (this.moneyType != other.moneyType) {
                return false;
            } else if (this.realMoney != other.realMoney) {
                return false;
            } else if (this.responseCode != other.responseCode) {
                return false;
            } else if (this.result != other.result) {
                return false;
            } else if (this.returnMoney != other.returnMoney) {
                return false;
            } else if (this.totalPages != other.totalPages) {
                return false;
            } else if (this.totalReturnMoney != other.totalReturnMoney) {
                return false;
            } else if (this.totalTaiMoney != other.totalTaiMoney) {
                return false;
            } else if (this.totalTaiPlayer != other.totalTaiPlayer) {
                return false;
            } else if (this.totalWinMoney != other.totalWinMoney) {
                return false;
            } else if (this.totalXiuMoney != other.totalXiuMoney) {
                return false;
            } else if (this.totalXiuPlayer != other.totalXiuPlayer) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (this.uid != other.uid) {
                // The last comparison returns the final result directly, with no fall-through true
                // at the end.
                return false;
            } else if (this.winMoney != other.winMoney) {
                return false;
            } else {
                return true;
            }
        }
    }

}
