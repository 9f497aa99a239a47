/*
 * Copies uid, money and balance from a JsonObject when their keys exist and leaves 0 otherwise.
 * There are no getters, so the values are visible only through toString.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class DidemData {
    private int uid;
    private long money;
    private long balance;
    public DidemData(JsonObject jsonObject)	{
        // uid is read with getInt, while money and balance below use getLong.
        if(jsonObject.containsKey("q21"))
            uid = jsonObject.getInt("q21");
        if(jsonObject.containsKey("o0"))
            money = jsonObject.getLong("o0");
        if(jsonObject.containsKey("i19"))
            balance = jsonObject.getLong("i19");
    }
    @Override
    public String toString() {
        // toString prints uid and money but leaves out balance.
        return "BINDidem = {\"uid\":\"" + uid + "\", money\":\""+ money + "}";
    }
}
