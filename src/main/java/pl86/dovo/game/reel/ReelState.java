package pl86.dovo.game.reel;

/**
 * Phases of the reel screen.
 */
public enum ReelState {
	STATE_DONOTHING,
	STATE_ROTATE,			//process ROTATE
	STATE_SHOWRESULT,		//Show result
	STATE_AUTOROTATE,		//Play autoRotate
	STATE_SHOWFREEGAME		//show free game
}
