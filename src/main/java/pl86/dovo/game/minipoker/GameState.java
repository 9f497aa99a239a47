/*
 * Lists the values of MiniPokerPanel's state field; the runnables and listeners here set
 * STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.minipoker;

public enum GameState {
    STATE_DONOTHING,
    STATE_ROTATE,
    STATE_SHOWRESULT,
    STATE_AUTOROTATE,
    STATE_SHOWFREEGAME
    ;
}
