/*
 * Holds one round's three dice and their sum. load fills it from a BinArray whose entries 0, 1 and
 * 2 are the three dice.
 */
package pl86.dovo.game.taixiu.history;

import pl86.dovo.game.json.BinArray;

public class SoicauResult {
	private int die1, die2,die3, total;
	private BinArray binArray; 

	public SoicauResult(){
		
	}
	
	public int getDie1() {
		return die1;
	}

	public void setDie1(int vien1) {
		this.die1 = vien1;
	}

	public int getDie2() {
		return die2;
	}

	public void setDie2(int vien2) {
		this.die2 = vien2;
	}

	public int getDie3() {
		return die3;
	}

	public void setDie3(int vien3) {
		this.die3 = vien3;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int tong) {
		this.total = tong;
	}
	
	public void load(BinArray binArray) {
        this.binArray = binArray;
        // The total is computed here, not read. If a read fails, the dice set before it keep their
        // new values and the total keeps its old one.
        try {
            setDie1(binArray.getInt(0));
            setDie2(binArray.getInt(1));
            setDie3(binArray.getInt(2));
            setTotal(getDie1()+getDie2()+getDie3());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public String toString() {
		return "TaixiuHisSoicau [vien1=" + die1 + ", vien2=" + die2
				+ ", vien3=" + die3 + ", tong=" + total
				+ "]";
	}
}
