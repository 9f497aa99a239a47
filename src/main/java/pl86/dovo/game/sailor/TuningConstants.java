/*
 * Mutable public tuning fields. DragonBallEffect reads valueA through SailorScreen.sharedTracker
 * as its spin length in frames.
 */
package pl86.dovo.game.sailor;

public class TuningConstants {

	public int valueA = 30;
	public int valueB = 37;
	public int valueC = 21;
	public int valueD = 66;
	public int valueE = 1;
	public int valueF = -6;

	public int valueG = -6;
	public int valueH = 97;
	public int valueI = 5;
	public int valueJ = 147;
	public float valueK = 3;
}
