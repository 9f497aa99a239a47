/*
 * Draws a jackpot coffer for one tier: layered artwork with spinning lights and blinking stars,
 * plus an AmountDisplay centred near the bottom. setTargetAmount only records the value to reach.
 * On each draw, displayedAmount moves one step toward that target and setAmount rebuilds the
 * digits, so the number counts up or down across frames instead of jumping. On the first target,
 * the count starts 100000 below it. The position and scale setAmount gives the display for each
 * tier must match what that tier's builder uses, or the number would shift after its first update.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class JackpotCoffer extends Group {

    private Image goldLight;
    private Image goldStar;
    private Image goldLightCircle;
    private Image bronzeLight;
    private Image silverStar;
    private Image bronzeSecondLight;
    private Image bronzeStar;
    private AmountDisplay amountDisplay;
    /**
     * The value currently shown. draw moves it, and a direct setAmount call overwrites it.
     */
    private long displayedAmount;
    private long targetAmount;
    /**
     * True until the first setTargetAmount call. It controls the one-time 100000 head start.
     */
    private boolean awaitingFirstTarget = true;
    private JackpotTier tier;

    public JackpotCoffer(JackpotTier tier) {
        super();
        this.tier = tier;
        switch (tier) {
            case GOLD:
                buildGold();
                break;
            case SILVER:
                buildSilver();
                break;
            case BRONZE:
                buildBronze();
                break;
            default:
                break;
        }
    }

    /**
     * Children are added back to front, so each later actor draws over the earlier ones: the
     * circle, two lights, the background, the star, the coffer frame, and finally the amount.
     */
    private void buildBronze() {
        Image bgCircle = Assets.createImage("superjackpot/coffer-bg-circle");
        bgCircle.setPosition(53, 17);
        addActor(bgCircle);

        bronzeLight = Assets.createImage("superjackpot/gold-coffer-light");
        bronzeLight.setScale(2);
        // A centred origin makes both the scale of 2 and the rotation act around the middle of the
        // image, so the light spins in place.
        bronzeLight.setOrigin(Align.center);
        bronzeLight.setPosition(79, 60);
        // Turns one full circle every 3 seconds, forever.
        bronzeLight.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
        addActor(bronzeLight);

        bronzeSecondLight = Assets.createImage("superjackpot/gold-coffer-light");
        bronzeSecondLight.setScale(2);
        bronzeSecondLight.setOrigin(Align.center);
        bronzeSecondLight.setPosition(79, 60);
        bronzeSecondLight.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
        addActor(bronzeSecondLight);

        Image bronzeBg = Assets.createImage("superjackpot/bronze-coffer-bg");
        bronzeBg.setPosition(-99, 0);
        bronzeBg.setScale(2);
        addActor(bronzeBg);

        bronzeStar = Assets.createImage("superjackpot/gold-coffer-star");
        bronzeStar.setScale(2);
        bronzeStar.setPosition(0, 10);
        // Fades to transparent over 0.3 s and back over 0.3 s, in an endless loop.
        bronzeStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
        addActor(bronzeStar);

        addActor(Assets.createImage("superjackpot/bronze-coffer"));
        amountDisplay = new AmountDisplay(JackpotTier.BRONZE, 0);

        // Centres the amount on x 185. For example, a display 100 wide is placed at x 135.
        amountDisplay.setPosition(185 - amountDisplay.getWidth() / 2, 13);
        addActor(amountDisplay);
    }

    private void buildSilver() {
        Image bgCircle = Assets.createImage("superjackpot/coffer-bg-circle");
        bgCircle.setPosition(53, 17);
        addActor(bgCircle);

        // The silver coffer reuses the bronzeLight field and the same light image as the other
        // tiers.
        bronzeLight = Assets.createImage("superjackpot/gold-coffer-light");
        bronzeLight.setScale(2);
        bronzeLight.setOrigin(Align.center);
        bronzeLight.setPosition(79, 60);
        bronzeLight.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
        addActor(bronzeLight);

        Image bronzeBg = Assets.createImage("superjackpot/silver-coffer-bg");
        bronzeBg.setPosition(-55, 9);
        bronzeBg.setScale(2);
        addActor(bronzeBg);

        silverStar = Assets.createImage("superjackpot/silver-coffer-star");
        silverStar.setScale(2);
        silverStar.setPosition(35, 45);
        silverStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
        addActor(silverStar);

        addActor(Assets.createImage("superjackpot/silver-coffer"));
        amountDisplay = new AmountDisplay(JackpotTier.SILVER, 0);

        // Centres the silver amount on x 173, matching the SILVER case in setAmount.
        amountDisplay.setPosition(173 - amountDisplay.getWidth() / 2, 13);
        addActor(amountDisplay);
    }

    private void buildGold() {
        Image bgCircle = Assets.createImage("superjackpot/coffer-bg-circle");
        bgCircle.setPosition(44, 17);
        addActor(bgCircle);

        goldLight = Assets.createImage("superjackpot/gold-coffer-light");
        goldLight.setScale(2);
        goldLight.setOrigin(Align.center);
        goldLight.setPosition(70, 60);
        goldLight.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
        addActor(goldLight);

        Image goldBg = Assets.createImage("superjackpot/gold-coffer-bg");
        goldBg.setPosition(-108, -37);
        goldBg.setScale(2);
        addActor(goldBg);

        goldStar = Assets.createImage("superjackpot/gold-coffer-star");
        goldStar.setScale(2);
        goldStar.setPosition(-9, 10);
        goldStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
        addActor(goldStar);

        Image coin = Assets.createImage("superjackpot/gold-coffer-coin");
        coin.setPosition(-9, 18);
        addActor(coin);

        goldLightCircle = Assets.createImage("superjackpot/gold-light-circle");
        goldLightCircle.setPosition(20, 51);
        // Pulses between 30% and full alpha instead of fading out completely.
        goldLightCircle.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.3f), Actions.alpha(1, 0.3f))));
        addActor(goldLightCircle);

        addActor(Assets.createImage("superjackpot/gold-coffer"));
        amountDisplay = new AmountDisplay(JackpotTier.GOLD, 0);
        // The scale is applied around the group's origin, which is 0,0 for a new group, so the
        // drawn width is 0.6 × width.
        amountDisplay.setScale(0.6f);
        // 0.3 × width is half of the scaled width, so this centres the amount on x 163. For
        // example, width 200 gives x 103, and the 120-wide result spans 103 to 223.
        amountDisplay.setPosition(163 - 0.3f * amountDisplay.getWidth(), 4.499998f);
        addActor(amountDisplay);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Step the shown amount toward the target, in bigger steps the further away it is.
        if (displayedAmount > targetAmount) {
            if (displayedAmount - targetAmount > 1000000) {
                displayedAmount -= 100000;
            } else if (displayedAmount - targetAmount > 300000) {
                displayedAmount -= 30000;
            } else if (displayedAmount - targetAmount > 30000) {
                displayedAmount -= 3000;
            } else if (displayedAmount - targetAmount > 3000) {
                displayedAmount -= 300;
            } else if (displayedAmount - targetAmount > 300) {
                displayedAmount -= 30;
            } else if (displayedAmount - targetAmount > 100) {
                displayedAmount -= 3;
            } else {
                displayedAmount -= 1;
            }

            // Rebuilds the digit images on every frame the value changes. When the value already
            // equals the target, neither branch runs and no rebuild happens.
            setAmount(displayedAmount);
        } else if (displayedAmount < targetAmount) {

            if (targetAmount - displayedAmount > 1000000) {
                displayedAmount += 100000;
            } else if (targetAmount - displayedAmount > 300000) {
                displayedAmount += 30000;
            } else if (targetAmount - displayedAmount > 30000) {
                displayedAmount += 3000;
            } else if (targetAmount - displayedAmount > 3000) {
                displayedAmount += 300;
            } else if (targetAmount - displayedAmount > 300) {
                displayedAmount += 30;
            } else if (targetAmount - displayedAmount > 100) {
                displayedAmount += 3;
            } else {
                displayedAmount += 1;
            }
            setAmount(displayedAmount);
        }
        super.draw(batch, parentAlpha);
    }

    /**
     * Jumps the display straight to amount. Because displayedAmount is overwritten here, draw then
     * counts from this value toward the target.
     */
    public void setAmount(long amount) {
        displayedAmount = amount;
        if (amountDisplay != null) {
            // The old display is detached before a fresh one is made, so only one amount row is
            // ever a child.
            amountDisplay.remove();
        }

        amountDisplay = new AmountDisplay(tier, amount);

        switch (tier) {
            case GOLD:
                amountDisplay.setScale(0.6f);
                amountDisplay.setPosition(163 - 0.3f * amountDisplay.getWidth(), 4.499998f);
                break;
            case SILVER:
                amountDisplay.setPosition(173 - amountDisplay.getWidth() / 2, 13);
                break;
            case BRONZE:
                amountDisplay.setPosition(185 - amountDisplay.getWidth() / 2, 13);
                break;
            default:
                break;
        }
        addActor(amountDisplay);
    }

    /**
     * The visible number does not change here. The next draw calls start moving toward the target.
     */
    public void setTargetAmount(long target) {
        targetAmount = target;
        // On the first target, start counting up from a little below it.
        if (awaitingFirstTarget) {
            // For example, a first target of 5,000,000 starts the display at 4,900,000. That gap
            // is above 30000, so early frames step by 3000. A target below 100000 starts from a
            // negative value.
            displayedAmount = target - 100000;
            awaitingFirstTarget = false;
        }
    }
}
