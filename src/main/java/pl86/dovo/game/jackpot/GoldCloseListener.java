/*
 * Removes the gold win screen when its close image is clicked, by dropping whatever table the
 * panel's jackpotTable field holds then.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GoldCloseListener
  extends ClickListener
{
  final JackpotPanel2 panel;
  
  GoldCloseListener(JackpotPanel2 panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    panel.jackpotTable.remove();
  }
}
