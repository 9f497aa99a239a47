/*
 * Keeps a percentage and a total for each tier but shows only one tier at a time. The label shows
 * that tier's total in short form, and a bar image slides horizontally to reflect its percentage.
 * A single shared instance is created lazily by getInstance and dropped by release. update and
 * parsePercentages store new data. setTier and selectStyle redraw through refreshBar, which also
 * starts or stops a blink when the bar crosses 98%. selectStyle moves the background, and the
 * bar's target x is computed from the background's x, so the order of calls matters.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

/**
 * Jackpot progress bar showing the selected tier's fill percentage and total.
 **/
public class JackpotPercentBar extends Group {
    /**
     * The shared instance. It is null until getInstance is called and again after release.
     */
    private static JackpotPercentBar instance;
    private JackpotTier tier = JackpotTier.GOLD;
    private Image barLeftImage;
    private Image barBackground;
    private Image bar;
    private Image turnBackground;
    private Label percentLabel;
    private int bronzePercent;
    private int silverPercent;
    private int goldPercent;
    private int bronzeTotal;
    private int silverTotal;
    private int goldTotal;
    /**
     * True while the endless blink action is attached. It keeps refreshBar from stacking a second
     * blink.
     */
    private boolean isFull;
    /**
     * The selected tier's percentage from the last refreshBar call. The 98% checks read it.
     */
    private int percent;

    public JackpotPercentBar() {
        super();
        barBackground = Assets.createImage("superjackpot/percent-bg");
        barBackground.setPosition(30, 0);
        addActor(barBackground);

        bar = Assets.createImage("superjackpot/percent-bar");
        // This is only a starting spot. refreshBar moves the bar to its real place.
        bar.setPosition(21, 3);

        addActor(bar);

        turnBackground = Assets.createImage("superjackpot/percent-turn-bg");
        turnBackground.setPosition(284, -2);
        addActor(turnBackground);

        // The label's text is the selected tier's total, set in setTier, not a percentage. Its
        // starting text is "0".
        percentLabel = new Label("0", Assets.INSTANCE.skin, "thanhpho-font", new Color(0xF6F455FF));
        percentLabel.setWidth(88);
        percentLabel.setHeight(34);
        percentLabel.setAlignment(Align.center);
        percentLabel.setPosition(284, -2);
        addActor(percentLabel);
    }

    public static JackpotPercentBar getInstance() {
        if (instance == null) {
            instance = new JackpotPercentBar();
        }
        return instance;
    }

    /**
     * Detaches the instance from its parent and clears it, so the next getInstance call builds a
     * fresh bar.
     */
    public static void release() {
        if (instance != null) {
            instance.remove();
        }
        instance = null;
    }

    /**
     * Styles 1 to 4 each choose a left-end image and shift the background, the turn box and the
     * label. Any other value removes the old left image and adds none.
     */
    public void selectStyle(int style) {
        if (barLeftImage != null) {
            barLeftImage.remove();
        }

        switch (style) {
            case 1:
                barBackground.setPosition(19, 0);
                barLeftImage = Assets.createImage("superjackpot/aicap-percent-bar-left");
                turnBackground.setPosition(287, -2);
                percentLabel.setPosition(287, -2);
                addActor(barLeftImage);
                break;
            case 2:
                barBackground.setPosition(30, 0);
                barLeftImage = Assets.createImage("superjackpot/tamquoc-percent-bar-left");
                turnBackground.setPosition(300, -2);
                percentLabel.setPosition(300, -2);
                addActor(barLeftImage);
                break;
            case 3:
                barBackground.setPosition(30, 0);
                barLeftImage = Assets.createImage("superjackpot/thienlong-percent-bar-left");
                turnBackground.setPosition(300, -2);
                percentLabel.setPosition(300, -2);
                addActor(barLeftImage);
                break;
            case 4:
                barBackground.setPosition(16, 0);
                barLeftImage = Assets.createImage("superjackpot/home-percent-bar-left");
                turnBackground.setPosition(284, -2);
                percentLabel.setPosition(284, -2);
                addActor(barLeftImage);
                break;
            default:
                break;
        }

        // Reapplies the current tier so the label and the bar are recomputed against the
        // background's new x.
        setTier(tier);
    }

    public void setBronzePercent(int percent) {
        this.bronzePercent = percent;
    }

    public void setSilverPercent(int percent) {
        this.silverPercent = percent;
    }

    public void setGoldPercent(int percent) {
        this.goldPercent = percent;
    }

    public void setBronzeTotal(int amount) {
        this.bronzeTotal = amount;
    }

    public void setSilverTotal(int amount) {
        this.silverTotal = amount;
    }

    public void setGoldTotal(int amount) {
        this.goldTotal = amount;
    }

    /**
     * The totals are always replaced. The percentages change only when the string is non-null.
     * That string is "bronze|silver|gold"; the pipe is escaped because split takes a regex. Fewer
     * than three pieces throws ArrayIndexOutOfBoundsException, and a non-number throws
     * NumberFormatException.
     */
    public void update(String percentages, int bronzeTotal, int silverTotal, int goldTotal) {
        setBronzeTotal(bronzeTotal);
        setSilverTotal(silverTotal);
        setGoldTotal(goldTotal);
        if (percentages != null) {
            final String[] pieces = percentages.split("\\|");
            setBronzePercent(Integer.parseInt(pieces[0]));
            setSilverPercent(Integer.parseInt(pieces[1]));
            setGoldPercent(Integer.parseInt(pieces[2]));
        }
        setTier(tier);
    }

    public void setTier(JackpotTier tier) {
        this.tier = tier;
        switch (tier) {
            case GOLD:
                percentLabel.setText(FormatUtil.formatShort(goldTotal));
                break;
            case SILVER:
                percentLabel.setText(FormatUtil.formatShort(silverTotal));
                break;
            case BRONZE:
                percentLabel.setText(FormatUtil.formatShort(bronzeTotal));
                break;
            default:
                break;
        }
        refreshBar();
    }

    /**
     * Parses the same "bronze|silver|gold" format as update but does not accept null. It also
     * leaves the totals and the label text untouched.
     */
    public void parsePercentages(String percentages) {
        final String[] pieces = percentages.split("\\|");
        setBronzePercent(Integer.parseInt(pieces[0]));
        setSilverPercent(Integer.parseInt(pieces[1]));
        setGoldPercent(Integer.parseInt(pieces[2]));
        refreshBar();
    }

    public void refreshBar() {
        switch (tier) {
            case GOLD:
                percent = goldPercent;
                // Target x is the background x - 278 + 2.8 × percent, reached over 0.1 s. For
                // example, with the background at 30: 0% gives -248, 50% gives -108 and 100% gives
                // 32.
                bar.addAction(Actions.moveTo(barBackground.getX() - 278 + 280 * goldPercent / 100f, 3, 0.1f));
                break;
            case SILVER:
                percent = silverPercent;
                bar.addAction(Actions.moveTo(barBackground.getX() - 278 + 280 * silverPercent / 100f, 3, 0.1f));
                break;
            case BRONZE:
                percent = bronzePercent;
                bar.addAction(Actions.moveTo(barBackground.getX() - 278 + 280 * bronzePercent / 100f, 3, 0.1f));
                break;
            default:
                break;
        }

        // Blink the bar while it is almost full.
        if (percent >= 98 && !isFull) {
            isFull = true;
            bar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.2f), Actions.alpha(1, 0.2f))));
        }

        if (percent < 98 && isFull) {
            isFull = false;
            // clearActions also drops the move queued just above. So alpha is reset by hand and
            // the move to the current percent is queued again.
            bar.clearActions();
            bar.getColor().a = 1;
            bar.addAction(Actions.moveTo(barBackground.getX() - 278 + 280 * percent / 100f, 3, 0.1f));
        }
    }
}
