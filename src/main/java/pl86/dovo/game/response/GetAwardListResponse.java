/*
 * Parses the award list reply. The constructor maps the return code to a boolean, reads the
 * message, turns the "r13" array into Award objects, and reads the total, the rules text and the
 * remaining count. Absent keys leave fields at false, 0 or null. equals and hashCode cover all six
 * fields, so two replies are equal only when every field matches.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetAwardListResponse {
	
	/**
	 * True only when "i13" equals 1; 0, 2, any other value or a missing key all give false.
	 */
	private boolean code;
	
	private String message;
	
	private Vector<Award> awardList;
	
	private int total;
	
	private String awardRules;
	
	/**
	 * Số lượng quà còn lại.
	 */
	private int awardRemain;
	
	public GetAwardListResponse(JsonObject v) {
		// Lấy mã trả về.
		if(v.has("i13")) {
			this.code = (v.getInt("i13") == 1);
		}
		if(v.has("n14")) {
			this.message = v.getString("n14");
		}
		// A present but empty array gives an empty list, while a missing key leaves awardList
		// null, and getAwardList passes that null on.
		if(v.has("r13")) {
			BinArray list = v.getArray("r13"); 
			// Khởi tạo lần đầu.
			awardList = new Vector<Award>();
			for(int i = 0; i < list.size(); i++) {
				awardList.add(new Award(list.getObject(i)));
			}
		}
		if(v.has("q15")) {
			this.total = v.getInt("q15");
		}
		if(v.has("r12")) {
			this.awardRules = v.getString("r12");
		}
		if(v.has("c2")) {
			this.awardRemain = v.getInt("c2");
		}

	}
	
	@Override
	public String toString() {
		return "BINGetAwardListResponse [code=" + code + ", message=" + message + ", awardList=" + awardList
				+ ", total=" + total + ", awardRules=" + awardRules + ", award_remain=" + awardRemain + "]";
	}

	public Vector<Award> getAwardList() {
		return awardList;
	}
	
	public String getAwardRules() {
		return awardRules;
	}

	public int getAwardRemain() {
		return awardRemain;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((awardList == null) ? 0 : awardList.hashCode());
		result = prime * result
				+ ((awardRules == null) ? 0 : awardRules.hashCode());
		result = prime * result + awardRemain;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + total;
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
		GetAwardListResponse other = (GetAwardListResponse) obj;
		if (awardList == null) {
			if (other.awardList != null)
				return false;
		} else if (!awardList.equals(other.awardList))
			return false;
		if (awardRules == null) {
			if (other.awardRules != null)
				return false;
		} else if (!awardRules.equals(other.awardRules))
			return false;
		if (awardRemain != other.awardRemain)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (total != other.total)
			return false;
		return true;
	}
	
}
