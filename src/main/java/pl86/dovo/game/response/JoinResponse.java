/*
 * Unpacks the large reply sent on joining a match into fields for match state, timers, money
 * limits, cards and nested lists. The constructor reads each key only when it is present, except
 * i13, which is read unconditionally and decides success. Nested arrays become BinPlayer,
 * KecuaInfo and DidemData objects element by element, and the order array becomes a list of longs.
 * Only a few fields have getters, while toString prints the full state.
 */
package pl86.dovo.game.response;

import java.util.Vector;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class JoinResponse {
	// i13
	private boolean success;

	// n14
	private String message;

	// n11
	private int matchId;

	// y16 is my view
	private boolean resume;

	// q19
	private long turnId;

	// s2
	private int deck;

	private boolean hasDeck;

	// p12
	private long potMoney;

	// i5
	private String cards;

	// v19
	private int minPreMoney;

	// v20
	private int maxPreMoney;

	// q11
	private int startTime;

	// v18
	private int endTime;

	// v21
	private int newTime;
	// w0
	private int finesMoney;
	// w1
	private int callTime;
	// w2
	private int roundTime;
	// y13
	private boolean isNewRound;

	// s3
	private int remainTime;

	// s4
	private int time;

	// y12
	private boolean isInvite;

	// r5
	private int zoneId;

	// r9
	private int matchNum;

	// n19
	private int minBet;

	// q2
	private String roomName;

	// q16
	private int totalTime;

	// i3
	private int capacity;

	// m18
	private long chuongId;

	// q13 list player binPlayer
	private Vector<BinPlayer> playerList;

	// s5
	private long preMoney;

	// n3
	private String lastCards;

	// p17
	private int newOwner;

	// t11
	private long minTo;

	// n12
	private long maxTo;

	// d12
	private String visibleCard;

	// v10
	private boolean isBoc;

	// y9
	private boolean isAn;

	// q4
	private boolean samCall;

	// o7
	private boolean nonCamCall;

	// t12
	private long samId;

	// t13
	private boolean isResume;

	// v8 list binKecua
	private Vector<KecuaInfo> kecuaList;
	// p5
	private String phom;

	// v9
	private Vector<DidemData> didemList;
	// y5
	private boolean haBai;
	// s6
	private boolean canU;

	// r21
	private int extraValue;

	// o19
	private Vector<Long> orderList;

	public JoinResponse(JsonObject response) {
		// When q4, o7 or t12 are absent, these three end as false, false and 0.
		this.samCall = false;
		this.nonCamCall = false;
		this.samId = 0;
		// Any i13 value other than 1 counts as failure, and this key is read with no has check,
		// unlike every key after it.
		this.success = response.getInt("i13") == 1;
		if (response.has("v19"))
			this.minPreMoney = response.getInt("v19");
		if (response.has("v20"))
			this.maxPreMoney = response.getInt("v20");
		if (response.has("q11"))
			this.startTime = response.getInt("q11");
		if (response.has("v18"))
			this.endTime = response.getInt("v18");
		if (response.has("v21"))
			this.newTime = response.getInt("v21");
		if (response.has("w0"))
			this.finesMoney = response.getInt("w0");
		if (response.has("w1"))
			this.callTime = response.getInt("w1");
		if (response.has("w2"))
			this.roundTime = response.getInt("w2");
		if (response.has("n14"))
			this.message = response.getString("n14");
		if (response.has("y13"))
			this.isNewRound = response.getBoolean("y13");
		if (response.has("n11"))
			this.matchId = response.getInt("n11");
		// resume (from y16) and isResume (from t13) are separate fields; isResume() returns only
		// isResume, and toString labels resume as isViewer.
		if (response.has("y16"))
			this.resume = response.getBoolean("y16");
		// turnId and chuongId are long fields but are read with getInt, so they only carry
		// int-range values. potMoney, preMoney, minTo, maxTo and samId are read with getLong.
		if (response.has("q19"))
			this.turnId = response.getInt("q19");
		if (response.has("s2"))
			this.deck = response.getInt("s2");
		if (response.has("p12"))
			this.potMoney = response.getLong("p12");
		if (response.has("i5"))
			this.cards = response.getString("i5");
		if (response.has("s3"))
			this.remainTime = response.getInt("s3");
		if (response.has("s4"))
			this.time = response.getInt("s4");
		if (response.has("y12"))
			this.isInvite = response.getBoolean("y12");
		if (response.has("r5"))
			this.zoneId = response.getInt("r5");
		if (response.has("r9"))
			this.matchNum = response.getInt("r9");
		if (response.has("n19"))
			this.minBet = response.getInt("n19");
		if (response.has("q2"))
			this.roomName = response.getString("q2");
		if (response.has("q16"))
			this.totalTime = response.getInt("q16");
		if (response.has("i3"))
			this.capacity = response.getInt("i3");
		if (response.has("m18"))
			this.chuongId = response.getInt("m18");
		// The list is created only when q13 is present, so playerList is null rather than empty
		// when the key is missing; each element is handed to BinPlayer in array order.
		if (response.has("q13")) {
			this.playerList = new Vector<BinPlayer>();
			BinArray playerArray = response.getArray("q13");
			for (int i = 0; i < playerArray.size(); i++) {
				this.playerList.add(new BinPlayer(playerArray.get(i)));
			}
		}
		if (response.has("s5"))
			this.preMoney = response.getLong("s5");
		if (response.has("n3"))
			this.lastCards = response.getString("n3");
		if (response.has("p17"))
			this.newOwner = response.getInt("p17");
		if (response.has("t11"))
			this.minTo = response.getLong("t11");
		if (response.has("n12"))
			this.maxTo = response.getLong("n12");
		if (response.has("d12"))
			this.visibleCard = response.getString("d12");
		if (response.has("v10"))
			this.isBoc = response.getBoolean("v10");
		if (response.has("y9"))
			this.isAn = response.getBoolean("y9");
		if (response.has("q4"))
			this.samCall = response.getBoolean("q4");
		if (response.has("o7"))
			this.nonCamCall = response.getBoolean("o7");
		if (response.has("t12"))
			this.samId = response.getLong("t12");
		if (response.has("t13"))
			this.isResume = response.getBoolean("t13");

		// Same pattern: kecuaList stays null without v8, and each element becomes a KecuaInfo in
		// array order.
		if (response.has("v8")) {
			this.kecuaList = new Vector<KecuaInfo>();
			BinArray kecuaArray = response.getArray("v8");
			for (int i = 0; i < kecuaArray.size(); i++) {
				this.kecuaList.add(new KecuaInfo(kecuaArray.get(i)));
			}
		}
		if (response.has("p5"))
			this.phom = response.getString("p5");
		// didemList likewise stays null when v9 is absent.
		if (response.has("v9")) {
			this.didemList = new Vector<DidemData>();
			BinArray didemArray = response.getArray("v9");
			for (int i = 0; i < didemArray.size(); i++) {
				this.didemList.add(new DidemData(didemArray.get(i)));
			}
		}
		if (response.has("y5"))
			this.haBai = response.getBoolean("y5");
		if (response.has("s6"))
			this.canU = response.getBoolean("s6");
		if (response.has("r21"))
			this.extraValue = response.getInt("r21");

		// Unlike the other lists, orderList is always created, so it is empty rather than null
		// when o19 is missing.
		this.orderList = new Vector<Long>();
		if (response.has("o19")) {
			BinArray orderArray = response.getArray("o19");
			for (int i = 0; i < orderArray.size(); i++) {
				// Each element is an object whose y6 value is read as a long; entries
				// [{y6:7},{y6:3}] give the list [7, 3].
				this.orderList.add(orderArray.get(i).getLong("y6"));
			}
		}
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public int getZoneId() {
		return zoneId;
	}
	
	

	/**
	 * Returns the t13 flag, not the y16 flag stored in resume.
	 */
	public boolean isResume() {
		return isResume;
	}

	@Override
	public String toString() {
		// Nested lists print through Vector.toString, which calls each element's own toString.
		return "BINJoinResponse [code=" + this.success + ", message="
				+ this.message + ", matchId=" + this.matchId + ", isViewer="
				+ this.resume + ", turnId=" + this.turnId + ", deck="
				+ this.deck + ", hasDeck=" + this.hasDeck + ", potMoney="
				+ this.potMoney + ", minTo=" + this.minTo + ", maxTo="
				+ this.maxTo + ", cards=" + this.cards + ", lastCards="
				+ this.lastCards + ", remainTime=" + this.remainTime
				+ ", time=" + this.time + ", isInvite=" + this.isInvite
				+ ", zoneId=" + this.zoneId + ", matchNum=" + this.matchNum
				+ ", minBet=" + this.minBet + ", roomName=" + this.roomName
				+ ", totalTime=" + this.totalTime + ", capacity="
				+ this.capacity + ", chuongId=" + this.chuongId
				+ ", playerList=" + this.playerList + ", preMoney="
				+ this.preMoney + ", newOwner=" + this.newOwner
				+ ", isNewRound=" + this.isNewRound + ", isBoc=" + this.isBoc
				+ ", isAn=" + this.isAn + ", resume=" + this.isResume
				+ ", visibleCard=" + this.visibleCard + ", kecuaList="
				+ this.kecuaList + ", didemList=" + this.didemList
				+ ", samCall=" + this.samCall + ", nonCamCall="
				+ this.nonCamCall + ", samId=" + this.samId
				+ ", minPreMoney=" + this.minPreMoney + ", startTime="
				+ this.startTime + ", endTime=" + this.endTime + ", newTime="
				+ this.newTime + ", finesMoney=" + this.finesMoney
				+ ", callTime=" + this.callTime + ", roundTime="
				+ this.roundTime + ", maxPreMoney=" + this.maxPreMoney
				+ ", haBai=" + this.haBai + ", canU=" + this.canU + ", phom="
				+ this.phom + ", orderList=" + this.orderList + "]";
	}
}
