/*
 * Main menu shown after login. show() builds the scene: game icons, player name, coin balance, a
 * top-up button, a music toggle restored from saved settings, and a logout icon. Coin state is
 * static: setPendingCoins, removePopup and addCoinsAndRefresh are called, in that order, from
 * BuyClickListener without a screen reference. They rely on coinLabel having been set by show()
 * and popup by showCoinPopup(). The shared Settings2 instance holds both the saved balance and the
 * volume preference.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.input.GameInputProcessor;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class HomeScreen extends GameScreen {
   /**
    * Static so SoundToggleListener can save the volume choice through HomeScreen.session; it is
    * assigned in the constructor.
    */
   static Settings2 session;
   /**
    * Static so the static addCoinsAndRefresh can update it; it is null until show() runs.
    */
   private static MarqueeLabel coinLabel;
   /**
    * Holds the most recent coin dialog; removePopup needs showCoinPopup to have run at least once.
    */
   private static CoinPackDialog popup;
   /**
    * Not cleared after use, so each addCoinsAndRefresh adds the last staged amount again.
    */
   private static long pendingCoins;
   private HomeNotification notification;

   @Override
   public InputProcessor createInputProcessor() {
      GameInputProcessor processor = new GameInputProcessor(this.game);
      // The stage comes first, so UI actors see each event before GameInputProcessor; the
      // multiplexer passes an event on only when the stage does not handle it.
      return new InputMultiplexer(this.stage, processor);
   }

   public HomeScreen(BaseGame game) {
      super(game);
      session = Settings2.INSTANCE;
   }

   @Override
   public void show() {
      AudioManager.INSTANCE.playEffect(0);
      // Actors are drawn in the order added, so the background goes in first and everything else
      // draws over it.
      Image bg = new Image(Assets.INSTANCE.textures.homeBg);
      this.stage.addActor(bg);
      this.notification = new HomeNotification();
      this.notification.setPosition(123.0F, 980.0F);
      this.stage.addActor(this.notification);
      Image ic1 = Assets.newIosImage("home/ic1");
      // A centred origin makes each icon's click pulse shrink about its middle rather than its
      // lower-left corner.
      ic1.setOrigin(Align.center);
      ic1.addListener(new GoPlayListener(this, ic1));
      ic1.setPosition(153.0F, 200.0F);
      this.stage.addActor(ic1);
      Image ic2 = Assets.newIosImage("home/ic2");
      ic2.setOrigin(Align.center);
      ic2.addListener(new IconPulseListener(this, ic2));
      ic2.setPosition(1087.0F, 200.0F);
      this.stage.addActor(ic2);
      Image ic3 = Assets.newIosImage("home/ic3");
      ic3.setOrigin(Align.center);
      ic3.addListener(new IconBounceListener(this, ic3));
      ic3.setPosition(1087.0F, 585.0F);
      this.stage.addActor(ic3);
      Image avatar = Assets.newIosImage("home/avata");
      avatar.setPosition(28.0F, 11.0F);
      this.stage.addActor(avatar);
      MarqueeLabel nameLabel = new MarqueeLabel("[#ff9000ff]" + GameState.playerName, "helvet-font", 1.4F,
            new Vector2(379.0F, 70.0F), new Vector2(379.0F, 70.0F), new Vector2(400.0F, 0.0F), 1.0F);
      nameLabel.setPosition(223.0F, 38.0F);
      this.stage.addActor(nameLabel);
      // Shows the balance held in GameState.offlineMoney; addCoinsAndRefresh rewrites this text
      // with the same colour prefix.
      coinLabel = new MarqueeLabel("[#ff9000ff]" + FormatUtil.formatGrouped(GameState.offlineMoney), "helvet-font", 1.4F,
            new Vector2(188.0F, 30.0F), new Vector2(188.0F, 30.0F), new Vector2(200.0F, 0.0F), 1.0F);
      coinLabel.setPosition(604.0F, 51.0F);
      coinLabel.setLabelAlignment(9);
      this.stage.addActor(coinLabel);
      LabeledButton buyButton = new LabeledButton("btn-nap", 172.0F, 47.0F, "NẠP TIỀN", 172.0F, "avobold-font", 0.7F,
            -1);
      buyButton.setPosition(849.0F, 43.0F);
      buyButton.setOrigin(86.0F, 23.0F);
      buyButton.addListener(new BuyNowListener(this, buyButton));
      this.stage.addActor(buyButton);
      NumberButton toggleButton = new NumberButton("ios/home/tat", "ios/home/bat", true);
      toggleButton.addListener(new SoundToggleListener(this, toggleButton));
      toggleButton.setPosition(1437.0F, 41.0F);
      this.stage.addActor(toggleButton);
      // Settings are loaded before the saved volume flag is read. When the flag is on, the toggle
      // shows its alternate state and music plays at 0.5; otherwise music is set to 0.
      session.loadSettings();
      if (session.isOnoffVolume()) {
         toggleButton.setHighlighted(true);
         toggleButton.setAlternate(true);
         AudioManager.INSTANCE.setMusicVolume(0.5F);
      } else {
         toggleButton.setHighlighted(false);
         toggleButton.setAlternate(false);
         AudioManager.INSTANCE.setMusicVolume(0.0F);
      }

      Image logout = Assets.newIosImage("home/thoat");
      logout.setOrigin(Align.center);
      logout.addListener(new LogoutListener(this, logout));
      logout.setPosition(1685.0F, 21.0F);
      this.stage.addActor(logout);
   }

   final void showCoinPopup() {
      if (popup != null) {
         // An earlier dialog is detached first, so at most one dialog from this method is on the
         // stage; calling remove() on one already closed by its close icon does nothing.
         popup.remove();
      }

      popup = new CoinPackDialog(this);
      // Added last, so it draws over every other home actor and gets taps first.
      this.stage.addActor(popup);
   }

   @Override
   public void render(float delta) {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      // Acting before drawing means click pulses and removeActor actions take effect in the frame
      // they are applied.
      this.stage.act(delta);
      this.stage.getViewport().apply();
      this.stage.draw();
   }

   @Override
   public void dispose() {
      this.stage.dispose();
      super.dispose();
   }

   public static void addCoinsAndRefresh() {
      // With pendingCoins at 100000 and a balance of 2500, the total becomes 102500, and that
      // value is both shown and saved.
      GameState.offlineMoney += pendingCoins;
      coinLabel.updateText("[#ff9000ff]" + FormatUtil.formatGrouped(GameState.offlineMoney));
      session.saveMoney(GameState.offlineMoney);
   }

   public static void removePopup() {
      // Detaches the current dialog; if it was already closed, this does nothing.
      popup.remove();
   }

   public static void setPendingCoins(long amount) {
      pendingCoins = amount;
   }
}
