/*
 * Spin cycle states; AutoToggleListener compares against STATE_ROTATE to track a pending toggle.
 */
package pl86.dovo.game.b.banner;

public enum SpinState {
    STATE_DONOTHING, 
    STATE_ROTATE, 
    STATE_SHOWRESULT, 
    STATE_AUTOROTATE, 
    STATE_SHOWFREEGAME 
}
