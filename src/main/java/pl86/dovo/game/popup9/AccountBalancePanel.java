/*
 * Builds a 280-wide balance badge from a nine-patch background, coin, plus and caption images, and
 * a centred label showing GameState.currentLevel.balance. The constructor runs buildLayout once,
 * and buildLayout passes the balance through formatBalance. This class sets the label text only at
 * that point.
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

public class AccountBalancePanel extends Group {
    /**
     * Static, so each new panel overwrites this reference and it points at the label of the panel
     * built most recently.
     */
    private static Label balanceLabel;

    public AccountBalancePanel(boolean compactMode) {
        buildLayout(compactMode);
    }

    private void buildLayout(boolean compactMode) {
        // Khung nền
        Image bg = Assets.newNewImagesNinePatchImage("home-money-pot-bg");
        bg.setWidth(280);
        addActor(bg);

        // Icon tiền xu
        Image coinIcon = Assets.newImage("home/ic-coin");
        coinIcon.setPosition(-17, -2);
        addActor(coinIcon);

        // Dấu “+”
        Image plusIcon = Assets.newImage("home/ic-plus");
        plusIcon.setPosition(229, 10);
        addActor(plusIcon);

        // Nhãn “Số dư tài khoản”
        Image accountText = Assets.newImage("home/account-text");
        accountText.setPosition(71, 45);
        addActor(accountText);

        // Số dư
        balanceLabel = new Label(
                formatBalance(GameState.currentLevel.balance, compactMode),
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(-1)
        );
        balanceLabel.setFontScale(0.7f);

        // The label spans the full 280 background width at 59 high, so centre alignment puts the
        // amount in the middle of the badge.
        balanceLabel.setWidth(280);
        balanceLabel.setHeight(59);

        balanceLabel.setAlignment(Align.center);
        addActor(balanceLabel);

    }

    /**
     * Định dạng số dư.
     */
    private static String formatBalance(long amount, boolean compactMode) {
        // Nếu compactMode = true => luôn hiển thị đầy đủ
        if (compactMode) {
            // Every amount takes this line when compactMode is true. When it is false, 9,999,999
            // is still grouped, while 10,000,000 and above goes to formatCompact with 2 as its
            // second argument.
            return FormatUtil.formatGrouped(amount);
        }
        // Ngược lại, nếu từ 10 triệu trở lên thì dùng compact cho gọn
        return amount >= 10_000_000
                ? FormatUtil.formatCompact(amount, 2)
                : FormatUtil.formatGrouped(amount);
    }


}
