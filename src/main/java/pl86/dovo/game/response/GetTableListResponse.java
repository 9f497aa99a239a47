/*
 * Reads a table-list reply from a JsonObject into limits, timing values and a list of BinTable
 * entries. As a side effect, it sets GameState.cameraY and GameState.soundPackName from the server
 * message. Absent integer keys leave their field at 0, and an absent array leaves the list null.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetTableListResponse {
    private boolean success;
	private int minPreMoney,maxPreMoney, startTime, endTime, newTime, maxTable, defMinBet, finesMoney, callTime, roundTime;

    private String serverMessage;
	private Vector<BinTable> tableList;

	public GetTableListResponse(JsonObject res) {
        if (res.has("i13")) {
            // Success is true only when the value is exactly 1; any other value, or a missing key,
            // gives false.
            success = res.getInt("i13") == 1;
		}

		if (res.has("v19")) {
			minPreMoney = res.getInt("v19");
		}

		if (res.has("v20")) {
			maxPreMoney = res.getInt("v20");
		}

		if (res.has("q11")) {
			startTime = res.getInt("q11");
		}

		if (res.has("v18")) {
			endTime = res.getInt("v18");
		}

		if (res.has("v21")) {
			newTime = res.getInt("v21");
		}

		if (res.has("n13")) {
			maxTable = res.getInt("n13");
		}

		if (res.has("n19")) {
			defMinBet = res.getInt("n19");
		}

        if (res.has("r2")) {
            BinArray tempArray= res.getArray( "r2");
			tableList = new Vector<BinTable>();
			for (int i = 0; i < tempArray.size(); i++) {
				tableList.add(new BinTable(tempArray.getObject(i)));
            }
        }
        
        if (res.has("w0")) {
        	finesMoney = res.getInt("w0");
        }
        
        if (res.has("w1")) {
        	callTime = res.getInt("w1");
        }
        
        if (res.has("w2")) {
        	roundTime = res.getInt("w2");
        }

        // Every path through this block writes both GameState fields, so each parsed reply
        // overwrites what the previous one set.
        if (res.has("u20")) {
            serverMessage = res.getString("u20");
            System.err.println(serverMessage);
            // A non-empty message sets cameraY to 1 and stores the message as soundPackName; a
            // null or empty message resets them to 0 and "", the same as a missing key.
            if (serverMessage != null && !serverMessage.equals("")) {
                GameState.cameraY = 1;
                GameState.soundPackName=serverMessage;
            } else {
                GameState.cameraY = 0;
                GameState.soundPackName="";
            }
        } else {
            GameState.cameraY = 0;
            GameState.soundPackName="";
        }
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
		return "BINGetTableListResponse = {"
				+ "\"code\":\"" + success +
                "\", maxTable\":\"" + maxTable +
                "\", defMinBet\":\"" + defMinBet +
                "\", tableList\":\"" + tableList +
				"\", minPreMoney\":\"" + minPreMoney +
				"\", startTime\":\"" + startTime +
				"\", endTime\":\"" + endTime +
				"\", newTime\":\"" + newTime +
				"\", finesMoney\":\"" + finesMoney +
				"\", callTime\":\"" + callTime +
				"\", roundTime\":\"" + roundTime +
				"\", maxPreMoney\":\"" + maxPreMoney +
				"}";
	}
}
