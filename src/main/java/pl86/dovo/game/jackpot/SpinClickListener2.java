/*
 * Starts a spin on the given panel when the spin button is clicked, after the base listener has
 * handled its click state.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinClickListener2
  extends ClickListener
{
  final JackpotPanel2 panel;
  
  SpinClickListener2(JackpotPanel2 panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    panel.spin();
  }
}
