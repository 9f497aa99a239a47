/*
 * Builds the coin top-up popup as one actor group. A full-screen dim layer sits under a panel that
 * holds three titled rows. Each row is a CoinPackItem for 10000, 100000 or 1000000 coins with its
 * own purchase id. A close icon removes the whole group, and a tap on any buy button also removes
 * it through HomeScreen.removePopup.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;

public class CoinPackDialog extends Group {
   public CoinPackDialog(HomeScreen screen) {
      Image blackBg = Assets.newIosNinePatchImage("blackbg");
      // The dim layer covers the whole 1920 by 1080 layout at 70% opacity, so it shows the home
      // screen faintly behind the panel.
      blackBg.setSize(1920.0F, 1080.0F);
      blackBg.getColor().a = 0.7F;
      this.addActor(blackBg);
      Image recBg = Assets.newIosNinePatchImage("naptien-bg");
      recBg.setSize(1495.0F, 868.0F);
      recBg.setPosition(195.0F, 131.0F);
      this.addActor(recBg);
      Label title1 = new Label("GÓI COIN 1:", Assets.INSTANCE.skin, "avobold-font", new Color(-324271873));
      title1.setWidth(313.0F);
      title1.setHeight(52.0F);
      title1.setAlignment(8 | 1);
      // The value 8 | 1 is Align.left | Align.center: text starts at the left edge and is centred
      // vertically in the 52-unit height.
      title1.setPosition(246.0F, 895.0F);
      title1.setFontScale(1.4F);
      this.addActor(title1);
      Label title2 = new Label("GÓI COIN 2:", Assets.INSTANCE.skin, "avobold-font", new Color(-324271873));
      title2.setWidth(313.0F);
      title2.setHeight(52.0F);
      title2.setAlignment(8 | 1);
      title2.setPosition(246.0F, 634.0F);
      title2.setFontScale(1.4F);
      this.addActor(title2);
      Label title3 = new Label("GÓI COIN 3:", Assets.INSTANCE.skin, "avobold-font", new Color(-324271873));
      title3.setWidth(313.0F);
      title3.setHeight(52.0F);
      title3.setAlignment(8 | 1);
      title3.setPosition(246.0F, 373.0F);
      title3.setFontScale(1.4F);
      this.addActor(title3);
      // Rows are 261 units apart (895, 634, 373 for titles; 732, 471, 210 for items), and each
      // title sits 163 units above its item.
      CoinPackItem item1 = new CoinPackItem(10000L, "goi.vo.10k");
      item1.setPosition(239.0F, 732.0F);
      this.addActor(item1);
      CoinPackItem item2 = new CoinPackItem(100000L, "goi.vo.100k");
      item2.setPosition(239.0F, 471.0F);
      this.addActor(item2);
      CoinPackItem item3 = new CoinPackItem(1000000L, "goi.vo.1000k");
      item3.setPosition(239.0F, 210.0F);
      this.addActor(item3);
      Image closeButton = Assets.newIosImage("home/ic-close");
      closeButton.setPosition(1647.0F, 946.0F);
      // Added last, so it is drawn above the panel and receives taps first where they overlap.
      closeButton.addListener(new CloseDialogListener(this));
      this.addActor(closeButton);
   }
}
