/*
 * Runs the super jackpot panel: a draggable group with the tier badge, the spin button and the
 * three reels, reached through a lazily created shared instance. A spin click checks how many
 * spins are left for the selected tier, then either shows a notice or disables the controls and
 * sends a request with that tier's code. Response data comes in through setJackpotData, startSpin
 * and applyResult, and then showFailJackpot or playWinAnimation builds a result overlay on the
 * popup stage and turns the controls back on. setPopupStage and setJackpotData must run before any
 * overlay or popup is shown, since those methods read the stage and the stored response.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.widget.Toast;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.minipoker.NumberDisplay;

public class JackpotPanel2
  extends Group
{
  /**
   * Its getTier() decides which reel count spin checks, which request code is sent, which part of
   * a result string is read and which win screen opens.
   */
  JackpotPanel tierBadge;
  /**
   * The touch point inside the panel, set in PanelDragListener.touchDown and subtracted on each
   * drag so the panel follows the finger instead of jumping to it.
   */
  float dragOffsetX;
  float dragOffsetY;
  private SpinButton spinButton;
  private ReelPanel reelPanel;
  /**
   * Stays null until setPopupStage runs; the result overlays and the help, winners and result
   * popups are all added to it.
   */
  private Stage stage;
  private Table failTable;
  /**
   * Package-private because the three close listeners remove it directly.
   */
  Table jackpotTable;
  /**
   * The last response stored by setJackpotData; it supplies the new balance, the win amount, the
   * type and the cards.
   */
  private SuperJackpotResponse jackpotData;
  /**
   * Filled from the response's cards and handed to the badge's showWin in startSpin.
   */
  private String playerKey;
  private static JackpotPanel2 instance;
  private boolean active;
  
  /**
   * The reel click listeners reach the panel through this method, so the panel they change is the
   * one created here on the first call.
   */
  public static JackpotPanel2 getInstance()
  {
    if (instance == null) {
      instance = new JackpotPanel2();
    }
    return instance;
  }
  
  public JackpotPanel2()
  {
    // Builds the children before the drag listener is attached, so the fields are set before any
    // touch can reach them.
    initChildren();
    addListener(new PanelDragListener(this));
    toFront();
  }
  
  /**
   * Positions are in panel coordinates, and each added actor draws above the ones before it, so
   * the reels draw over the badge and the button.
   */
  private void initChildren()
  {
    tierBadge = new JackpotPanel(JackpotTier.BRONZE);
    tierBadge.setPosition(443.0F, 146.0F);
    addActor(tierBadge);
    
    spinButton = new SpinButton();
    spinButton.setPosition(1246.0F, 187.0F);
    spinButton.addListener(new SpinClickListener2(this));
    addActor(spinButton);
    
    reelPanel = new ReelPanel();
    reelPanel.setPosition(552.0F, -19.0F);
    addActor(reelPanel);
  }
  
  /**
   * A tier whose reel count is 0 shows the notice and sends nothing. For example, with SILVER
   * selected and a silver count of 0, only the toast appears. A tier that matches none of the
   * three does nothing.
   */
  final void spin()
  {
    if (tierBadge.getTier() == JackpotTier.GOLD) {
      if (reelPanel.getGoldReel().getAmount() == 0) {
        showSpinNotice();
      } else {
        finishSpin(JackpotTier.GOLD);
      }
    } else if (tierBadge.getTier() == JackpotTier.SILVER) {
      if (reelPanel.getSilverReel().getAmount() == 0) {
        showSpinNotice();
      } else {
        finishSpin(JackpotTier.SILVER);
      }
    } else if (tierBadge.getTier() == JackpotTier.BRONZE) {
      if (reelPanel.getBronzeReel().getAmount() == 0) {
        showSpinNotice();
      } else {
        finishSpin(JackpotTier.BRONZE);
      }
    }
  }
  
  // Locks the controls and sends the spin request for the chosen tier
  private void finishSpin(JackpotTier tier)
  {
    // Gold maps to 103, silver to 102 and bronze to 101; 0 stays only if the tier matches no case.
    int code = 0;
    AudioManager.INSTANCE.playEffect(144);
    // Clears any earlier result screen before the new spin starts.
    removeTables();
    // The controls stay locked until showFailJackpot or playWinAnimation turns them back on.
    setControlsEnabled(false);
    switch (tier)
    {
    case GOLD: 
      code = 103;
      break;
    case SILVER: 
      code = 102;
      break;
    case BRONZE: 
      code = 101;
    }
    // The first argument is 1 here, while setTier sends 2.
    BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(1, code));
  }
  
  private void showSpinNotice()
  {
    Toast toast = new Toast("Quay slot hoặc mini game để có lượt quay siêu hũ");
    // Centres the toast on x 961 within the panel; a toast 400 wide starts at 761. It is removed
    // after 3 s.
    toast.setPosition(961.0F - toast.getWidth() / 2.0F, 280.0F);
    addActor(toast);
    toast.addAction(Actions.sequence(Actions.delay(3.0F), Actions.removeActor()));
  }
  
  /**
   * Each table is null until its first result has been shown, so both are checked first.
   */
  public void removeTables()
  {
    if (failTable != null) {
      failTable.remove();
    }
    if (jackpotTable != null) {
      jackpotTable.remove();
    }
  }
  
  /**
   * Besides the spin button and the reels, this also locks the shared JackpotCarousel, and it
   * shows the button's disable image while the controls are locked.
   */
  public void setControlsEnabled(boolean enabled)
  {
    Touchable touchable;
    if (enabled) {
      touchable = Touchable.enabled;
    } else {
      touchable = Touchable.disabled;
    }
    spinButton.getDisableImage().setVisible(!enabled);
    spinButton.setTouchable(touchable);
    reelPanel.setTouchable(touchable);
    JackpotCarousel.getInstance().setTouchable(touchable);
  }
  
  public void setReelSymbols(int bronzeAmount, int silverAmount, int goldAmount)
  {
    reelPanel.setSymbols(bronzeAmount, silverAmount, goldAmount);
  }
  
  /**
   * The badge and the reels both switch to the new tier, then a request goes out with first
   * argument 2.
   */
  public void setTier(JackpotTier tier)
  {
    tierBadge.setStage(tier);
    reelPanel.setTier(tier);
    BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));
  }
  
  /**
   * Needs the popup stage to be set, or adding the help popup fails.
   */
  public void showHud()
  {
    HelpPopup.getInstance().setPosition(128.0F, 19.0F);
    stage.addActor(HelpPopup.getInstance());
    HelpPopup.getInstance().show();
  }
  
  // Only the first stage given is kept
  public void setPopupStage(Stage stage)
  {
    if (this.stage == null) {
      this.stage = stage;
    }
  }
  
  /**
   * Takes the balance from the stored response, builds a 3 s overlay on the popup stage and
   * unlocks the controls.
   */
  public void showFailJackpot()
  {
    AudioManager.INSTANCE.playEffect(146);
    GameState.currentLevel.balance = jackpotData.getRealMoney();
    BalancePanel.refreshBalance();
    
    if (failTable != null) {
      failTable.remove();
    }
    failTable = new Table();
    
    Image failRoot = Assets.newImage("superjackpot/fail-bg");
    failRoot.setScale(2.0F);
    // The overlay sits on the stage, not in the panel, so each piece is offset by the panel's
    // current position to line up with it.
    failRoot.setPosition(getX() + 702.0F, getY() + 447.0F);
    failTable.addActor(failRoot);
    
    Image failCenter = Assets.newImage("egypt/nohu-star");
    failCenter.setScale(1.3059702F);
    failCenter.setPosition(getX() + 602.0F, getY() + 338.0F);
    failCenter.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.1F), Actions.alpha(1.0F, 0.1F))));
    failTable.addActor(failCenter);
    
    Image failFrame = Assets.newImage("superjackpot/fail-content");
    failFrame.setPosition(getX() + 614.0F, getY() + 515.0F);
    failTable.addActor(failFrame);
    
    Image failShadow = Assets.newNinePatchImage("superjackpot-fail-money-bg");
    failShadow.setWidth(500.0F);
    failShadow.setHeight(85.0F);
    failShadow.setPosition(getX() + 700.0F, getY() + 379.0F);
    failTable.addActor(failShadow);
    
    NumberDisplay display = new NumberDisplay(jackpotData.getWinMoney());
    display.setScale(0.8F);
    // 0.4 of the width is half the width at scale 0.8, so the number stays centred on x 935; a
    // width of 200 puts it at getX() + 855. It then bobs between y 378 and 384, 0.4 s each way.
    display.setPosition(getX() + 935.0F - display.getWidth() * 0.4F, getY() + 381.0F);
    display.addAction(Actions.forever(Actions.sequence(
      Actions.moveTo(getX() + 935.0F - display.getWidth() * 0.4F, getY() + 384.0F, 0.4F), Actions.moveTo(
      
      getX() + 935.0F - display.getWidth() * 0.4F, getY() + 378.0F, 0.4F))));
    
    failTable.addActor(display);
    stage.addActor(failTable);
    // The table removes itself after 3 s, but the failTable field still points to it until the
    // next call replaces it.
    failTable.addAction(Actions.sequence(Actions.delay(3.0F), Actions.removeActor()));
    
    setControlsEnabled(true);
  }
  
  /**
   * Zooms the panel 20 times over 2 s, snaps it back, then closes the badge doors. The win screen
   * opens after 1 s, while the zoom is still running.
   */
  public void playWinAnimation()
  {
    setOrigin(947.0F, 576.0F);
    addAction(Actions.sequence(
      Actions.scaleTo(20.0F, 20.0F, 2.0F), 
      Actions.scaleTo(1.0F, 1.0F, 0.1F), 
      Actions.run(new ShowHintTask(this))));
    addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new ShowJackpotTask(this))));
    // Unlocks the controls at once, while the zoom is still running.
    setControlsEnabled(true);
  }
  
  /**
   * Runs from ShowJackpotTask, 1 s into playWinAnimation; sets the balance from the response, then
   * opens the screen for the selected tier.
   */
  public void showJackpotWin()
  {
    AudioManager.INSTANCE.playEffect(145);
    GameState.currentLevel.balance = jackpotData.getRealMoney();
    BalancePanel.refreshBalance();
    switch (tierBadge.getTier())
    {
    case GOLD: 
      showGoldJackpot();
      break;
    case SILVER: 
      showSilverJackpot();
      break;
    case BRONZE: 
      showBronzeJackpot();
    }
  }
  
  /**
   * Unlike the fail overlay, these positions are absolute stage coordinates, and the screen stays
   * until its close image is clicked.
   */
  private void showBronzeJackpot()
  {
    if (jackpotTable != null) {
      jackpotTable.remove();
    }
    jackpotTable = new Table();
    
    Image root = new Image(pl86.dovo.game.Assets.INSTANCE.textures.bronzeBackground);
    jackpotTable.addActor(root);
    
    Image teamGold = pl86.dovo.game.Assets.newImage("superjackpot/nohu-text");
    teamGold.setScale(2.0F);
    // The origin is centred, so the pulse between scale 2.0 and 2.1 grows around the middle.
    teamGold.setOrigin(Align.center);
    teamGold.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.1F, 2.1F, 0.3F), Actions.scaleTo(2.0F, 2.0F, 0.3F))));
    teamGold.setPosition(1624.5F, 714.0F);
    jackpotTable.addActor(teamGold);
    
    Image light = pl86.dovo.game.Assets.newImage("superjackpot/nohu-bronze-light");
    light.setScale(2.0F);
    light.setOrigin(Align.center);
    light.setPosition(724.0F, 472.0F);
    // Turns one full circle every 2 s around its centre.
    light.addAction(Actions.forever(Actions.rotateBy(-360.0F, 2.0F)));
    jackpotTable.addActor(light);
    
    Image star = pl86.dovo.game.Assets.newImage("egypt/nohu-star");
    star.setScale(2.0F);
    star.setPosition(425.0F, 248.0F);
    star.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.2F), Actions.alpha(1.0F, 0.2F))));
    jackpotTable.addActor(star);
    
    Image fire = pl86.dovo.game.Assets.newImage("superjackpot/nohu-bronze-dragon");
    fire.setScale(2.0F);
    fire.setPosition(534.0F, 0.0F);
    // Floats 10 units up and back down over 2 s, without stopping.
    fire.addAction(Actions.forever(Actions.sequence(Actions.moveTo(534.0F, 10.0F, 1.0F), Actions.moveTo(534.0F, 0.0F, 1.0F))));
    jackpotTable.addActor(fire);
    
    NumberDisplay display = new NumberDisplay(jackpotData.getWinMoney());
    display.setScale(1.2F);
    // 0.6 of the width is half the width at scale 1.2; a width of 300 centres the number on 981 by
    // starting it at 801.
    display.setPosition(981.0F - display.getWidth() * 0.6F, 162.0F);
    display.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.4F), Actions.alpha(1.0F, 0.4F))));
    jackpotTable.addActor(display);
    
    Image close = pl86.dovo.game.Assets.newImage("superjackpot/close");
    close.setPosition(1642.0F, 20.0F);
    jackpotTable.addActor(close);
    // The listener removes whatever jackpotTable holds when it is clicked, which is this table
    // unless another screen has replaced it.
    close.addListener(new BronzeCloseListener(this));
    
    stage.addActor(jackpotTable);
  }
  
  /**
   * Same layout and timing as the bronze screen, with silver artwork and a star drawn at scale 3.
   */
  private void showSilverJackpot()
  {
    if (jackpotTable != null) {
      jackpotTable.remove();
    }
    jackpotTable = new Table();
    
    Image root = new Image(Assets.INSTANCE.textures.silverBackground);
    jackpotTable.addActor(root);
    
    Image teamGold = pl86.dovo.game.Assets.newImage("superjackpot/nohu-text");
    teamGold.setScale(2.0F);
    teamGold.setOrigin(Align.center);
    teamGold.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.1F, 2.1F, 0.3F), Actions.scaleTo(2.0F, 2.0F, 0.3F))));
    teamGold.setPosition(1624.5F, 714.0F);
    jackpotTable.addActor(teamGold);
    
    Image star = pl86.dovo.game.Assets.newImage("superjackpot/nohu-silver-star");
    star.setScale(3.0F);
    star.setPosition(372.0F, 305.0F);
    star.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.2F), Actions.alpha(1.0F, 0.2F))));
    jackpotTable.addActor(star);
    
    Image light = pl86.dovo.game.Assets.newImage("superjackpot/nohu-silver-light");
    light.setScale(2.0F);
    light.setOrigin(Align.center);
    light.setPosition(663.0F, 409.0F);
    light.addAction(Actions.forever(Actions.rotateBy(-360.0F, 2.0F)));
    jackpotTable.addActor(light);
    
    Image dragon = pl86.dovo.game.Assets.newImage("superjackpot/nohu-silver-dragon");
    dragon.setScale(2.0F);
    dragon.setPosition(410.0F, 46.0F);
    dragon.addAction(Actions.forever(Actions.sequence(Actions.moveTo(410.0F, 56.0F, 1.0F), Actions.moveTo(410.0F, 46.0F, 1.0F))));
    jackpotTable.addActor(dragon);
    
    NumberDisplay display = new NumberDisplay(jackpotData.getWinMoney());
    display.setScale(1.2F);
    display.setPosition(981.0F - display.getWidth() * 0.6F, 162.0F);
    display.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.4F), Actions.alpha(1.0F, 0.4F))));
    jackpotTable.addActor(display);
    
    Image close = pl86.dovo.game.Assets.newImage("superjackpot/close");
    close.setPosition(1642.0F, 20.0F);
    jackpotTable.addActor(close);
    close.addListener(new SilverCloseListener(this));
    
    stage.addActor(jackpotTable);
  }
  
  /**
   * Same layout as the bronze screen, with gold artwork and the dragon floating at the left edge.
   */
  private void showGoldJackpot()
  {
    if (jackpotTable != null) {
      jackpotTable.remove();
    }
    jackpotTable = new Table();
    
    Image root = new Image(Assets.INSTANCE.textures.goldBackground);
    jackpotTable.addActor(root);
    
    Image teamGold = pl86.dovo.game.Assets.newImage("superjackpot/nohu-text");
    teamGold.setScale(2.0F);
    teamGold.setOrigin(Align.center);
    teamGold.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.1F, 2.1F, 0.3F), Actions.scaleTo(2.0F, 2.0F, 0.3F))));
    teamGold.setPosition(1624.5F, 714.0F);
    jackpotTable.addActor(teamGold);
    
    Image light = pl86.dovo.game.Assets.newImage("egypt/nohu-light");
    light.setScale(2.0F);
    light.setOrigin(Align.center);
    light.setPosition(640.0F, 290.0F);
    light.addAction(Actions.forever(Actions.rotateBy(-360.0F, 2.0F)));
    jackpotTable.addActor(light);
    
    Image star = pl86.dovo.game.Assets.newImage("egypt/nohu-star");
    star.setScale(2.0F);
    star.setPosition(425.0F, 248.0F);
    star.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.2F), Actions.alpha(1.0F, 0.2F))));
    jackpotTable.addActor(star);
    
    Image goldDragon = pl86.dovo.game.Assets.newImage("superjackpot/nohu-gold-dragon");
    goldDragon.setScale(2.0F);
    goldDragon.setPosition(0.0F, 240.0F);
    goldDragon.addAction(Actions.forever(Actions.sequence(Actions.moveTo(0.0F, 250.0F, 1.0F), Actions.moveTo(0.0F, 240.0F, 1.0F))));
    jackpotTable.addActor(goldDragon);
    
    NumberDisplay display = new NumberDisplay(jackpotData.getWinMoney());
    display.setScale(1.2F);
    display.setPosition(981.0F - display.getWidth() * 0.6F, 162.0F);
    display.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3F, 0.4F), Actions.alpha(1.0F, 0.4F))));
    jackpotTable.addActor(display);
    
    Image close = pl86.dovo.game.Assets.newImage("superjackpot/close");
    close.setPosition(1642.0F, 20.0F);
    jackpotTable.addActor(close);
    close.addListener(new GoldCloseListener(this));
    
    stage.addActor(jackpotTable);
  }
  
  /**
   * Takes the panel off its parent and drops it, so the next getInstance builds a new one.
   */
  public static void destroyInstance()
  {
    if (instance != null) {
      instance.remove();
    }
    instance = null;
  }
  
  // The result holds the bronze, silver and gold amounts separated by '|'
  public void applyResult(String result)
  {
    try
    {
      // split takes a regular expression, so the bar must be escaped; a bare "|" would split
      // between every character.
      String[] part = result.split("\\|");
      long amount = 0L;
      // Index 0 holds bronze, 1 silver and 2 gold; "1000|2000|3000" with SILVER selected sets the
      // counter target to 2000.
      switch (tierBadge.getTier())
      {
      case GOLD: 
        amount = Long.parseLong(part[2]);
        break;
      case SILVER: 
        amount = Long.parseLong(part[1]);
        break;
      case BRONZE: 
        amount = Long.parseLong(part[0]);
      }
      tierBadge.getCounter().setTarget(amount);
    }
    catch (Exception e)
    {
      // A null string, too few parts or a part that is not a number is printed here, and the
      // counter is left unchanged.
      e.printStackTrace();
    }
  }
  
  /**
   * Must be called before startSpin or any result screen, since they all read this response.
   */
  public void setJackpotData(SuperJackpotResponse data)
  {
    jackpotData = data;
    setPlayerKey(jackpotData.getCards());
  }
  
  public void setPlayerKey(String playerKey)
  {
    this.playerKey = playerKey;
  }
  
  /**
   * Starts the button's animation, shakes the selected reel and starts the badge's win display
   * with the player key and the response type.
   */
  public void startSpin()
  {
    spinButton.startSpin();
    reelPanel.animateWinner();
    tierBadge.showWin(this.playerKey, jackpotData.getType());
  }
  
  public void showLeftPanel()
  {
    // Like the other popups, this needs setPopupStage to have run first.
    WinnersPopup.getInstance().setPosition(128.0F, 19.0F);
    stage.addActor(WinnersPopup.getInstance());
    WinnersPopup.getInstance().show();
  }
  
  public void showRightPanel()
  {
    ResultPopup.getInstance().setPosition(249.0F, 19.0F);
    stage.addActor(ResultPopup.getInstance());
    ResultPopup.getInstance().show();
  }
  
  /**
   * The flag is only stored and returned here and changes nothing in this class.
   */
  public boolean isActive()
  {
    return this.active;
  }
  
  public void setActive(boolean active)
  {
    this.active = active;
  }
}
