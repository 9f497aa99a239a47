/*
 * Wraps the array under key m14 into a Vector of GiftHistory, with one entry per array element in
 * array order. Two histories are compared by that list alone.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class AwardHistory {
    private Vector<GiftHistory> giftHistory;
    public AwardHistory(JsonObject jsonObject) {
        // m14 is read without a containsKey check, so what getBinArray does for a missing key
        // decides the outcome here.
        BinArray binArray = jsonObject.getBinArray("m14");
        giftHistory = new Vector<GiftHistory>();
        // An empty array gives an empty Vector that is not null, so callers of getGiftHistory can
        // iterate it without a null check.
        for (int i = 0; i < binArray.size(); i++) {
            giftHistory.add(new GiftHistory(binArray.getJsonObject(i)));
        }
    }
    @Override
    public String toString() {
        return "BINAwardHistory [giftHis=" + giftHistory + "]";
    }
    public Vector<GiftHistory> getGiftHistory() {
        return giftHistory;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Vector.hashCode and Vector.equals work element by element, so two histories match only
        // when their GiftHistory entries are equal and in the same order.
        result = prime * result
                + ((giftHistory == null) ? 0 : giftHistory.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AwardHistory other = (AwardHistory) obj;
        if (giftHistory == null) {
            if (other.giftHistory != null)
                return false;
        } else if (!giftHistory.equals(other.giftHistory))
            return false;
        return true;
    }
}
