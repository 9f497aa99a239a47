/*
 * Turns one JSON reply into a flat set of round, bet, total and balance values. Each field is read
 * only if its short key is present and otherwise keeps its Java default. Three keys carry nested
 * data: a serialized player list becomes history, an array of per-session arrays refills a static
 * list shared by every instance, and an array of objects becomes the honor list. Failures while
 * reading those last two arrays are printed and swallowed, so construction still finishes.
 * Equality and hashing cover every instance field, but not the static list.
 */
package pl86.dovo.game.taixiu.data;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.taixiu.history.SoicauResult;
import pl86.dovo.game.response.MinigamePlayer;

public class MiniTaixiuResponse {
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
     * Static, so each constructor call that sees key "n17" empties and refills this one list for
     * all holders of it. It is not part of toString, equals or hashCode.
     */
    public static ArrayList<SoicauResult> sessions = new ArrayList<>();
    /**
     * Holds whichever of the "n17" and "p8" arrays was read last; when both are present "p8" wins
     * because it is handled later.
     */
    private BinArray arrData;
    private int countTime;
    private long totalTaiMoney;
    private long totalXiuMoney;
    private int totalTaiPlayer;
    private int totalXiuPlayer;
    /**
     * Null unless the reply has key "m14"; an empty array gives an empty vector instead of null.
     */
    private Vector<MinigamePlayer> history;
    private int moneyType;
    private long realMoney;
    private long gameMoney;
    private int totalPages;
    private long bestMoney;
    private String bestPlayer;
    private long totalReturnMoney;
    private String event;
    /**
     * Null unless key "p8" is present; if reading that array fails, it stays as the empty vector
     * created just before.
     */
    private Vector<HonorTaixiuEntry> honorList;

    /**
     * Missing keys are skipped, so a reply that carries only "i13" yields an object where code is
     * set and every other field is 0 or null. Parse errors in the "m14" block are not caught and
     * escape the constructor.
     */
    public MiniTaixiuResponse(JsonObject obj) {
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
        if (obj.has("m14")) {
            // the history arrives as a serialized array string
            final String strHistory = obj.getString("m14");
            // The string is parsed again as an array, and each element object becomes one
            // MinigamePlayer, in array order.
            final BinArray arrHistory = new BinArray(strHistory);
            this.history = new Vector<>();
            for (int n = 0; n < arrHistory.length(); ++n)
                this.history.add(new MinigamePlayer(arrHistory.getObject(n)));
        }
        if (obj.has("n17")) {
            try {
                this.arrData = obj.getArray("n17");
                // The shared list is cleared before refilling. If an element fails midway, the
                // list keeps only the sessions loaded before the failure.
                this.sessions.clear();
                for (int i = 0; i < arrData.length(); i++) {
                    final SoicauResult reS = new SoicauResult();
                    // Each session comes from a nested array, not an object, so getArray is used
                    // here.
                    reS.load(arrData.getArray(i));
                    this.sessions.add(reS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj.has("p8")) {
            try {
                // The vector is created before the array is fetched, so a failure at any point
                // still leaves a non-null, possibly partly filled list.
                this.honorList = new Vector<HonorTaixiuEntry>();
                this.arrData = obj.getArray("p8");
                for (int n = 0; n < arrData.length(); ++n)
                    this.honorList.add(new HonorTaixiuEntry(this.arrData.getObject(n)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        // The static sessions list is left out, and the honor list appears under the label
        // vinhdanhTx.
        return "BINTaixiuMiniResponse [uid=" + uid + ", code=" + code + ", responseCode=" + responseCode + ", message=" + message + ", matchNum=" + matchNum
                + ", action=" + action + ", type=" + type + ", betMoney=" + betMoney + ", returnMoney=" + returnMoney + ", winMoney=" + winMoney + ", result="
                + result + ", dice=" + dice + ", arrData=" + arrData + ", countTime=" + countTime + ", totalTaiMoney=" + totalTaiMoney + ", totalXiuMoney=" +
                totalXiuMoney + ", totalTaiPlayer=" + totalTaiPlayer + ", totalXiuPlayer=" + totalXiuPlayer + ", history=" + history + ", moneyType=" + moneyType
                + ", realMoney=" + realMoney + ", gameMoney=" + gameMoney + ", totalPages=" + totalPages + ", bestMoney=" + bestMoney + ", bestPlayer=" + bestPlayer
                + ", totalReturnMoney=" + totalReturnMoney + ", event=" + event + ", vinhdanhTx=" + honorList + "]";
    }

    public long getUid() {
        return uid;
    }

    public int getCode() {
        return code;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public long getMatchNum() {
        return matchNum;
    }

    public int getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public long getBetMoney() {
        return betMoney;
    }

    public long getReturnMoney() {
        return returnMoney;
    }

    public long getWinMoney() {
        return winMoney;
    }

    public int getResult() {
        return result;
    }

    public String getDice() {
        return dice;
    }

    public int getCountTime() {
        return countTime;
    }

    public long getTotalTaiMoney() {
        return totalTaiMoney;
    }

    public long getTotalXiuMoney() {
        return totalXiuMoney;
    }

    public int getTotalTaiPlayer() {
        return totalTaiPlayer;
    }

    public int getTotalXiuPlayer() {
        return totalXiuPlayer;
    }

    /**
     * Returns the vector held by this object, so changes made through it also change equals and
     * hashCode.
     */
    public Vector<MinigamePlayer> getHistory() {
        return history;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public long getGameMoney() {
        return gameMoney;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Same sharing as the history getter; it is null when the reply had no "p8" key.
     */
    public Vector<HonorTaixiuEntry> getHonorList() {
        return honorList;
    }

    @Override
    public int hashCode() {
        // Starts from 31 + action and then applies n = 31 * n + fieldHash for each field in the
        // same set equals checks. Each long is folded by XOR of its halves; for example
        // 4294967298L (high half 1, low half 2) contributes 3. Null references contribute 0.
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
        n = 31 * n + ((this.history == null) ? 0 : this.history.hashCode());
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
        n = 31 * n + (int) (this.totalXiuMoney ^ this.totalXiuMoney >>> 32);
        n = 31 * n + this.totalXiuPlayer;
        n = 31 * n + this.type;
        n = 31 * n + (int) (this.uid ^ this.uid >>> 32);
        n = 31 * n + ((this.honorList != null) ? this.honorList.hashCode() : 0);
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
            final MiniTaixiuResponse other = (MiniTaixiuResponse) obj;
            // Reference fields are compared with their own equals, so two arrData or history
            // values match when their contents match, not only when they are the same object.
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
            if (this.gameMoney != other.gameMoney) {
                return false;
            } else if (this.history == null) {
                if (other.history != null) {
                    return false;
                }
            } else if (!this.history.equals(other.history)) {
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
            } else if (this.totalXiuMoney != other.totalXiuMoney) {
                return false;
            } else if (this.totalXiuPlayer != other.totalXiuPlayer) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (this.uid != other.uid) {
                return false;
            } else if (this.honorList == null) {
                if (other.honorList != null) {
                    return false;
                }
            } else if (!this.honorList.equals(other.honorList)) {
                return false;
            }
            // winMoney is checked last, after the honor list, which matches its last place in
            // hashCode.
            if (this.winMoney != other.winMoney) {
                return false;
            }
            return true;
        }
    }
}
