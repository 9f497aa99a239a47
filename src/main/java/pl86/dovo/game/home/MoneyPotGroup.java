/*
 * Shows GameState.currentLevel.safeCash in a fixed 288-wide display made of a nine-patch
 * background, a safe icon and caption image, and a centred text label. The label sits in a static
 * field, so refreshMoney rewrites the label of the last group constructed. A group must already
 * exist before refreshMoney is called, because the field is null until buildLayout runs.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

/**
 * The type Money pot group.
 *
 */
public class MoneyPotGroup extends Group {
    private static Label moneyLabel;

    /**
     * Instantiates a new Money pot group.
     */
    public MoneyPotGroup() {
        buildLayout();
    }

    private void buildLayout() {
        // Money display background
        Image moneyBg = Assets.newNewImagesNinePatchImage("home-money-pot-bg");
        moneyBg.setWidth(288f);
        addActor(moneyBg);

        // Safe icon - overlaps the background
        Image safeIcon = Assets.newImage("home/ic-money-safe");
        // The negative offsets put the icon partly outside the group's origin, so it hangs over
        // the background's lower-left corner.
        safeIcon.setPosition(-10, -11);
        addActor(safeIcon);

        // Safe text label
        Image safeText = Assets.newImage("home/safe-text");
        safeText.setPosition(88, 44);
        addActor(safeText);

        // Money display label
        moneyLabel = new Label(formatMoney(GameState.currentLevel.safeCash), Assets.INSTANCE.skin, "azuki-font",
                new Color(0xFFFFFFFF));
        moneyLabel.setFontScale(0.7f);
        // This width matches the 288 background, so Align.center centres the text over the whole
        // display.
        moneyLabel.setWidth(288);
        moneyLabel.setHeight(59);
        moneyLabel.setAlignment(Align.center);
        addActor(moneyLabel);
    }

    /**
     * At 1000000000 and above, the amount goes to formatCompact with 2. Anything lower, including
     * negatives, goes to formatGrouped: 999999999 takes the grouped path and 1000000000 the
     * compact one.
     */
    private static String formatMoney(long amount) {
        if (amount >= 1_000_000_000) {
            return FormatUtil.formatCompact(amount, 2);
        }
        return FormatUtil.formatGrouped(amount);
    }

    /**
     * Refresh money.
     */
    public static void refreshMoney() {
        moneyLabel.setText(formatMoney(GameState.currentLevel.safeCash));
    }
}
