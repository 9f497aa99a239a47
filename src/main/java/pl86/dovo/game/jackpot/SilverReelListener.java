/*
 * Makes a click on the silver reel squeeze it to 0.9 scale and back in 0.1 s, then select the
 * silver tier on the shared jackpot panel.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SilverReelListener
  extends ClickListener
{
  final ReelPanel reelPanel;
  
  SilverReelListener(ReelPanel reelPanel)
  {
    this.reelPanel = reelPanel;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    this.reelPanel.silverReel.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    // Goes through getInstance, so the tier change reaches the shared panel.
    JackpotPanel2.getInstance().setTier(JackpotTier.SILVER);
  }
}
