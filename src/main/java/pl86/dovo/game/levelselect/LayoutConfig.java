package pl86.dovo.game.levelselect;

/**
 * Plain public pixel and scale values, read and changed directly without any checks.
 */
public class LayoutConfig {
	public int xOffsetA = 30;
	public int yOffsetB = 59;
	public int yOffsetC = 35;
	public int yOffsetD = 70;

	public int spacingE = 1;
	public int offsetF = -6;
	public int offsetG = -8;
	public int widthH = 115;
	public int paddingI = 5;
	public int widthJ = 128;
	public float scaleK = 3f;

}
