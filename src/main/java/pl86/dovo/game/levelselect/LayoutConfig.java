package pl86.dovo.game.levelselect;

/**
 * Plain public timing values, read and changed directly without any checks. lineDelay is the
 * number of frames BettingPanel waits between win lines; the others drive Reel: a spin starts at
 * startOffset, speeds up by scrollSpeed per frame to maxOffset, holds stopDelay frames, then slows
 * down to minOffset. The auto* set is used while auto-rotate is on.
 */
public class LayoutConfig {
	public int lineDelay = 30;
	public int startOffset = 59;
	public int stopDelay = 35;
	public int maxOffset = 70;

	public int scrollSpeed = 1;
	public int minOffset = -6;
	public int autoMinOffset = -8;
	public int autoStartOffset = 115;
	public int autoStopDelay = 5;
	public int autoMaxOffset = 128;
	public float autoScrollSpeed = 3f;

}
