/*
 * Entry screen that asks for a player name. show() draws the three home icons as a backdrop
 * without listeners, dims them, and places a panel on top. The panel holds a title, a name field
 * pre-filled from saved settings, and a VÀO GAME label that acts as the enter button. Tapping the
 * field is handled by TogglePasswordListener, which toggles its focus. Tapping the enter label is
 * handled by ConfirmLoginListener, which saves the name and opens HomeScreen. Rendering clears to
 * black, advances the stage, then draws it.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.input.GameInputProcessor;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widget.TextInputField;

public class LoginScreen extends GameScreen {
   /**
    * Package-private so both listeners can read and change the field; it is set only in show().
    */
   TextInputField nameInput;

   @Override
   public InputProcessor createInputProcessor() {
      GameInputProcessor processor = new GameInputProcessor(this.game);
      return new InputMultiplexer(this.stage, processor);
   }

   public LoginScreen(BaseGame game) {
      super(game);
   }

   @Override
   public void show() {
      Settings2 session = Settings2.INSTANCE;
      Image bg = new Image(Assets.INSTANCE.textures.loginBg);
      bg.setPosition(0.0F, 0.0F);
      this.stage.addActor(bg);
      // These icons repeat the home screen's layout and positions but get no listeners here, so
      // they act only as scenery behind the dim layer.
      Image ic1 = Assets.newIosImage("home/ic1");
      ic1.setOrigin(Align.center);
      ic1.setPosition(153.0F, 200.0F);
      this.stage.addActor(ic1);
      Image ic2 = Assets.newIosImage("home/ic2");
      ic2.setOrigin(Align.center);
      ic2.setPosition(1087.0F, 200.0F);
      this.stage.addActor(ic2);
      Image ic3 = Assets.newIosImage("home/ic3");
      ic3.setOrigin(Align.center);
      ic3.setPosition(1087.0F, 585.0F);
      this.stage.addActor(ic3);
      Image blackbg = Assets.newIosNinePatchImage("blackbg");
      blackbg.setWidth(1920.0F);
      blackbg.setHeight(1080.0F);
      // The dim layer is added after the icons, so at 50% opacity it darkens them while the panel
      // and controls added later stay fully visible.
      blackbg.getColor().a = 0.5F;
      this.stage.addActor(blackbg);
      Image recBg = Assets.newIosNinePatchImage("dangnhapiosbg");
      recBg.setWidth(863.0F);
      recBg.setHeight(502.0F);
      recBg.setPosition(513.0F, 318.0F);
      this.stage.addActor(recBg);
      MarqueeLabel titleLabel = new MarqueeLabel("[#f1b000ff]NHẬP TÊN TÀI KHOẢN", "helvet-font", 1.5F, new Vector2(777.0F, 91.0F), new Vector2(777.0F, 91.0F), new Vector2(780.0F, 0.0F), 1.0F);
      titleLabel.setPosition(555.0F, 691.0F);
      titleLabel.setLabelAlignment(1);
      this.stage.addActor(titleLabel);
      nameInput = new TextInputField("dangnhapiosbgnhap", 783.0F, 129.0F, new Vector2(550.0F, 525.0F), new Vector2(380.0F, 580.0F), 1731935487, "azuki-font", "Tên đăng nhập", -1195853569, "azuki-font", 600.0F, 95.0F, new Vector2(150.0F, 15.0F), true);
      nameInput.addListener(new TogglePasswordListener(this));
      this.stage.addActor(nameInput);
      Settings2 loginSession = Settings2.INSTANCE;
      // Fills in the name last saved by ConfirmLoginListener through saveUnread.
      nameInput.setText(loginSession.getUnread());
      MarqueeLabel enterButton = new MarqueeLabel("[#000000ff]VÀO GAME", "avobold-font", 1.5F, new Vector2(777.0F, 84.0F), new Vector2(777.0F, 84.0F), new Vector2(780.0F, 0.0F), 1.0F);
      // This is about half of the label's 777 by 84 box, so the enter pulse shrinks it around its
      // middle.
      enterButton.setOrigin(391.0F, 41.0F);
      enterButton.addListener(new ConfirmLoginListener(this, enterButton, session));
      enterButton.setPosition(555.0F, 332.0F);
      enterButton.setLabelAlignment(1);
      this.stage.addActor(enterButton);
   }

   @Override
   public void render(float delta) {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      this.stage.act(delta);
      this.stage.getViewport().apply();
      this.stage.draw();
   }

   @Override
   public void dispose() {
      this.stage.dispose();
      super.dispose();
   }
}
