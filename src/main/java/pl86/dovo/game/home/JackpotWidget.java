/*
 * Builds one jackpot tile on an ImageButton2 background and keeps three AnimatedCounters fed with
 * jackpot values. The mode argument sets visibility and touch: 0 hides the background and marks
 * the widget inactive, 1 shows it, and 2 and 3 show it untouchable with a MaintenanceBadge. The
 * duration flag chooses between a JackpotLabels pair and the counter set, and the counters are
 * attached only in mode 1. Server data arrives through the syncCounters overloads, which start
 * each counter 1000 below its value so that act counts it up; setCounter later changes a single
 * target.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.response.MiniPokerTurn;
import pl86.dovo.game.levelselect.ThienLongResponse;
import pl86.dovo.game.sailor.SailorMoonResult;
import pl86.dovo.game.slot.DragonEggInfo;

public class JackpotWidget extends Group {
    private boolean active = true;
    /**
     * Still false while the constructor creates the badge; only the non-duration branch sets it to
     * true, and it does so afterwards.
     */
    private boolean expanded = false;
    private ImageButton2 background;
    private AnimatedCounter counterOne;
    private AnimatedCounter counterTwo;
    private AnimatedCounter counterThree;
    private Image jackpotImage;
    private JackpotLabels labels;
    private MaintenanceBadge badge;

    /**
     * musicVolume goes straight to ImageButton2. A mode other than 0 to 3 leaves the background as
     * ImageButton2 built it, with no badge.
     */
    public JackpotWidget(String imageName, int mode, int musicVolume, boolean duration) {
        background = new ImageButton2(imageName, musicVolume);

        addActor(background);

        if (mode == 0) {
            background.setVisible(false);
            setActive(false);
        }else if(mode == 1){
            background.setVisible(true);
        } else if (mode == 2) {
            background.setVisible(true);

            // isExpanded() is still false here because setExpanded runs later in this constructor,
            // so the badge receives false.
            badge = new MaintenanceBadge(2, isExpanded());
            background.setTouchable(Touchable.disabled);
            badge.setTouchable(Touchable.disabled);
            badge.setPosition(3, 3);
            addActor(badge);
        } else if (mode == 3) {
            background.setVisible(true);

            badge = new MaintenanceBadge(3, isExpanded());
            background.setTouchable(Touchable.disabled);
            badge.setTouchable(Touchable.disabled);
            badge.setPosition(3, 3);
            addActor(badge);
        }

        // All three counters are created in every mode, so syncCounters and setCounter work even
        // when the counters are not added to the group.
        this.counterOne = new AnimatedCounter(1);
        this.counterOne.setPosition(55, 22);

        this.counterTwo = new AnimatedCounter(2);
        this.counterTwo.setPosition(55, 70);

        this.counterThree = new AnimatedCounter(3);
        this.counterThree.setPosition(55, 129);

        // The hot-jackpot image starts hidden; callers reach it through getJackpotImage.
        this.jackpotImage = Assets.newImage("home/ic-hot-jackpot");
        this.jackpotImage.setPosition(0, 140);
        this.jackpotImage.setVisible(false);

        // With duration set, the labels are shown and the counters stay detached. Otherwise labels
        // stays null, so getLabels returns null.
        if (duration) {
            this.labels = new JackpotLabels();
            this.labels.setPosition(17, 6);
            addActor(this.labels);
        } else {
            setExpanded(true);
            // The counters and the image are added only in mode 1; other modes create them but do
            // not add them here.
            if (mode == 1) {
                addActor(this.counterOne);
                addActor(this.counterTwo);
                addActor(this.counterThree);
                addActor(this.jackpotImage);
            }

        }
    }


    /**
     * The table values must supply indices 0 to 2. Each counter starts 1000 below its value with
     * the value as target, so act counts up the last 1000. It steps by 2 until the gap is 300 (350
     * steps), then by 1 for 300 steps: 650 steps at one per three frames. A null response or null
     * table leaves the counters unchanged.
     */
    public void syncCounters(ThienLongResponse response) {
        if (response != null && response.getTableValues() != null) {
            getCounterOne().setCurrentValue(response.getTableValues().getLong(0) - 1000L);
            getCounterTwo().setCurrentValue(response.getTableValues().getLong(1) - 1000L);
            getCounterThree().setCurrentValue(response.getTableValues().getLong(2) - 1000L);

            getCounterOne().setTargetValue(response.getTableValues().getLong(0));
            getCounterTwo().setTargetValue(response.getTableValues().getLong(1));
            getCounterThree().setTargetValue(response.getTableValues().getLong(2));
        }
    }

    /**
     * Same logic as the ThienLongResponse overload, reading an EgyptGameResponse.
     */
    public void syncCounters(EgyptGameResponse response) {
        if (response != null && response.getTableValues() != null) {
            getCounterOne().setCurrentValue(response.getTableValues().getLong(0) - 1000L);
            getCounterTwo().setCurrentValue(response.getTableValues().getLong(1) - 1000L);
            getCounterThree().setCurrentValue(response.getTableValues().getLong(2) - 1000L);

            getCounterOne().setTargetValue(response.getTableValues().getLong(0));
            getCounterTwo().setTargetValue(response.getTableValues().getLong(1));
            getCounterThree().setTargetValue(response.getTableValues().getLong(2));
        }
    }

    /**
     * Same logic, reading a DBallResponse.
     */
    public void syncCounters(DBallResponse response) {
        if (response != null && response.getTableValues() != null) {
            getCounterOne().setCurrentValue(response.getTableValues().getLong(0) - 1000L);
            getCounterTwo().setCurrentValue(response.getTableValues().getLong(1) - 1000L);
            getCounterThree().setCurrentValue(response.getTableValues().getLong(2) - 1000L);

            getCounterOne().setTargetValue(response.getTableValues().getLong(0));
            getCounterTwo().setTargetValue(response.getTableValues().getLong(1));
            getCounterThree().setTargetValue(response.getTableValues().getLong(2));
        }
    }

    /**
     * Same logic, reading DragonEggInfo.
     */
    public void syncCounters(DragonEggInfo jackpotInfo) {
        if (jackpotInfo != null && jackpotInfo.getTableValues() != null) {
            getCounterOne().setCurrentValue(jackpotInfo.getTableValues().getLong(0) - 1000L);
            getCounterTwo().setCurrentValue(jackpotInfo.getTableValues().getLong(1) - 1000L);
            getCounterThree().setCurrentValue(jackpotInfo.getTableValues().getLong(2) - 1000L);

            getCounterOne().setTargetValue(jackpotInfo.getTableValues().getLong(0));
            getCounterTwo().setTargetValue(jackpotInfo.getTableValues().getLong(1));
            getCounterThree().setTargetValue(jackpotInfo.getTableValues().getLong(2));
        }
    }

    /**
     * Same logic, reading a MiniPokerTurn.
     */
    public void syncCounters(MiniPokerTurn jackpotInfo) {
        if (jackpotInfo != null && jackpotInfo.getTableValues() != null) {
            getCounterOne().setCurrentValue(jackpotInfo.getTableValues().getLong(0) - 1000L);
            getCounterTwo().setCurrentValue(jackpotInfo.getTableValues().getLong(1) - 1000L);
            getCounterThree().setCurrentValue(jackpotInfo.getTableValues().getLong(2) - 1000L);

            getCounterOne().setTargetValue(jackpotInfo.getTableValues().getLong(0));
            getCounterTwo().setTargetValue(jackpotInfo.getTableValues().getLong(1));
            getCounterThree().setTargetValue(jackpotInfo.getTableValues().getLong(2));
        }
    }

    /**
     * Same logic, reading a SailorMoonResult.
     */
    public void syncCounters(SailorMoonResult jackpotInfo) {
        if (jackpotInfo != null && jackpotInfo.getTableValues() != null) {
            getCounterOne().setCurrentValue(jackpotInfo.getTableValues().getLong(0) - 1000L);
            getCounterTwo().setCurrentValue(jackpotInfo.getTableValues().getLong(1) - 1000L);
            getCounterThree().setCurrentValue(jackpotInfo.getTableValues().getLong(2) - 1000L);

            getCounterOne().setTargetValue(jackpotInfo.getTableValues().getLong(0));
            getCounterTwo().setTargetValue(jackpotInfo.getTableValues().getLong(1));
            getCounterThree().setTargetValue(jackpotInfo.getTableValues().getLong(2));
        }
    }

    /**
     * Sets only the target, so the counter animates from its current value instead of jumping.
     * Indices outside 1 to 3 are ignored.
     */
    public void setCounter(int counterIndex, long value) {
        switch (counterIndex) {
            case 1:
                getCounterOne().setTargetValue(value);
                break;
            case 2:
                getCounterTwo().setTargetValue(value);
                break;
            case 3:
                getCounterThree().setTargetValue(value);
                break;
            default:
                break;

        }
    }

    public void setActive(boolean active) {
        this.active = active;

    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public AnimatedCounter getCounterOne() {
        return counterOne;
    }

    public AnimatedCounter getCounterTwo() {
        return counterTwo;
    }

    public AnimatedCounter getCounterThree() {
        return counterThree;
    }

    public Image getJackpotImage() {
        return jackpotImage;
    }

    public JackpotLabels getLabels() {
        return labels;
    }

}
