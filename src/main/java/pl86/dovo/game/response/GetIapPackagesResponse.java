/*
 * Parses the in-app purchase package reply into a return code and a Vector of PackagesIap, built
 * in array order from "a11". equals and hashCode use both fields, treating two null lists as
 * equal.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetIapPackagesResponse {
	
	private int code;
	
	private Vector<PackagesIap> packageList;
	
	public GetIapPackagesResponse(JsonObject v) {
		// Lấy mã trả về.
		if(v.has("i13")) {
			this.code = v.getInt("i13");
		}
		// The list is created only when "a11" is present, so packageList is null without it and
		// empty for an empty array.
		if(v.has("a11")) {
			BinArray list = v.getArray("a11"); 
			// Khởi tạo lần đầu.
			packageList = new Vector<PackagesIap>();
			for(int i = 0; i < list.size(); i++) {
				packageList.add(new PackagesIap(list.getObject(i)));
			}
		}
	}
	
	@Override
	public String toString() {
		return "BINGetIAPPackages [code=" + code + ", packageList=" + packageList + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<PackagesIap> getPackageList() {
		return packageList;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result
				+ ((packageList == null) ? 0 : packageList.hashCode());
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
		GetIapPackagesResponse other = (GetIapPackagesResponse) obj;
		if (code != other.code)
			return false;
		if (packageList == null) {
			if (other.packageList != null)
				return false;
		} else if (!packageList.equals(other.packageList))
			return false;
		return true;
	}
	
}
