/*
 * Builds the home screen's notice strip. It holds a 1680-unit background bar, a speaker icon at
 * the group origin, and a scrolling MarqueeLabel with a fixed health-reminder message.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widget.MarqueeLabel;

public class HomeNotification extends Group {
   public HomeNotification() {
      Image bg = Assets.newIosNinePatchImage("home-notification-background");
      bg.setWidth(1680.0F);
      bg.setHeight(57.0F);
      bg.setPosition(20.0F, 14.0F);
      this.addActor(bg);
      Image icon = Assets.newIosImage("home/loa");
      this.addActor(icon);
      // The leading bracketed tag uses the same colour-markup prefix as the other MarqueeLabel
      // texts.
      MarqueeLabel notiLabel = new MarqueeLabel("[#78426eff] Nên chơi game dưới 3 tiếng để tránh ảnh hưởng đến sức khỏe của bản thân, nghỉ khi thấy mỏi mắt ... Chúc các bạn chơi game vui vẻ!", "roboto-font", 1.0F, new Vector2(1550.0F, 50.0F), new Vector2(1550.0F, 50.0F), new Vector2(1600.0F, 0.0F), 3.0F);
      // At x = 80 the message starts to the right of the icon and just inside the bar, which
      // begins at x = 20.
      notiLabel.setPosition(80.0F, 15.0F);
      this.addActor(notiLabel);
   }
}
