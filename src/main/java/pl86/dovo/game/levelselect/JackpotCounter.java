/*
 * Shows a jackpot amount on a labelled button and animates it toward a target. setTargetValue
 * records the goal, and each draw call moves the shown value one step closer and rewrites the
 * label. setCurrentValue jumps straight to a value.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.LabeledButton;

public class JackpotCounter extends Group {
/**
 * Both values start at 0, so the label keeps the text chosen in the constructor until one of them
 * changes.
 */
private long currentValue = 0;
private long targetValue = 0;
private LabeledButton jackpotLabel;

public JackpotCounter(boolean showLabel) {
  jackpotLabel = new LabeledButton("thienlong-fm-jackpot",  496f, 143f, showLabel == true ? Assets.getText("slot-text4") : "", 400f, "azuki-font", 1f, 0xFFFFA0FF, -10);
  addActor(jackpotLabel);
}

@Override public void draw(Batch batch, float parentAlpha) {
  // The step size shrinks with the gap and never exceeds it, so the value never passes the target
  // and lands on it exactly. For example, going from 0 to 2,000,000 takes ten 100,000 steps to
  // reach a gap of 1,000,000; that gap is not above 1,000,000, so 30,000 steps follow. Progress is
  // made once per frame, so the animation speed follows the frame rate.
  if(currentValue > targetValue) {
    if(currentValue-targetValue > 1000000) {
      currentValue-=100000;
    } else if(currentValue-targetValue > 300000) {
      currentValue-=30000;
    } else if(currentValue-targetValue > 30000) {
      currentValue-=3000;
    } else if(currentValue-targetValue > 3000) {
      currentValue-=300;
    } else if(currentValue-targetValue > 300) {
      currentValue-=30;
    } else if(currentValue-targetValue > 100) {
      currentValue-=3;
    } else {
      currentValue-=1;
    }
    setCurrentValue(currentValue);
  } else if(currentValue < targetValue) {
    if(targetValue-currentValue > 1000000) {
      currentValue+=100000;
    } else if(targetValue-currentValue > 300000) {
      currentValue+=30000;
    } else if(targetValue-currentValue > 30000) {
      currentValue+=3000;
    } else if(targetValue-currentValue > 3000) {
      currentValue+=300;
    } else if(targetValue-currentValue > 300) {
      currentValue+=30;
    } else if(targetValue-currentValue > 100) {
      currentValue+=3;
    } else {
      currentValue+=1;
    }
    setCurrentValue(currentValue);
  }
  super.draw(batch, parentAlpha);
}

/**
 * draw also uses this for each step; calling it directly sets the shown value with no animation.
 */
public void setCurrentValue(long currentValue) {
  this.currentValue = currentValue;
  jackpotLabel.setText(FormatUtil.formatGrouped(currentValue));
}

/**
 * Only records the goal; the label changes over later draw calls.
 */
public void setTargetValue(long targetValue) {
  this.targetValue = targetValue;
}
}
