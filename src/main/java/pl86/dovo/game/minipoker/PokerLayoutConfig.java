package pl86.dovo.game.minipoker;

/**
 * Layout values per slot: A and C carry width, step and offsets; B and D carry width and a scale.
 */
public class PokerLayoutConfig {
	public int slotAX = 33;
	public int slotAY = 6;
	public int slotAWidth = 59;
	public int slotAStep = 1;
	public int slotAOffsetX = -3;
	public int slotAOffsetY = -12;
	
	public int slotBX = 97;
	public int slotBY = 5;
	public int slotBWidth = 155;
	public float slotBScale = 3;
	
	public int slotCX = 39;
	public int slotCY = 6;
	public int slotCWidth = 59;
	public int slotCStep = 1;
	public int slotCOffsetX = -3;
	public int slotCOffsetY = -12;
	
	public int slotDX = 110;
	public int slotDY = 4;
	public int slotDWidth = 156;
	public float slotDScale = 3;
}
