/*
 * Lists the spin controller's states. This package assigns STATE_DONOTHING when a spin starts and
 * checks for STATE_ROTATE before unlocking the controls.
 */
package pl86.dovo.game.egypt;

public enum SpinState { STATE_DONOTHING,
	STATE_ROTATE,
	STATE_SHOWRESULT,
	STATE_AUTOROTATE,
	STATE_SHOWFREEGAME;
}
