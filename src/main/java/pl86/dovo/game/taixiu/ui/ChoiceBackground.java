/*
 * Two half-transparent, double-scaled backgrounds for the keypad, one for quick-choice mode and
 * one for number entry, of which setFastSelected shows exactly one.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;

public class ChoiceBackground extends Group {

    /**
     * Background shown in quick-choice mode.
     */
    private Image fastChoiceBg;
    private Image numberChoiceBg;

    public ChoiceBackground() {
        // Drawn over the keypad's buttons, so it lets their taps through.
        setTouchable(Touchable.disabled);
        this.fastChoiceBg = Assets.newImage("taixiu/chonnhanhbg-tx");
        this.fastChoiceBg.getColor().a = 0.5f;
        // Only the quick-choice image is nudged by (-3, -2); the number-entry image stays at the
        // group's origin.
        this.fastChoiceBg.setPosition(-3.0f, -2.0f);
        this.fastChoiceBg.setScale(2.0f);
        addActor(this.fastChoiceBg);

        this.numberChoiceBg = Assets.newImage("taixiu/chonsobg-tx");
        this.numberChoiceBg.getColor().a = 0.5f;
        this.numberChoiceBg.setScale(2.0f);
        addActor(this.numberChoiceBg);
    }

    public void setFastSelected(boolean fast) {
        // Until this is first called both images are visible, since scene2d actors start visible.
        this.fastChoiceBg.setVisible(fast);
        this.numberChoiceBg.setVisible(!fast);
    }
}
