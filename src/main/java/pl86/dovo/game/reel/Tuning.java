/*
 * Holds public, mutable numeric settings with defaults; nothing here reads, checks or limits them.
 */
package pl86.dovo.game.reel;

public class Tuning {

	public int value1 = 30;
	public int value2 = 40;
	public int value3 = 20;
	public int value4 = 70;
	public int value5 = 1;

	public int value6 = -4;
	public int value7 = -11;
	
	public int value8 = 101;
	public int value9 = 5;
	
	public int value10 = 154;
	
	public float scale = 3f;
}
