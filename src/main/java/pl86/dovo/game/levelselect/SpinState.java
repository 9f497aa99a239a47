/*
 * Lists five spin states: idle, rotating, auto-rotating, showing a result and showing free games.
 */
package pl86.dovo.game.levelselect;

public enum SpinState
{
	STATE_DONOTHING, STATE_ROTATE, STATE_SHOWRESULT, STATE_AUTOROTATE, STATE_SHOWFREEGAME;
}
