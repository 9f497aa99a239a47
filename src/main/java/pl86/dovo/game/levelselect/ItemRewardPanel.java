/*
 * Builds one entry of a payout guide: a background, an item picture and lines of text about
 * matches of that item. The constructor picks one of three layouts by itemId. Ids up to 8 use a
 * 402-wide panel with multiplier lines, and id 10 uses fixed image and text keys. All other ids
 * use a 615-wide panel whose lines change for ids 11 and 12. The caller sets the image scale and
 * position in every layout except the one for id 10.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class ItemRewardPanel extends Group {

public ItemRewardPanel(int itemId, float imgScale, int t10, int t20, int t50, float imgX, float imgY) {
  // Zero and negative ids also take the compact layout.
  if(itemId <= 8) {
    buildCompactLayout(itemId, imgScale, t10, t20, t50, imgX, imgY);
  } else {
    buildStandardLayout(itemId, imgScale, t10, t20, t50, imgX, imgY);
  }
}

private void buildStandardLayout(int itemId, float imgScale, int t10, int t20, int t50, float imgX, float imgY) {
  // Id 10 ignores all the other arguments.
  if(itemId != 10) {
    Image slotBg = Assets.newNewImagesNinePatchImage("nenitemhuongdan");
    slotBg.setSize(615f, 156f);
    addActor(slotBg);

    Image newItemImage = Assets.newImage("thienlong/item" + itemId);
    newItemImage.setScale(imgScale);
    newItemImage.setPosition(imgX, imgY);
    addActor(newItemImage);

    // labels for 3, 4 and 5
    Label centerCaption10Label = new Label("3 = " + (itemId == 11?(t10 + " lượt"):("x" + t10)), Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
    centerCaption10Label.setHeight(43f);
    centerCaption10Label.setAlignment(Align.center | Align.left);
    // Lines for 3, 4 and 5 sit at y 9, 52 and 95, each 43 high, so the 5 line is at the top of the
    // 156-high panel. Align.center | Align.left centres each line vertically and aligns it left.
    // For id 11 the count gets the " lượt" suffix, so t10 = 5 gives "3 = 5 lượt", while other ids
    // give "3 = x5".
    centerCaption10Label.setPosition(295f, 9f);
    centerCaption10Label.setFontScale(0.8f);
    addActor(centerCaption10Label);
    Label centerCaption10Label2 = new Label("4 = " + (itemId == 11?(t20 + " lượt"):("x" + t20)), Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
    centerCaption10Label2.setHeight(43f);
    centerCaption10Label2.setAlignment(Align.center | Align.left);
    centerCaption10Label2.setPosition(295f, 52f);
    centerCaption10Label2.setFontScale(0.8f);
    addActor(centerCaption10Label2);
    // Id 12 replaces the value on the 5 line with the localized text slot-effect1, so t50 is not
    // shown; id 11 still gets the suffix form.
    Label centerCaption10Label3 = new Label("5 = " + (itemId == 11?(t50 + " lượt"):(itemId == 12?(Assets.getText("slot-effect1")):("x" + t50))), Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
    centerCaption10Label3.setHeight(43f);
    centerCaption10Label3.setAlignment(Align.center | Align.left);
    centerCaption10Label3.setPosition(295f, 95f);
    centerCaption10Label3.setFontScale(0.8f);
    addActor(centerCaption10Label3);
  } else {
    buildSpecialLayout();
  }
}

private void buildSpecialLayout() {
  // background
  Image slotBg = Assets.newNewImagesNinePatchImage("nenitemhuongdan");
  slotBg.setSize(615f, 156f);
  addActor(slotBg);

  Image newItemImage = Assets.newImage("thienlong/item10");
  // Scale and position are fixed here, unlike in the other layouts.
  newItemImage.setScale(0.923076923f);
  newItemImage.setPosition(55f, 3f);
  addActor(newItemImage);


  // description labels
  Label centerCaption10Label = new Label(Assets.getText("slot-text33"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
  centerCaption10Label.setHeight(87f);
  centerCaption10Label.setWidth(225f);
  centerCaption10Label.setAlignment(Align.center | Align.left);
  centerCaption10Label.setPosition(259f, 56f);
  centerCaption10Label.setFontScale(0.8f);
  addActor(centerCaption10Label);
  // The 0x99 alpha byte draws this note at about 60% opacity, fainter than the description above
  // it.
  Label centerCaption10Label2 = new Label(Assets.getText("slot-text34"), Assets.INSTANCE.skin, "azuki-font", new Color(0x5e050599));
  centerCaption10Label2.setHeight(31f);
  centerCaption10Label2.setWidth(251f);
  centerCaption10Label2.setAlignment(Align.center | Align.left);
  centerCaption10Label2.setPosition(258f, 16f);
  centerCaption10Label2.setFontScale(0.8f);
  addActor(centerCaption10Label2);
}
/**
 * Every line in this layout uses the x form with no per-id text, and sits at x 205 on the narrower
 * 402-wide background.
 */
private void buildCompactLayout(int itemId, float imgScale, int t10, int t20, int t50, float imgX, float imgY) {
  Image bgImage = Assets.newNewImagesNinePatchImage("nenitemhuongdan");
  bgImage.setSize(402f, 156f);
  addActor(bgImage);
  Image newItemImage = Assets.newImage("thienlong/item" + itemId);
  newItemImage.setScale(imgScale);
  newItemImage.setPosition(imgX, imgY);
  addActor(newItemImage);


  // labels for 3, 4 and 5
  Label centerCaption10Label = new Label("3 = x" + t10, Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
  centerCaption10Label.setHeight(43f);
  centerCaption10Label.setAlignment(Align.center | Align.left);
  centerCaption10Label.setPosition(205f, 9f);
  centerCaption10Label.setFontScale(0.8f);
  addActor(centerCaption10Label);
  Label centerCaption10Label2 = new Label("4 = x" + t20, Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
  centerCaption10Label2.setHeight(43f);
  centerCaption10Label2.setAlignment(Align.center | Align.left);
  centerCaption10Label2.setPosition(205f, 52f);
  centerCaption10Label2.setFontScale(0.8f);
  addActor(centerCaption10Label2);
  Label centerCaption10Label3 = new Label("5 = x" + t50, Assets.INSTANCE.skin, "azuki-font", new Color(0x5e0505ff));
  centerCaption10Label3.setHeight(43f);
  centerCaption10Label3.setAlignment(Align.center | Align.left);
  centerCaption10Label3.setPosition(205f, 95f);
  centerCaption10Label3.setFontScale(0.8f);
  addActor(centerCaption10Label3);
}

}
