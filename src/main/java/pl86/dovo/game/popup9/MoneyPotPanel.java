/*
 * Shows currentLevel.safeCash in a 288-wide badge with a safe icon and a caption image. The amount
 * is formatted once, when the panel is built.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class MoneyPotPanel extends Group {
    private Label moneyLabel;

    public MoneyPotPanel() {
        buildLayout();
    }

    private void buildLayout() {
        Image panelBg = Assets.newNewImagesNinePatchImage("home-money-pot-bg");
        panelBg.setWidth(288);
        addActor(panelBg);
        Image moneyIcon = Assets.newImage("home/ic-money-safe");
        moneyIcon.setPosition(-10, -11);
        addActor(moneyIcon);
        Image safeText = Assets.newImage("home/safe-text");
        safeText.setPosition(88, 44);
        addActor(safeText);
        moneyLabel = new Label(formatMoney(GameState.currentLevel.safeCash), Assets.INSTANCE.skin, "azuki-font", new Color(-1));
        moneyLabel.setFontScale(0.7f);
        // The label matches the 288 background width at 59 high, so centre alignment puts the
        // amount in the middle of the badge.
        moneyLabel.setWidth(288);
        moneyLabel.setHeight(59);
        moneyLabel.setAlignment(Align.center);
        addActor(moneyLabel);
    }

    /**
     * Uses the same 10,000,000 cut-off as the non-compact path of AccountBalancePanel. 9,999,999
     * is shown grouped, and 10,000,000 goes to formatCompact with 2 as its second argument. No
     * flag here forces grouped output.
     */
    private String formatMoney(long amount) {
        return amount >= 10_000_000
                ? FormatUtil.formatCompact(amount, 2)
                : FormatUtil.formatGrouped(amount);
    }
}
