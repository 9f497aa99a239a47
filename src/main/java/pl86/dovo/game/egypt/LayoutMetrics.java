/*
 * Holds a fixed set of public layout numbers and a float factor, preset in the constructor and
 * open to change by callers.
 */
package pl86.dovo.game.egypt;

public class LayoutMetrics {
	public int topOffset;
	public int rightOffset;
	public int bottomOffset;
	public int leftOffset;
	public int columnCount;
	public int rowOffset;
	public int baseShift;
	public int maxWidth;
	public int padding;
	public int gapSize;
	public float timeScale;
	public LayoutMetrics(){
		topOffset = 30;
		rightOffset = 51;
		bottomOffset = 22;
		leftOffset = 72;
		columnCount = 1;
		rowOffset = -4;
		baseShift = -11;
		maxWidth = 105;
		padding = 5;
		gapSize = 140;
		timeScale = 3f;
	}
}
