package pl86.dovo.game.model;

/**
 * One bet of a tai xiu round: who bet (uid, username), on which side (type), when (betTime), the
 * round (matchNum), its dice ("a#b#c"), and the bet, returned and won amounts.
 */
public class HistoryEntry {
    public long uid;
    public long matchNum;
    public String betTime;
    public int type;
    public long betMoney;
    public long returnMoney;
    public long winMoney;
    public String dice;
    public String username;
}
