/*
 * Values for TaiXiuPanel.currentState; ConfirmBetListener tests STATE_DATCUA.
 */
package pl86.dovo.game.taixiu.ui;

public enum GameState{
    STATE_DONOTHING, STATE_WAIT, STATE_DATCUA, STATE_CANCUA, STATE_RETURNMONEY, STATE_NAN, STATE_DOXUCXAC, STATE_TRAKETQUA, STATE_CHOVANMOI
}
