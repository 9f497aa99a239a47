/*
 * Parses the agent list reply. The constructor reads the return code, two lists of BinAgent from
 * the "s18" and "j11" arrays, and six integer transfer limit and tax values, each only when its
 * key is present. A list stays null when its key is absent and otherwise keeps the array order.
 * equals and hashCode compare code, agentList and the six integers but not backupAgentList, so two
 * replies that differ only in that list are equal.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetAgentsResponse {
	private int code;
	private Vector<BinAgent> agentList;
	private Vector<BinAgent> backupAgentList;
	/**
	 * All transfer settings default to 0 when their key is missing, which callers cannot tell
	 * apart from a 0 the server sent.
	 */
	private int taxTransferMoney;
	private int minTransferMoney;
	private int maxTransferMoney;
	private int remainTransferMoney;
	private int minTransferVip;
	private int taxTransferUserToAgent;
	
	public GetAgentsResponse(JsonObject v) {
		// Lấy mã trả về.
		if(v.has("i13")) {
			// Kept as the raw integer, unlike replies that reduce "i13" to a boolean.
			this.code = v.getInt("i13");
		}
		if(v.has("s18")) {
			// A fresh Vector is made even for an empty array, so a present key always yields a
			// non-null list.
			BinArray agentListV = v.getArray("s18"); 
			// Khởi tạo lần đầu.
			agentList = new Vector<BinAgent>();
			for(int i = 0; i < agentListV.size(); i++) {
				agentList.add(new BinAgent(agentListV.getObject(i)));
			}
		}
		
		if(v.has("j11")) { // j11
			BinArray list2 = v.getArray("j11"); 
			// Khởi tạo lần đầu.
			backupAgentList = new Vector<BinAgent>();
			for(int i = 0; i < list2.size(); i++) {
				backupAgentList.add(new BinAgent(list2.getObject(i)));
			}

		}
		
		if(v.has("w13")) {
			this.taxTransferMoney = v.getInt("w13");
		}
		if(v.has("w14")) {
			this.minTransferMoney = v.getInt("w14");
		}
		if(v.has("w15")) {
			this.maxTransferMoney = v.getInt("w15");
		}
		if(v.has("w16")) {
			this.remainTransferMoney = v.getInt("w16");
		}
		if(v.has("w17")) {
			this.minTransferVip = v.getInt("w17");
		}
		if(v.has("w18")) {
			this.taxTransferUserToAgent = v.getInt("w18");
		}
	}

	@Override
	public String toString() {
		return "BINGetAgentsResponse [code=" + code + ", agentList=" + agentList + ", agentList2=" + backupAgentList + ", taxTransferMoney=" + taxTransferMoney
				+ ", minTransferMoney=" + minTransferMoney + ", maxTransferMoney=" + maxTransferMoney + ", remainTransferMoney=" + remainTransferMoney
				+ ", minTransferVip=" + minTransferVip + ", taxTransferUserToAgent=" + taxTransferUserToAgent + "]";
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns null when "j11" was absent; otherwise returns the live Vector, not a copy.
	 */
	public Vector<BinAgent> getBackupAgentList() {
		return backupAgentList;
	}
	
	public Vector<BinAgent> getAgentList() {
		return agentList;
	}
	
	public int getTaxTransferMoney() {
		return taxTransferMoney;
	}
	
	public int getMinTransferMoney() {
		return minTransferMoney;
	}
	
	public int getMaxTransferMoney() {
		return maxTransferMoney;
	}
	
	public int getRemainTransferMoney() {
		return remainTransferMoney;
	}
	
	public int getMinTransferVip() {
		return minTransferVip;
	}
	
	public int getTaxTransferUserToAgent() {
		return taxTransferUserToAgent;
	}


	/**
	 * Uses the usual multiply-by-31 scheme over the same fields equals compares, so equal objects
	 * hash alike. A null agentList contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((agentList == null) ? 0 : agentList.hashCode());
		result = prime * result + code;
		result = prime * result + maxTransferMoney;
		result = prime * result + minTransferMoney;
		result = prime * result + minTransferVip;
		result = prime * result + remainTransferMoney;
		result = prime * result + taxTransferMoney;
		result = prime * result + taxTransferUserToAgent;
		return result;
	}

	/**
	 * Requires the exact same class, so a subclass instance never equals this one. A null
	 * agentList on both sides counts as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetAgentsResponse other = (GetAgentsResponse) obj;
		if (agentList == null) {
			if (other.agentList != null)
				return false;
		} else if (!agentList.equals(other.agentList))
			return false;
		if (code != other.code)
			return false;
		if (maxTransferMoney != other.maxTransferMoney)
			return false;
		if (minTransferMoney != other.minTransferMoney)
			return false;
		if (minTransferVip != other.minTransferVip)
			return false;
		if (remainTransferMoney != other.remainTransferMoney)
			return false;
		if (taxTransferMoney != other.taxTransferMoney)
			return false;
		if (taxTransferUserToAgent != other.taxTransferUserToAgent)
			return false;
		return true;
	}
}
