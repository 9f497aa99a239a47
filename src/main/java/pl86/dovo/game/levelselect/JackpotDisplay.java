/*
 * Shows a jackpot value on a bronze, silver or gold frame chosen by tier, and counts the shown
 * value toward a target one step per draw call, as JackpotCounter does. setTier swaps the frame
 * image and its offset, and the value label is kept in front of the frame. A CounterBadge is built
 * here with its badge off but is not added to this group; callers reach it through getHintPanel.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.CounterBadge;

public class JackpotDisplay extends Group {
  private long displayedValue;
  private long targetValue;
  private Image tierImage;
  private int offsetX;
  private int offsetY;
  private int tier;

  private boolean ready = true;

  private Label valueLabel;
  private CounterBadge hintPanel;

  public JackpotDisplay(int tier) {
    // setTier runs before valueLabel exists, which is why it checks the label for null; the
    // offsets it sets fix the label position below.
    setTier(tier);

    valueLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xfdfb9dff));
    valueLabel.setWidth(498f);
    valueLabel.setHeight(93f);
    valueLabel.setFontScale(1.1f);
    valueLabel.setAlignment(Align.center);
    // The label is placed once from the starting tier's offsets; for example, tier 3 gives x =
    // -12+64 = 52 and y = -32. Later setTier calls do not move it.
    valueLabel.setPosition(offsetX+43+21, offsetY);
    addActor(valueLabel);

    hintPanel = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
    hintPanel.setPosition(450f, 80f);
    hintPanel.updateBadge(false, 0);
  }

  public void setTier(int tier) {
    this.tier = tier;
    removeTierImage();
    // Tiers 0 and 1 share the bronze frame; tiers 2 and 3 use larger frames placed at negative
    // offsets.
    switch(tier) {
      case 0:
      case 1:
        offsetX = 0;
        offsetY = 0;
        tierImage = Assets.newNewImagesNinePatchImage("thienlong-bronze-jackpot");
        tierImage.setWidth(604f);
        tierImage.setHeight(117f);
        break;
      case 2:
        offsetX = -3;
        offsetY = -23;
        tierImage = Assets.newNewImagesNinePatchImage("thienlong-silver-jackpot");
        tierImage.setWidth(629f);
        tierImage.setHeight(159f);
        break;
      case 3:
        offsetX = -12;
        offsetY = -32;
        tierImage = Assets.newNewImagesNinePatchImage("thienlong-gold-jackpot");
        tierImage.setWidth(647f);
        tierImage.setHeight(175f);
        break;
    }
    tierImage.setPosition(offsetX, offsetY);
    addActor(tierImage);
    // A newly added frame draws above the earlier children, so the label is brought back to the
    // front.
    if(valueLabel != null) valueLabel.toFront();
  }

  private void removeTierImage() {
    if(tierImage != null) {
      tierImage.remove();
    }
  }

  @Override public void draw(Batch batch, float parentAlpha) {
    // The stepping matches JackpotCounter: no step exceeds the gap, so the value stops exactly on
    // the target. For example, a gap of 250 moves by 3 per frame, then by 1 once the gap is 100 or
    // less.
    if(displayedValue > targetValue) {
      if(displayedValue-targetValue > 1000000) {
        displayedValue-=100000;
      } else if(displayedValue-targetValue > 300000) {
        displayedValue-=30000;
      } else if(displayedValue-targetValue > 30000) {
        displayedValue-=3000;
      } else if(displayedValue-targetValue > 3000) {
        displayedValue-=300;
      } else if(displayedValue-targetValue > 300) {
        displayedValue-=30;
      } else if(displayedValue-targetValue > 100) {
        displayedValue-=3;
      } else {
        displayedValue-=1;
      }
      setDisplayedValue(displayedValue);
    } else if(displayedValue < targetValue) {
      if(targetValue-displayedValue > 1000000) {
        displayedValue+=100000;
      } else if(targetValue-displayedValue > 300000) {
        displayedValue+=30000;
      } else if(targetValue-displayedValue > 30000) {
        displayedValue+=3000;
      } else if(targetValue-displayedValue > 3000) {
        displayedValue+=300;
      } else if(targetValue-displayedValue > 300) {
        displayedValue+=30;
      } else if(targetValue-displayedValue > 100) {
        displayedValue+=3;
      } else {
        displayedValue+=1;
      }
      setDisplayedValue(displayedValue);
    }
    super.draw(batch, parentAlpha);
  }

  /**
   * draw also calls this for each step; calling it directly jumps without animation and makes the
   * label visible.
   */
  public void setDisplayedValue(long displayedValue) {
    this.displayedValue = displayedValue;
    updateLabel(displayedValue);
  }

  private void updateLabel(long value) {
    valueLabel.setVisible(true);
    valueLabel.setText(FormatUtil.formatGrouped(value));
  }

  public void setTargetValue(long targetValue) {
    this.targetValue = targetValue;
  }

  /**
   * The returned badge is not attached here, so the caller has to add it to a stage or group for
   * it to show.
   */
  public CounterBadge getHintPanel() {
    return hintPanel;
  }
}
