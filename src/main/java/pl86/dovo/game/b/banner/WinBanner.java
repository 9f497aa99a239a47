/*
 * Banner that shows a win. It has a hidden 908x98 background and a text label that showWin
 * reveals, plus a NumberDisplay counter created by startCounter. Each start replaces the previous
 * counter, so at most one is attached at a time. Hiding the banner makes the counter invisible but
 * leaves it attached.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberDisplay;

public class WinBanner extends Group {


    private Image bgImage = new Image(Assets.getNinePatch("db-tx-bgtime"));

    private Label timeLabel;
    private NumberDisplay counter;
    /**
     * Only setValue and getValue touch this field; showWin and startCounter neither read nor write
     * it.
     */
    private long value;

    public  WinBanner()
    {
        super();
        bgImage.setWidth(908);
        bgImage.setHeight(98);
        this.addActor(bgImage);
        // The background and label start hidden and stay hidden until showWin(true).
        bgImage.setVisible(false);

        timeLabel  = new Label(Assets.getText("slot-text11"), Assets.INSTANCE.skin, "basaunang-font", new Color(0xfff384ff));
        timeLabel.setWidth(428);
        timeLabel.setFontScale(1.6f);
        timeLabel.setHeight(70);
        timeLabel.setPosition(80, 15);
        this.addActor(timeLabel);
        timeLabel.setVisible(false);

    }

    public void showWin(boolean show, long value){
        if (show) {
            this.bgImage.setVisible(true);
            this.timeLabel.setVisible(true);
            // The amount goes straight to a counter placed at 557,-5, with scale and value type
            // both set to 1.
            startCounter(value, 557, -5, 0, 0, 1, 1);
        } else {
            this.bgImage.setVisible(false);
            this.timeLabel.setVisible(false);
            // The counter only exists once a win has been shown
            if (this.counter != null)
                this.counter.setVisible(false);
        }

    }

    public void startCounter(long prizeP, int startX, int startY, int w, int h, int scaleValue, int valueType)
    {
        // A negative prize is shown as its absolute value with isAdd set to false, so -300 becomes
        // 300 with isAdd false.
        boolean isAdd = true;
        if (prizeP < 0L) {
            prizeP = -prizeP;
            isAdd = false;
        }

        // The old counter is detached before the new one is added, so repeated wins do not stack
        // displays.
        if (counter != null)
            counter.remove();
        counter = new NumberDisplay(prizeP, scaleValue, valueType, isAdd, startX,startY);
        this.addActor(counter);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
