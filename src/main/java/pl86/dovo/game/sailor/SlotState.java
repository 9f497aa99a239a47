/*
 * Five constants naming states; they hold no data or behaviour.
 */
package pl86.dovo.game.sailor;

public enum SlotState {
	STATE_DONOTHING,
	STATE_ROTATE,
	STATE_SHOWRESULT,
	STATE_AUTOROTATE,
	STATE_SHOWFREEGAME;
}
