/*
 * Builds one row of the ranking list as a group of images and labels at fixed pixel positions. The
 * constructor picks a taller layout for first place and a shorter one for every other rank. Both
 * layouts draw a background, a framed avatar, the rank number, the name, and the grouped money
 * value beside a coin icon. The avatar id is clamped before either layout runs, and both layouts
 * read that clamped value from the field.
 */
package pl86.dovo.game.popup13;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class RankEntry extends Group {
    /**
     * Despite its name, this holds the clamped avatar id, not the rank; the layout methods use it
     * only to build the avatar image path.
     */
    private int rank;

    /**
     * rank is the 1-based position shown in the index label; only the value 1 gets the top layout,
     * so zero or negative ranks use the regular one.
     */
    public RankEntry(int rank, int avatar, String name, long money) {
        // Avatar ids above 17 fall back to avatar 17
        this.rank = avatar > 17 ? 17 : avatar;

        if (rank == 1) {
            addTopEntry(rank, avatar, name, money);
        } else {
            addRegularEntry(rank, avatar, name, money);
        }
    }

    /**
     * Here the parameter rank shadows the field: the parameter drives the frame choice and the
     * index text, while this.rank gives the avatar.
     */
    private void addRegularEntry(int rank, int avatar, String name, long money) {
        Image eitherSecondOrThirdBg = Assets.newNewImagesNinePatchImage("rank-user-bg");
        eitherSecondOrThirdBg.setWidth(365);
        eitherSecondOrThirdBg.setHeight(102);
        eitherSecondOrThirdBg.setPosition(43, 12);
        addActor(eitherSecondOrThirdBg);

        // Rank 2 gets the second-place frame; every other rank reaching this method, including 3
        // and above, gets the third-place frame.
        Image eitherSecondOrThirdAvatarFrame = Assets.newImage(rank == 2 ? "rank/second-avatar-frame" : "rank/third-avatar-frame");
        eitherSecondOrThirdAvatarFrame.setPosition(11, 7);
        addActor(eitherSecondOrThirdAvatarFrame);

        Image eitherSecondOrThirdAvatar = Assets.newImage("avatar/" + this.rank);
        eitherSecondOrThirdAvatar.setScale(0.7580645f);
        eitherSecondOrThirdAvatar.setPosition(19, 17);
        addActor(eitherSecondOrThirdAvatar);

        // The index frame is the second-place one for every regular rank, unlike the avatar frame
        // above.
        Image eitherSecondOrThirdAvatarIndexFrame = Assets.newImage("rank/second-avatar-index-frame");
        eitherSecondOrThirdAvatarIndexFrame.setPosition(45, 0);
        addActor(eitherSecondOrThirdAvatarIndexFrame);

        // rank + "" turns the int into its decimal text, e.g. 7 becomes "7"; the Color int is a
        // packed RGBA8888 value, here opaque white.
        Label eitherSecondOrThirdIndex = new Label(rank + "", Assets.INSTANCE.skin, "azuki-font", new Color(0xffffffff));
        eitherSecondOrThirdIndex.setWidth(21);
        eitherSecondOrThirdIndex.setHeight(18);
        eitherSecondOrThirdIndex.setAlignment(Align.center);
        eitherSecondOrThirdIndex.setPosition(58, 4);
        eitherSecondOrThirdIndex.setFontScale(0.45f);
        addActor(eitherSecondOrThirdIndex);

        Label eitherSecondOrThirdName = new Label(name, Assets.INSTANCE.skin, "azuki-font", new Color(0xfcdedeff));
        eitherSecondOrThirdName.setWidth(188);
        eitherSecondOrThirdName.setHeight(32);
        eitherSecondOrThirdName.setAlignment(Align.left | Align.center);
        eitherSecondOrThirdName.setPosition(143, 63);
        eitherSecondOrThirdName.setFontScale(0.7f);
        addActor(eitherSecondOrThirdName);

        Image eitherSecondOrThirdCoin = Assets.newImage("rank/rank-coin");
        eitherSecondOrThirdCoin.setPosition(140, 32);
        addActor(eitherSecondOrThirdCoin);

        Label eitherSecondOrThirdMoney = new Label(FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "azuki-font", new Color(0xffd930ff));
        eitherSecondOrThirdMoney.setWidth(181);
        eitherSecondOrThirdMoney.setHeight(26);
        eitherSecondOrThirdMoney.setAlignment(Align.left | Align.center);
        eitherSecondOrThirdMoney.setPosition(175, 32);
        eitherSecondOrThirdMoney.setFontScale(0.7f);
        addActor(eitherSecondOrThirdMoney);
    }

    /**
     * First-place layout: a 421x172 backdrop goes under the same user background, and every
     * element sits a few pixels higher and further right than in the regular layout, e.g. the name
     * at (147, 86) versus (143, 63).
     */
    private void addTopEntry(int rank, int avatar, String name, long money) {
        Image firstPlaceBg = Assets.newNewImagesNinePatchImage("rank-popup-top-bg");
        firstPlaceBg.setWidth(421);
        firstPlaceBg.setHeight(172);
        addActor(firstPlaceBg);

        Image firstUserBg = Assets.newNewImagesNinePatchImage("rank-user-bg");
        firstUserBg.setWidth(365);
        firstUserBg.setHeight(102);
        firstUserBg.setPosition(47, 35);
        addActor(firstUserBg);

        Image firstAvatarFrame = Assets.newImage("rank/first-avatar-frame");
        firstAvatarFrame.setPosition(7, 6);
        addActor(firstAvatarFrame);

        Image firstAvatar = Assets.newImage("avatar/" + this.rank);
        firstAvatar.setScale(0.7741935f);
        firstAvatar.setPosition(24, 37);
        addActor(firstAvatar);

        Image firstAvatarIndexFrame = Assets.newImage("rank/first-avatar-index-frame");
        firstAvatarIndexFrame.setPosition(45, 13);
        addActor(firstAvatarIndexFrame);

        Label firstIndex = new Label(rank + "", Assets.INSTANCE.skin, "azuki-font", new Color(0xffffffff));
        firstIndex.setWidth(37);
        firstIndex.setHeight(24);
        firstIndex.setAlignment(Align.center);
        firstIndex.setPosition(53, 26);
        firstIndex.setFontScale(0.55f);
        addActor(firstIndex);

        Label firstName = new Label(name, Assets.INSTANCE.skin, "azuki-font", new Color(0xfcdedeff));
        firstName.setWidth(188);
        firstName.setHeight(32);
        firstName.setAlignment(Align.left | Align.center);
        firstName.setPosition(147, 86);
        firstName.setFontScale(0.7f);
        addActor(firstName);

        Image firstCoin = Assets.newImage("rank/rank-coin");
        firstCoin.setPosition(144, 55);
        addActor(firstCoin);

        Label firstMoney = new Label(FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "azuki-font", new Color(0xffd930ff));
        firstMoney.setWidth(181);
        firstMoney.setHeight(26);
        firstMoney.setAlignment(Align.left | Align.center);
        firstMoney.setPosition(179, 55);
        firstMoney.setFontScale(0.7f);
        addActor(firstMoney);
    }
}
