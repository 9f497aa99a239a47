/*
 * Builds a fixed-layout balance panel: a background, coin, plus and caption images, and a centred
 * label. The label text can be refreshed through static methods. Because the label sits in a
 * static field, those methods act on whichever panel was built last, and calling them before any
 * panel exists fails on the null label.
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

public class BalancePanel extends Group {

    /**
     * Static, so each new panel replaces the label that refreshBalance updates.
     */
    private static Label balanceLabel;

    public BalancePanel() {
        buildLayout();
    }

    private void buildLayout() {
        Image balanceBg = Assets.newNewImagesNinePatchImage("home-money-pot-bg");
        balanceBg.setWidth(280);
        addActor(balanceBg);

        Image icoCoin = Assets.newImage("home/ic-coin");
        icoCoin.setPosition(-17, -2);
        addActor(icoCoin);

        Image plusIcon = Assets.newImage("home/ic-plus");
        plusIcon.setPosition(229, 10);
        addActor(plusIcon);

        Image accountWalletIcon = Assets.newImage("home/account-text");
        accountWalletIcon.setPosition(71, 45);
        addActor(accountWalletIcon);

        balanceLabel = new Label(
                formatBalance(GameState.currentLevel.balance),
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(0xFFFFFFFF));
        balanceLabel.setFontScale(0.7f);
        balanceLabel.setWidth(280);
        balanceLabel.setHeight(59);
        balanceLabel.setAlignment(Align.center);
        addActor(balanceLabel);
    }

    /**
     * Values of one billion or more go through formatCompact with 2 as its second argument, and
     * smaller ones through formatGrouped. Example: 999,999,999 is grouped and 1,000,000,000 is
     * compact.
     */
    private static String formatBalance(long balance) {
        if (balance >= 1_000_000_000L) {
            return FormatUtil.formatCompact(balance, 2);
        }
        return FormatUtil.formatGrouped(balance);
    }

    public static void refreshBalance() {
        balanceLabel.setText(formatBalance(GameState.currentLevel.balance));
    }

    /**
     * Shows the given amount instead of the current level's balance, and leaves GameState
     * unchanged.
     */
    public static void refreshBalance(long amount) {
        balanceLabel.setText(formatBalance(amount));
    }
}
