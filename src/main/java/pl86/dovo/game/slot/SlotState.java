/*
 * States of the slot spin cycle; reels and free-game tasks set them.
 */
package pl86.dovo.game.slot;

public enum SlotState {
    STATE_DONOTHING,
    STATE_ROTATE,
    STATE_SHOWRESULT,
    STATE_AUTOROTATE,
    STATE_SHOWFREEGAME
}
