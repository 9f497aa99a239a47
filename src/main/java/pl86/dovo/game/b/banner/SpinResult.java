/*
 * Holds one spin outcome. It is either parsed from a JSON string by the second constructor or
 * filled through setters after the empty one. Each key is read only if present, so missing keys
 * leave zero, null or an all-zero 5 by 3 grid. Win lines accumulate in a vector that is created on
 * first use, and toString reports every field.
 */
package pl86.dovo.game.b.banner;

import java.util.Arrays;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

// parsed result from one slot spin
public class SpinResult {
    private int code;
    private int type;
    private long serial;
    private long money;
    private long bet;
    private long jackpot;
    private String message;
    private String result;

    /**
     * The first index comes from the outer JSON array and the second from each inner array.
     */
    private int[][] view = new int[5][3];
    private Vector<Integer> winLines;
    private int[] betLine;

    private int freeGames;
    /**
     * Starts at 0. The constructor sets it to -1 when the type is -1, and setWinJackpot can
     * overwrite it.
     */
    private int winJackpot = 0;
    private int winJackpotLine = 0;

    public SpinResult() {
    }

    /**
     * Keys are read independently, so a partial object still fills whatever fields it carries.
     */
    public SpinResult(String json) {
        JsonObject obj = new JsonObject(json);

        if (obj.has("y6")) {
            serial = obj.getLong("y6");
        }
        if (obj.has("o0")) {
            money = obj.getLong("o0");
        }
        if (obj.has("x7")) {
            freeGames = obj.getInt("x7");
        }
        if (obj.has("q20")) {
            type = obj.getInt("q20");
            if (type == -1) {
                winJackpot = -1;
            }
        }
        if (obj.has("p12")) {
            jackpot = obj.getLong("p12");
        }
        if (obj.has("n14")) {
            message = obj.getString("n14");
        }
        // win lines
        if (obj.has("a4")) {
            BinArray arr = obj.getArray("a4");
            // Integers are appended in array order through addWinLine.
            for (int j = 0; j < arr.length(); j++) {
                addWinLine(arr.getInt(j));
            }
        }
        // slot view
        if (obj.has("u12")) {
            BinArray arr = obj.getArray("u12");
            // More than 5 outer or 3 inner entries throws ArrayIndexOutOfBoundsException; fewer
            // leave the remaining cells at 0.
            for (int i = 0; i < arr.length(); i++) {
                BinArray o = arr.getArray(i);
                for (int j = 0; j < o.length(); j++) {
                    view[i][j] = o.getInt(j);
                }
            }
        }
    }

    public String getMessage() {
        return message;
    }

    public long getMoney() {
        return money;
    }

    public void addMoney(long m) {
        money += m;
    }

    public int[][] getView() {
        return view;
    }

    public void setView(int[][] view) {
        this.view = view;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBetLine(int[] line) {
        this.betLine = line;
    }

    public int getFreeGames() {
        return freeGames;
    }

    public String getWinLinesText() {
        // null means no line was ever added. The vector always holds at least one entry once
        // created, so an empty string is not returned.
        if (winLines == null) {
            return null;
        }
        String result = "";

        for (int i = 0; i < winLines.size(); i++) {
            if (i == 0) {
                result += winLines.get(i);
            } else {
                result += "#" + winLines.get(i);
            }
        }

        return result;
    }

    public int getWinJackpot() {
        return winJackpot;
    }

    public void setWinJackpot(int winJackpot) {
        this.winJackpot = winJackpot;
    }

    public void addWinLine(int line) {
        if (winLines == null) {
            winLines = new Vector<>();
        }
        winLines.add(line);
    }

    public void setWinJackpotLine(int winJackpotLine) {
        this.winJackpotLine = winJackpotLine;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints the grid as nested brackets, one inner array per first index.
        return "FiveReelResult [id=" + serial + ", code=" + code + ", type=" + type + ", message=" + message + ", money=" + money
                + ", bet=" + bet + ", jackpot=" + jackpot + ", result=" + result + ", winLine=" + winLines + ", view=" + Arrays.deepToString(view)
                + ", betLine=" + Arrays.toString(betLine) + ", numFreeGame=" + freeGames + ", winJackpot=" + winJackpot + ", winJackpotLine="
                + winJackpotLine + "]";
    }
}
