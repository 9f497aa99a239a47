/*
 * Holds one spin's outcome. SlotLogic builds it with the no-argument constructor, then fills it
 * through setters and addMoney. The other constructor parses a JSON string and reads each field
 * only when its key is present, so absent fields keep their defaults. The view starts as a 5 by 3
 * grid of zeros, and the win-line list is created on the first addWinLine.
 */
package pl86.dovo.game.slot;

import java.util.Arrays;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class SpinResult {
    private int code;
    private long bet;
    private String result;
    private Vector<Integer> winLines;
    private int[] betLine;
    private int numFreeGame;
    private int[][] view;
    private int winJackpot;
    private long id;
    private long money;
    private int type;
    private long jackpot;
    private String message;

    public SpinResult() {
        this.view = new int[5][3];
        this.winJackpot = 0;
    }

    public SpinResult(String jsonView) {
        this.view = new int[5][3];
        this.winJackpot = 0;
        JsonObject obj = new JsonObject(jsonView);
        if (obj.has("y6")) {
            this.id = obj.getLong("y6");
        }

        if (obj.has("o0")) {
            this.money = obj.getLong("o0");
        }

        if (obj.has("q20")) {
            this.type = obj.getInt("q20");
            // A type of -1 also marks the jackpot, the same pairing SlotLogic sets with
            // setWinJackpot and setType.
            if (this.type == -1) {
                this.winJackpot = -1;
            }
        }

        if (obj.has("p12")) {
            this.jackpot = obj.getLong("p12");
        }

        if (obj.has("n14")) {
            this.message = obj.getString("n14");
        }

        if (obj.has("a4")) {
            BinArray array = obj.getArray("a4");

            for (int i = 0; i < array.length(); ++i) {
                this.addWinLine(array.getInt(i));
            }
        }

        if (obj.has("u12")) {
            BinArray array = obj.getArray("u12");

            // Each inner array fills one view row; more than five rows or three values per row
            // would run past the 5 by 3 grid.
            for (int i = 0; i < array.length(); ++i) {
                BinArray child = array.getArray(i);

                for (int j = 0; j < child.length(); ++j) {
                    this.view[i][j] = child.getInt(j);
                }
            }
        }

    }

    public String getMessage() {
        return this.message;
    }

    public long getMoney() {
        return this.money;
    }

    /**
     * Adds rather than replaces, so SlotLogic can add the line win and then the jackpot pool.
     */
    public void addMoney(long money) {
        this.money += money;
    }

    public long getJackpot() {
        return this.jackpot;
    }

    public int[][] getView() {
        return this.view;
    }

    /**
     * Replaces the grid reference; SlotLogic passes its 5 by 3 view, whose last two rows hold -1.
     */
    public void setView(int[][] view) {
        this.view = view;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBetLine(int[] betLine) {
        this.betLine = betLine;
    }

    /**
     * The selected line numbers, in the order the spin's paylines were built from them.
     */
    public int[] getBetLine() {
        return this.betLine;
    }

    public String getWinLineString() {
        String result = null;
        if (this.winLines != null) {
            result = "";

            for (int i = 0; i < this.winLines.size(); ++i) {
                if (i == 0) {
                    result = result + String.valueOf(this.winLines.get(i));
                } else {
                    result = result + "#" + String.valueOf(this.winLines.get(i));
                }
            }
        }

        return result;
    }

    public int getWinJackpot() {
        return this.winJackpot;
    }

    public void setWinJackpot(int winJackpot) {
        this.winJackpot = winJackpot;
    }

    public void addWinLine(int winLine) {
        if (this.winLines == null) {
            this.winLines = new Vector<>();
        }

        // Duplicates are kept, one entry per call.
        this.winLines.add(winLine);
    }

    @Override
    public String toString() {
        return "DragonResult [id=" + this.id + ", code=" + this.code + ", type=" + this.type + ", message=" + this.message + ", money=" + this.money + ", bet=" + this.bet + ", jackpot=" + this.jackpot + ", result=" + this.result + ", winLine=" + this.winLines + ", view=" + Arrays.deepToString(this.view) + ", betLine=" + Arrays.toString(this.betLine) + ", numFreeGame=" + this.numFreeGame + ", winJackpot=" + this.winJackpot + "]";
    }
}
