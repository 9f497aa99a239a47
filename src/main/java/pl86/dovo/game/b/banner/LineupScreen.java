/*
 * Lays out the base lineup screen: background, logo, back and setting buttons, four hero
 * backdrops, a bet panel and four jackpot widgets. Four transparent strips on top split the lower
 * 852 pixels into click zones. A click on strip n disables the game screen's bottom area and
 * passes n, from 0 to 3, to the abstract onSlotSelected, which subclasses implement. Server
 * responses reach the jackpot widgets and bet panel labels through updateFromMessage and
 * updateItemFromMessage.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.response.DBallResponse;

public abstract class LineupScreen extends Group {

    private HeroBackdropGroup heroSlotCenter, heroSlotRight, heroSlotLeft, heroSlotMiddle;
    private BetPanel frameTop;
    private JackpotWidget playerSlot1, playerSlot2, playerSlot3, playerSlot4;

    public LineupScreen(final SlotScreen gameScreen, final BaseGame game) {
        addActor(new Image(Assets.INSTANCE.textures.tamquocBackground));
        Image logo = Assets.newImage("tamquoc/logo");
        logo.setPosition(709, 808);
        logo.setScale(1.7888889f);
        addActor(logo);

        Image back = Assets.newImage("tamquoc/ic-back");
        back.addListener(new BackClickListener(this, game));
        back.setPosition(17, 966);
        addActor(back);

        Image setting = Assets.newImage("tamquoc/ic-setting");
        setting.addListener(new SettingClickListener(this, gameScreen));
        setting.setPosition(1794, 966);
        addActor(setting);

        // Each of the backdrop types 0 to 3 is used once. Children added later draw over earlier
        // ones, so the bet panel and jackpot widgets sit above the backdrops.
        heroSlotCenter = new HeroBackdropGroup(0);
        heroSlotCenter.setPosition(0, 65);
        addActor(heroSlotCenter);

        heroSlotRight = new HeroBackdropGroup(3);
        heroSlotRight.setPosition(1353, 150);
        addActor(heroSlotRight);

        heroSlotLeft = new HeroBackdropGroup(2);
        heroSlotLeft.setPosition(749, -101);
        addActor(heroSlotLeft);

        heroSlotMiddle = new HeroBackdropGroup(1);
        heroSlotMiddle.setPosition(312, 0);
        addActor(heroSlotMiddle);

        frameTop = new BetPanel(true);
        frameTop.setPosition(0, 746);
        addActor(frameTop);

        playerSlot1 = new JackpotWidget(true);
        playerSlot1.setPosition(70, 81);
        addActor(playerSlot1);

        playerSlot2 = new JackpotWidget(false);
        playerSlot2.setPosition(536, 81);
        addActor(playerSlot2);

        playerSlot3 = new JackpotWidget(false);
        playerSlot3.setPosition(1035, 81);
        addActor(playerSlot3);

        playerSlot4 = new JackpotWidget(false);
        playerSlot4.setPosition(1559, 81);
        addActor(playerSlot4);

        // Added last, these strips are checked first by scene2d hit detection, so inside their
        // area they take touches before the widgets beneath. Together they span x 0 to 1921 up to
        // a height of 852, which leaves the back and setting icons at y 966 outside them.
        Image image0 = Assets.newNewImagesNinePatchImage("transparent");
        image0.setWidth(399);
        image0.setHeight(852);
        addActor(image0);

        Image image1 = Assets.newNewImagesNinePatchImage("transparent");
        image1.setWidth(584);
        image1.setHeight(852);
        image1.setPosition(399, 0f);
        addActor(image1);

        Image image2 = Assets.newNewImagesNinePatchImage("transparent");
        image2.setWidth(456);
        image2.setHeight(852);
        image2.setPosition(982, 0);
        addActor(image2);

        Image image3 = Assets.newNewImagesNinePatchImage("transparent");
        image3.setWidth(484);
        image3.setHeight(852);
        image3.setPosition(1437, 0);
        addActor(image3);

        image0.addListener(new SlotZeroClickListener(this, gameScreen));
        image1.addListener(new SlotOneClickListener(this, gameScreen));
        image2.addListener(new SlotTwoClickListener(this, gameScreen));
        image3.addListener(new SlotThreeClickListener(this, gameScreen));
    }

    /**
     * Acts only on action 0 when table values are present. Table entries 0, 1 and 2 go to the
     * widgets at x 536, 1035 and 1559, with displayed and target values set equal; the widget at x
     * 70 is not touched here.
     */
    public void updateFromMessage(DBallResponse dBallResponse) {
        if (dBallResponse.getAction() == 0 && dBallResponse.getTableValues() != null) {
            getPlayerSlot1().setDisplayedValue(dBallResponse.getTableValues().getLong(0));
            getPlayerSlot1().setTargetValue(dBallResponse.getTableValues().getLong(0));
            getPlayerSlot2().setDisplayedValue(dBallResponse.getTableValues().getLong(1));
            getPlayerSlot2().setTargetValue(dBallResponse.getTableValues().getLong(1));
            getPlayerSlot3().setDisplayedValue(dBallResponse.getTableValues().getLong(2));
            getPlayerSlot3().setTargetValue(dBallResponse.getTableValues().getLong(2));
            // Each text is parsed as a long before grouping. A null or non-numeric text throws
            // NumberFormatException after the widget values have already been set.
            getFrameTop().setLabels(
                    FormatUtil.formatGrouped(Long.parseLong(dBallResponse.getText1())),
                    FormatUtil.formatGrouped(Long.parseLong(dBallResponse.getText2())),
                    FormatUtil.formatGrouped(Long.parseLong(dBallResponse.getText3()))
            );
        }
    }

    /**
     * The bet money, cast to int, selects the widget. Values 14, 15 and 16 map to the same three
     * widgets as table entries 0 to 2, and any other value is ignored. Only the target value
     * changes here.
     */
    public void updateItemFromMessage(DBallResponse dBallResponse) {
        switch ((int) dBallResponse.getBetMoney()) {
            case 14:
                getPlayerSlot1().setTargetValue(dBallResponse.getJackpot());
                break;
            case 15:
                getPlayerSlot2().setTargetValue(dBallResponse.getJackpot());
                break;
            case 16:
                getPlayerSlot3().setTargetValue(dBallResponse.getJackpot());
                break;
        }
    }

    /**
     * Returns playerSlot2, the widget at x 536; each of these getters returns the field numbered
     * one higher.
     */
    public JackpotWidget getPlayerSlot1() {
        return playerSlot2;
    }

    public JackpotWidget getPlayerSlot2() {
        return playerSlot3;
    }

    public JackpotWidget getPlayerSlot3() {
        return playerSlot4;
    }

    public BetPanel getFrameTop() {
        return frameTop;
    }

    public HeroBackdropGroup getHeroSlotCenter() {
        return heroSlotCenter;
    }

    public HeroBackdropGroup getHeroSlotMiddle() {
        return heroSlotMiddle;
    }

    public HeroBackdropGroup getHeroSlotLeft() {
        return heroSlotLeft;
    }

    public HeroBackdropGroup getHeroSlotRight() {
        return heroSlotRight;
    }

    /**
     * Receives the strip index, 0 to 3, after the game screen's bottom area has already been
     * disabled.
     */
    public abstract void onSlotSelected(int slotIndex);
}
