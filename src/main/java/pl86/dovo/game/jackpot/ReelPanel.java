/*
 * Holds the bronze, gold and silver reels, each showing a formatted count and keeping the raw
 * number that JackpotPanel2.spin checks. Clicking a reel selects its tier through the shared
 * jackpot panel, setTier marks the selected reel by disabling it, and animateWinner shakes
 * whichever reel is marked that way.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import pl86.dovo.game.common.FormatUtil;

public class ReelPanel
  extends Group
{
  /**
   * The bronze reel stays at the group's origin, which animateWinner uses as its home spot.
   */
  BetSelector bronzeReel = new BetSelector(JackpotTier.BRONZE);
  BetSelector goldReel;
  BetSelector silverReel;
  
  public ReelPanel()
  {
    addActor(this.bronzeReel);
    this.goldReel = new BetSelector(JackpotTier.GOLD);
    this.goldReel.setPosition(264.0F, 6.0F);
    addActor(this.goldReel);
    this.silverReel = new BetSelector(JackpotTier.SILVER);
    this.silverReel.setPosition(556.0F, -12.0F);
    addActor(this.silverReel);
    // These origins sit near the middle of each reel, so the click squeeze shrinks toward the
    // middle instead of a corner.
    this.bronzeReel.setOrigin(128.0F, 68.0F);
    this.goldReel.setOrigin(136.0F, 73.0F);
    this.silverReel.setOrigin(128.0F, 79.0F);
    
    this.bronzeReel.addListener(new BronzeReelListener(this));
    this.silverReel.addListener(new SilverReelListener(this));
    this.goldReel.addListener(new ScalePulseListener(this));
  }
  
  public void setSymbols(int bronzeAmount, int silverAmount, int goldAmount)
  {
    // The formatted text is what the reel shows, and the raw count is what the zero check in
    // JackpotPanel2.spin reads.
    this.bronzeReel.setAmount(FormatUtil.formatGrouped(bronzeAmount), bronzeAmount);
    this.silverReel.setAmount(FormatUtil.formatGrouped(silverAmount), silverAmount);
    this.goldReel.setAmount(FormatUtil.formatGrouped(goldAmount), goldAmount);
  }
  
  /**
   * Exactly one reel ends up disabled, the selected one, and animateWinner relies on that to find
   * it.
   */
  public void setTier(JackpotTier tier)
  {
    switch (tier)
    {
    case GOLD: 
      this.goldReel.setDisabled(true);
      this.silverReel.setDisabled(false);
      this.bronzeReel.setDisabled(false);
      break;
    case SILVER: 
      this.goldReel.setDisabled(false);
      this.silverReel.setDisabled(true);
      this.bronzeReel.setDisabled(false);
      break;
    case BRONZE: 
      this.goldReel.setDisabled(false);
      this.silverReel.setDisabled(false);
      this.bronzeReel.setDisabled(true);
    }
  }
  
  // Shakes the selected reel for a short while, then puts it back in place
  public void animateWinner()
  {
    // The reels are checked gold, silver, bronze, and only the first disabled one is shaken.
    if (this.goldReel.isDisabled())
    {
      // Moves 3 units left of home, then shuttles 6 units either way every 0.04 s. After 0.9 s the
      // loop is handed to a task and the reel returns home: for gold that is 261 and 267, then
      // back to 264.
      this.goldReel.addAction(Actions.moveTo(261.0F, 6.0F, 0.02F));
      SequenceAction action = Actions.sequence(Actions.delay(0.02F), Actions.forever(Actions.sequence(Actions.moveTo(267.0F, 6.0F, 0.04F), Actions.moveTo(261.0F, 6.0F, 0.04F))));
      
      this.goldReel.addAction(action);
      this.goldReel.addAction(Actions.sequence(Actions.delay(0.9F), Actions.run(new RemoveFirstActionTask(this, action))));
      this.goldReel.addAction(Actions.sequence(Actions.delay(0.9F), Actions.moveTo(264.0F, 6.0F, 0.02F)));
    }
    else if (this.silverReel.isDisabled())
    {
      this.silverReel.addAction(Actions.moveTo(553.0F, -12.0F, 0.02F));
      SequenceAction action = Actions.sequence(Actions.delay(0.02F), Actions.forever(Actions.sequence(Actions.moveTo(559.0F, -12.0F, 0.04F), Actions.moveTo(553.0F, -12.0F, 0.04F))));
      
      this.silverReel.addAction(action);
      this.silverReel.addAction(Actions.sequence(Actions.delay(0.9F), Actions.run(new RemoveSecondActionTask(this, action))));
      this.silverReel.addAction(Actions.sequence(Actions.delay(0.9F), Actions.moveTo(556.0F, -12.0F, 0.02F)));
    }
    else if (this.bronzeReel.isDisabled())
    {
      this.bronzeReel.addAction(Actions.moveTo(-3.0F, 0.0F, 0.02F));
      SequenceAction action = Actions.sequence(Actions.delay(0.02F), Actions.forever(Actions.sequence(Actions.moveTo(3.0F, 0.0F, 0.04F), Actions.moveTo(-3.0F, 0.0F, 0.04F))));
      
      this.bronzeReel.addAction(action);
      this.bronzeReel.addAction(Actions.sequence(Actions.delay(0.9F), Actions.run(new RemoveThirdActionTask(this, action))));
      this.bronzeReel.addAction(Actions.sequence(Actions.delay(0.9F), Actions.moveTo(0.0F, 0.0F, 0.02F)));
    }
  }
  
  public BetSelector getGoldReel()
  {
    return this.goldReel;
  }
  
  public BetSelector getSilverReel()
  {
    return this.silverReel;
  }
  
  public BetSelector getBronzeReel()
  {
    return this.bronzeReel;
  }
}
