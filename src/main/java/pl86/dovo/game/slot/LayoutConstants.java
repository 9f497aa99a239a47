/*
 * Mutable layout and animation values; each instance starts with these defaults and its public
 * fields can be changed directly.
 */
package pl86.dovo.game.slot;

public class LayoutConstants 
{
	public int startX = 30;
	public int startY = 37;
	
	public int rowGap = 21;
	
	public int colGap = 66;
	public int columns = 1;
	
	public int offsetX = -6;
	public int offsetY = -6;

	public int itemWidth = 97;
	
	public int rows = 5;
	
	public int spriteWidth = 147;
	public float speed = 3f;
}
