/*
 * Lays out one purchasable coin row. The row has a background bar, a price label, an arrow icon, a
 * coin-count label and a buy button. The price and coin labels both show the same amount,
 * formatted with FormatUtil.formatGrouped. The buy button carries the amount and the pack id to
 * BuyClickListener.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.LabeledButton;

public class CoinPackItem extends Group {
   public CoinPackItem(long amount, String packId) {
      Image bg = Assets.newIosNinePatchImage("naptien-item-bg");
      bg.setSize(958.0F, 128.0F);
      this.addActor(bg);
      // The price text reuses the coin amount, so a pack of 10000 coins is labelled with the same
      // grouped 10000.
      Label rubLabel = new Label("Gói " + FormatUtil.formatGrouped(amount) + " VNĐ", Assets.INSTANCE.skin, "avobold-font", new Color(255));
      rubLabel.setWidth(332.0F);
      rubLabel.setHeight(39.0F);
      rubLabel.setAlignment(8 | 1);
      rubLabel.setPosition(37.0F, 47.0F);
      rubLabel.setFontScale(1.2F);
      this.addActor(rubLabel);
      Image arrow = Assets.newIosImage("home/ic-change");
      arrow.setPosition(452.0F, 38.0F);
      this.addActor(arrow);
      Label coinLabel = new Label(FormatUtil.formatGrouped(amount) + " Coin", Assets.INSTANCE.skin, "avobold-font", new Color(583243007));
      coinLabel.setWidth(257.0F);
      coinLabel.setHeight(35.0F);
      coinLabel.setAlignment(8 | 1);
      coinLabel.setPosition(550.0F, 47.0F);
      coinLabel.setFontScale(1.2F);
      this.addActor(coinLabel);
      LabeledButton buyButton = new LabeledButton("btn-naptien", 449.0F, 126.0F, "MUA NGAY", 449.0F, "avobold-font",
            1.2F, -1);
      // The button starts 18 units past the background's right edge, at x = 958 + 18 = 976.
      buyButton.setPosition(bg.getWidth()+18, 1.0F);
      // This is roughly half of the 449 by 126 size, so the click pulse shrinks the button about
      // its centre.
      buyButton.setOrigin(225.0F, 63.0F);
      buyButton.addListener(new BuyClickListener(this, buyButton, amount, packId));
      this.addActor(buyButton);
   }
}
