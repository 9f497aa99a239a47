/*
 * Builds one player's state from a JsonObject: a required id, many optional scalar fields, and two
 * optional nested lists. Each list element is built by passing one array element to the KecuaInfo
 * or DidemData constructor. Fields absent from the input keep Java defaults (0, false or null).
 * Apart from the constructor, the class has only toString, which renders the fields as a JSON-like
 * string; it has no getters, equals or hashCode.
 */
package pl86.dovo.game.response;

import java.util.Vector;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class BinPlayer
{
	private int id;
	private String name;
	private int avatar;
	private int level;
	private long cash;
	private boolean isViewer;
	private String playedCards;
	/**
	 * The card fields (playedCards, eatedCards, phoms, visibleCards, cards, focusCards) hold the
	 * raw strings from the input. Nothing here splits or checks them.
	 */
	private String eatedCards;
	private String phoms;
	private boolean doneBocBai;
	private int numHand;
	private boolean isOutGame;
	private String visibleCards;
	private boolean ready;
	private boolean isOwner;
	private long money;
	private long kecuaMoney;
	private long didemMoney;
	private long extraMoney;
	private long totalMoney;
	private boolean isWin;
	private int point;
	private boolean notEnoughMoney;
	private String cards;
	private boolean isU;
	private int winOrder;
	private int cardsType;
	private String focusCards;
	private boolean isFold;
	private boolean binhLung;
	/**
	 * chi, chi1, chi2 and chi3 hold the raw strings from v14 to v17 without parsing.
	 */
	private String chi;
	private String chi1;
	private String chi2;
	private String chi3;
	private int winnerId;
	private int numPlays;
	/**
	 * Stays null unless v8 is present. A present but empty array gives an empty Vector, so null
	 * and empty mean different things.
	 */
	private Vector<KecuaInfo> kecuaList;
	/**
	 * Follows the same rule as kecuaList, driven by key v9.
	 */
	private Vector<DidemData> didemList;
	private int vip;

	public BinPlayer(JsonObject obj)
	{
		// q21 is the only key read without a has() check, so the input is expected to carry it.
		this.id = obj.getInt("q21");

		if (obj.has("r1"))
			this.name = obj.getString("r1");

		if (obj.has("h20"))
			this.avatar = obj.getInt("h20");

		if (obj.has("n5"))
			this.level = obj.getInt("n5");

		// The money-like values (i7, o0, v11, v12, x20, s5) are read with getLong, while counts,
		// ids and flags use getInt or getBoolean.
		if (obj.has("i7"))
			this.cash = obj.getLong("i7");

		if (obj.has("y14"))
			this.isViewer = obj.getBoolean("y14");

		if (obj.has("p7"))
			this.playedCards = obj.getString("p7");

		if (obj.has("x19"))
			this.eatedCards = obj.getString("x19");

		if (obj.has("p5"))
			this.phoms = obj.getString("p5");

		if (obj.has("v10"))
			this.doneBocBai = obj.getBoolean("v10");

		if (obj.has("o14"))
			this.numHand = obj.getInt("o14");

		if (obj.has("y15"))
			this.isOutGame = obj.getBoolean("y15");

		if (obj.has("d12"))
			this.visibleCards = obj.getString("d12");

		if (obj.has("y18"))
			this.ready = obj.getBoolean("y18");

		if (obj.has("q3"))
			this.isOwner = obj.getBoolean("q3");

		if (obj.has("o0"))
			this.money = obj.getLong("o0");

		if (obj.has("v11"))
			this.kecuaMoney = obj.getLong("v11");

		if (obj.has("v12"))
			this.didemMoney = obj.getLong("v12");

		if (obj.has("x20"))
			this.extraMoney = obj.getLong("x20");

		if (obj.has("s5"))
			this.totalMoney = obj.getLong("s5");

		if (obj.has("n2"))
			this.isWin = obj.getBoolean("n2");

		if (obj.has("p10"))
			this.point = obj.getInt("p10");

		if (obj.has("o8"))
			this.notEnoughMoney = obj.getBoolean("o8");

		if (obj.has("i5"))
			this.cards = obj.getString("i5");

		if (obj.has("n0"))
			this.isU = obj.getBoolean("n0");

		if (obj.has("a4"))
			this.winOrder = obj.getInt("a4");

		if (obj.has("i6"))
			this.cardsType = obj.getInt("i6");

		if (obj.has("y1"))
			this.focusCards = obj.getString("y1");

		if (obj.has("y11"))
			this.isFold = obj.getBoolean("y11");

		if (obj.has("v13"))
			this.binhLung = obj.getBoolean("v13");

		if (obj.has("v14"))
			this.chi = obj.getString("v14");

		if (obj.has("v15"))
			this.chi1 = obj.getString("v15");

		if (obj.has("v16"))
			this.chi2 = obj.getString("v16");

		if (obj.has("v17"))
			this.chi3 = obj.getString("v17");

		if (obj.has("y8"))
			this.winnerId = obj.getInt("y8");

		if (obj.has("p9")) {
			this.numPlays = obj.getInt("p9");
		}
		// A fresh Vector is created only when v8 exists. Elements are converted in array order, so
		// list index i matches array index i.
		if (obj.has("v8")) {
			this.kecuaList = new Vector<>();
			BinArray array = obj.getArray("v8");
			for (int i = 0; i < array.size(); ++i)
				this.kecuaList.add(new KecuaInfo(array.getObject(i)));
		}
		// Mirrors the v8 block for v9, building DidemData in array order.
		if (obj.has("v9")) {
			this.didemList = new Vector<>();
			BinArray array = obj.getArray("v9");
			for (int i = 0; i < array.size(); ++i) {
				this.didemList.add(new DidemData(array.getObject(i)));
			}
		}

		if (obj.has("i10"))
			this.vip = obj.getInt("i10");
	}

	/**
	 * Every value is wrapped in quotes whatever its type. The two lists print through their own
	 * toString, or as null when they were never created.
	 */
	public String toString()
	{
		return "BINPlayer ={\"id\":\"" + this.id + "\",\"name\":\"" + this.name + "\",\"avatar\":\"" + this.avatar + "\",\"level\":\"" + this.level +
			"\",\"cash\":\"" + this.cash + "\",\"isViewer\":\"" + this.isViewer + "\",\"playedCards\":\"" + this.playedCards + "\",\"eatedCards\":\"" + this.eatedCards + 
			"\",\"phoms\":\"" + this.phoms + "\",\"doneBocBai\":\"" + this.doneBocBai + "\",\"numHand\":\"" + this.numHand + "\",\"isOutGame\":\"" + this.isOutGame + 
			"\",\"visibleCards\":\"" + this.visibleCards + "\",\"ready\":\"" + this.ready + "\",\"isOwner\":\"" + this.isOwner + "\",\"money\":\"" + this.money + 
			"\",\"kecuaMoney\":\"" + this.kecuaMoney + "\",\"didemMoney\":\"" + this.didemMoney + "\",\"totalMoney\":\"" + this.totalMoney + "\",\"isWin\":\"" + this.isWin + 
			"\",\"point\":\"" + this.point + "\",\"notEnoughMoney\":\"" + this.notEnoughMoney + "\",\"cards\":\"" + this.cards + "\",\"isU\":\"" + this.isU + 
			"\",\"winOrder\":\"" + this.winOrder + "\",\"cardsType\":\"" + this.cardsType + "\",\"focusCards\":\"" + this.focusCards + "\",\"isFold\":\"" + this.isFold + 
			"\",\"binhLung\":\"" + this.binhLung + "\",\"chi\":\"" + this.chi + "\",\"chi1\":\"" + this.chi1 + "\",\"chi2\":\"" + this.chi2 + "\",\"chi3\":\"" + this.chi3 + 
			"\",\"winnerId\":\"" + this.winnerId + "\",\"numPlays\":\"" + this.numPlays + "\",\"KecuaList\":\"" + this.kecuaList + "\",\"DidemList\":\"" + this.didemList + 
			"\",\"vip\":\"" + this.vip + "\"}";
	}
}
