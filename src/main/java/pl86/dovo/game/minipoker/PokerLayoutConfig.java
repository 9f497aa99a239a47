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

	/**
	 * Reel motion read by CardDealGroup.startDeal, one set per layout (plain single reel or
	 * compact x3 reels) and auto spin state. The scroll step starts at the start offset, grows by
	 * speed each frame up to the target offset, holds there for the hold frames, then shrinks by
	 * speed until it reaches the end offset. The sets are chosen so the cards travel a whole number
	 * of card heights (274 plain, 255 compact), counted from the second frame because the table
	 * layout undoes the first frame's move. That number (plain 12, compact 12, auto 7, compact auto
	 * 7) brings the held card, dealt at the bottom of a five-card column, into the visible row.
	 */
	public int startOffset = 8;
	public int targetOffset = 33;
	public int holdFrames = 67;
	public float speed = 1;
	public int endOffset = 0;

	public int autoStartOffset = 8;
	public int autoTargetOffset = 40;
	public int autoHoldFrames = 28;
	public float autoSpeed = 2;
	public int autoEndOffset = -5;

	public int compactStartOffset = 7;
	public int compactTargetOffset = 33;
	public int compactHoldFrames = 60;
	public float compactSpeed = 1;
	public int compactEndOffset = -3;

	public int compactAutoStartOffset = 7;
	public int compactAutoTargetOffset = 39;
	public int compactAutoHoldFrames = 26;
	public float compactAutoSpeed = 2;
	public int compactAutoEndOffset = -3;
}
