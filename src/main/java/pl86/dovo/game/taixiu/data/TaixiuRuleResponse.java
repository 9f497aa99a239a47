/*
 * Reads a JSON reply that carries a rule text plus three optional arrays of objects: tabs, a win
 * table and a lose table. Each array element object is handed to the matching element constructor,
 * in order. A missing key leaves its list null rather than empty, and equality and hashing cover
 * all five fields.
 */
package pl86.dovo.game.taixiu.data;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class TaixiuRuleResponse {
    private int code;
    private String rule;
    private Vector<TaixiuTabs> tabs;
    private Vector<TaixiuEntry> winTable;
    private Vector<TaixiuEntry> loseTable;

    /**
     * Missing keys are skipped. Errors from reading the arrays are not caught and leave the
     * constructor.
     */
    public TaixiuRuleResponse(JsonObject obj) {
    if (obj.has("i13"))
        this.code = obj.getInt("i13");
    if (obj.has("x0"))
        this.rule = obj.getString("x0");
    // "j16" fills tabs, "j12" the win table and "j13" the lose table; each vector exists only when
    // its key does.
    if (obj.has("j16")) {
        final BinArray arrTabs = obj.getArray("j16");
        this.tabs = new Vector<TaixiuTabs>();
        for (int n = 0; n < arrTabs.length(); ++n)
            this.tabs.add(new TaixiuTabs(arrTabs.getObject(n)));
    }
    if (obj.has("j12")) {
        final BinArray arrWin = obj.getArray("j12");
        this.winTable = new Vector<TaixiuEntry>();
        for (int n = 0; n < arrWin.length(); ++n)
            this.winTable.add(new TaixiuEntry(arrWin.getObject(n)));
    }
    if (obj.has("j13")) {
        final BinArray arrLose = obj.getArray("j13");
        this.loseTable = new Vector<TaixiuEntry>();
        for (int n = 0; n < arrLose.length(); ++n)
            this.loseTable.add(new TaixiuEntry(arrLose.getObject(n)));
    }
    }

    @Override
    public String toString() {
        return "BINTaiXiuThanhphanRespon [code=" + code + ", rule=" + rule + ", tabs=" + tabs + ", phanthang=" + winTable + ", phanthua=" + loseTable + "]";
    }

    public String getRule() {
        return rule;
    }

    public Vector<TaixiuTabs> getTabs() {
        return tabs;
    }

    public Vector<TaixiuEntry> getWinTable() {
        return winTable;
    }

    public Vector<TaixiuEntry> getLoseTable() {
        return loseTable;
    }

    @Override
    public int hashCode() {
        // The fold order is code, win table, lose table, rule, then tabs. With code 0 and every
        // reference null it gives 31^5 = 28629151.
        return 31 * (31 * (31 * (31 * (this.code + 31) + ((this.winTable == null) ? 0 : this.winTable
                .hashCode())) + ((this.loseTable == null) ? 0 : this.loseTable.hashCode())) + ((this.rule == null) ? 0
                : this.rule.hashCode())) + ((this.tabs == null) ? 0 : this.tabs.hashCode());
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
            final TaixiuRuleResponse other = (TaixiuRuleResponse) obj;
            if (this.code != other.code) {
                return false;
            } else if (this.winTable == null) {
                if (other.winTable != null) {
                    return false;
                }
            } else if (!this.winTable.equals(other.winTable)) {
                return false;
            }
            if (this.loseTable == null) {
                if (other.loseTable != null) {
                    return false;
                }
            } else if (!this.loseTable.equals(other.loseTable)) {
                return false;
            }
            if (this.rule == null) {
                if (other.rule != null) {
                    return false;
                }
            } else if (!this.rule.equals(other.rule)) {
                return false;
            }
            if (this.tabs == null) {
                if (other.tabs != null) {
                    return false;
                }
            } else if (!this.tabs.equals(other.tabs)) {
                return false;
            }
            return true;
        }
    }
}
