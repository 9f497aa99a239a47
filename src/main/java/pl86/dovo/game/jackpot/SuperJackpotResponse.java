/*
 * Reads a super jackpot server reply from a JsonObject into fields with getters. Each key is read
 * only if present, so missing keys leave numbers at 0 and strings null. The m14 value is parsed
 * twice from the same string: first to fill the turn count for each bet level, then into a list of
 * JackpotHistory entries of the kind ResultPopup.showResults displays. history stays null when m14
 * is absent.
 */
package pl86.dovo.game.jackpot;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class SuperJackpotResponse {
    private int action;
    private int type;

    private int code;
    private int potMoney;
    private int userId;
    private String username;
    private long winMoney;
    private long realMoney;
    private int numTurn1;
    private int numTurn2;
    private int numTurn3;
    private String preMoney;
    private String cards;

    private int bet;

    private String currentPoint;

    /**
     * Null unless the reply has m14; empty when m14 holds no entries.
     */
    private Vector<JackpotHistory> history;

    public SuperJackpotResponse(JsonObject jsonObject) {
        if (jsonObject.has("r1")) {
            username = jsonObject.getString("r1");
        }

        if (jsonObject.has("r7")) {
            bet = jsonObject.getInt("r7");
        }

        if (jsonObject.has("b12")) {
            currentPoint = jsonObject.getString("b12");
        }

        if (jsonObject.has("h0")) {
            action = jsonObject.getInt("h0");
        }

        if (jsonObject.has("q20")) {
            type = jsonObject.getInt("q20");
        }

        if (jsonObject.has("i13")) {
            code = jsonObject.getInt("i13");
        }

        if (jsonObject.has("p12")) {
            potMoney = jsonObject.getInt("p12");
        }

        if (jsonObject.has("r0")) {
            userId = jsonObject.getInt("r0");
        }

        if (jsonObject.has("m1")) {
            winMoney = jsonObject.getLong("m1");
        }

        if (jsonObject.has("s10")) {
            realMoney = jsonObject.getLong("s10");
        }

        // turn counts per bet level (101, 102, 103)
        if (jsonObject.has("m14")) {
            // Each m14 entry is matched on its r7 bet code; e.g. an entry with r7 102 and q16 7
            // sets numTurn2 to 7. Entries missing either key or carrying another code are skipped,
            // and if a code repeats the last entry wins.
            String array = jsonObject.getString("m14");
            BinArray binArray = new BinArray(array);
            for (int i = 0; i < binArray.size(); i++) {
                JsonObject line = binArray.getObject(i);
                if (line.has("r7") && line.has("q16")) {
                    switch (line.getInt("r7")) {
                    case 101:
                        numTurn1 = line.getInt("q16");
                        break;

                    case 102:
                        numTurn2 = line.getInt("q16");
                        break;

                    case 103:
                        numTurn3 = line.getInt("q16");
                        break;
                    }
                }
            }
        }

        if (jsonObject.has("s5")) {
            preMoney = jsonObject.getString("s5");
        }

        if (jsonObject.has("i5")) {
            cards = jsonObject.getString("i5");
        }

        // The same entries go into history, including those skipped above, each converted by
        // JackpotHistory.
        if (jsonObject.has("m14")) {
            String array = jsonObject.getString("m14");
            BinArray binArray = new BinArray(array);
            history = new Vector<JackpotHistory>();

            for (int i = 0; i < binArray.size(); i++) {
                JackpotHistory jackpotHistory = new JackpotHistory(binArray.getObject(i));
                history.add(jackpotHistory);
            }
        }
    }

    @Override
    public String toString() {
        // Lists all parsed fields; history prints through the Vector's own toString.
        return "BINSuperJackpotResponse [code=" + code + ", potMoney=" + potMoney + ", userid=" + userId + ", winMoney=" + winMoney + ", realMoney="
                + realMoney + ", numTurn1=" + numTurn1 + ", numTurn2=" + numTurn2 + ", numTurn3=" + numTurn3 + ", preMoney=" + preMoney + ", cards=" + cards
                + ", action=" + action + ", type=" + type + ", history=" + history + ", currentPoint=" + currentPoint + ", bet=" + bet + ", username=" + username
                + "]";
    }

    public String getUsername() {
        return username;
    }

    public int getBet() {
        return bet;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public Vector<JackpotHistory> getHistory() {
        return history;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public String getCards() {
        return cards;
    }

    public int getCode() {
        return code;
    }

    public long getWinMoney() {
        return winMoney;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public int getNumTurn1() {
        return numTurn1;
    }

    public int getNumTurn2() {
        return numTurn2;
    }

    public int getNumTurn3() {
        return numTurn3;
    }

    public String getPreMoney() {
        return preMoney;
    }

}
