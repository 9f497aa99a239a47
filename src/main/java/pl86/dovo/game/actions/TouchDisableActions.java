/*
 * Builds a scene2d action sequence. It turns the actor's touch input off, waits the given number
 * of seconds, then turns touch back on.
 */
package pl86.dovo.game.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class TouchDisableActions 
{
	
	public static SequenceAction  disableTouchFor(float time)
	{
		return Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(time), Actions.touchable(Touchable.enabled));
	}
}
