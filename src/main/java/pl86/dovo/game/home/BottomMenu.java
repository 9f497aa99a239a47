/*
 * Lays out the home screen's bottom bar: a 1131-wide background and a Table of up to seven slots.
 * Each icon has a click listener holding this menu and the home screen. The constructor decides
 * once, from GameState string flags, what each slot shows. Most slots show an icon for "1", a
 * scrolling MarqueeLabel for "0" with a non-empty note, or nothing for "0" with an empty note.
 * Slots left empty raise hiddenCount. That count, together with whether the agency button is
 * shown, picks the menu's X and the table's offset from fixed tables.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;

public class BottomMenu extends Group {

    /**
     * Backing store for the overridden getX/setX and getY/setY, so the positions set in the
     * constructor end up here.
     */
    private float posX = 0.0F;
    private float posY = 0.0F;
    /**
     * Counts slots that show neither an icon nor a note. Six slots can raise it, so it ranges from
     * 0 to 6, matching the cases of the position switches.
     */
    private int hiddenCount = 0;
    /**
     * True when keyAmount is "0" and the agency button is left out. It chooses which position
     * table is used.
     */
    private boolean rightAligned = false;
    private int visibleCount = 0;

    Image rankIcon;
    Image storeIcon;
    Image cashFlowIcon;
    Image supportIcon;
    Image otpIcon;
    Image rechargeIcon;
    Image agencyIcon;
    public BottomMenu(HomeScreen homeScreen) {
        // These are provisional: the position switches below set X again for every hiddenCount
        // from 0 to 6.
        setX(789.0F);
        setY(0.0F);

        Image bg = Assets.newNewImagesNinePatchImage("home-bottom-menu-bg");
        bg.setWidth(1131.0F);
        addActor(bg);

        this.rankIcon = Assets.newImage("home/ic-rank");
        // The origin is centred, so any scaling pivots around the icon's middle.
        this.rankIcon.setOrigin(Align.center);
        this.rankIcon.addListener(new ChallengeClickListener(this, homeScreen));

        this.storeIcon = Assets.newImage("home/ic-store");
        this.storeIcon.setOrigin(Align.center);
        this.storeIcon.addListener(new EventClickListener(this, homeScreen));

        this.cashFlowIcon = Assets.newImage("home/ic-cash-flow");
        this.cashFlowIcon.setOrigin(Align.center);
        this.cashFlowIcon.addListener(new RankClickListener(this, homeScreen));

        this.supportIcon = Assets.newImage("home/ic-support");
        this.supportIcon.setOrigin(Align.center);
        this.supportIcon.addListener(new MailClickListener(this, homeScreen));

        this.otpIcon = Assets.newImage("home/ic-otp-app");
        this.otpIcon.setOrigin(Align.center);
        this.otpIcon.addListener(new SupportClickListener(this, homeScreen));

        this.rechargeIcon = Assets.newImage("home/ic-recharge");
        this.rechargeIcon.setOrigin(Align.center);
        this.rechargeIcon.addListener(new MenuClickListener(this, homeScreen));

        this.agencyIcon = Assets.newImage("home/btn-agency");
        this.agencyIcon.setOrigin(Align.center);
        this.agencyIcon.addListener(new ShopClickListener(this, homeScreen));

        // Slots are added to one row in a fixed order: rank, store, cash flow, support, OTP,
        // recharge, then agency.
        Table menuTable = new Table();

        // A flag of "0" with an empty note hides the slot and counts it as hidden. "0" with a note
        // puts a MarqueeLabel in the same 125x87 cell and changes neither counter. Any value other
        // than "0" or "1" adds nothing and also changes neither counter.
        if (GameState.showRanking.equals("0") && GameState.showRankingNote.equals("")) {
            this.rankIcon.setVisible(false);
            ++this.hiddenCount;
        } else if (GameState.showRanking.equals("0") && !GameState.showRankingNote.equals("")) {
            this.rankIcon.setVisible(false);
            // The note is prefixed with a white colour tag so the marquee text renders white. The
            // store, cash-flow and recharge slots repeat the same marquee setup.
            MarqueeLabel label = new MarqueeLabel(
                    "[#ffffffff]" + GameState.showRankingNote,
                    "azuki-font",
                    0.7F,
                    new Vector2(100.0F, 68.0F),
                    new Vector2(100.0F, 68.0F),
                    new Vector2(150.0F, 0.0F),
                    1.0F);
            menuTable.add(label).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
        } else if (GameState.showRanking.equals("1")) {
            menuTable.add(this.rankIcon).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
            ++this.visibleCount;
        }

        // Follows the same three-way rule as the ranking slot, driven by ticketAmount and
        // ticketLabel.
        if (GameState.ticketAmount.equals("0") && GameState.ticketLabel.equals("")) {
            this.storeIcon.setVisible(false);
            ++this.hiddenCount;
        } else if (GameState.ticketAmount.equals("0") && !GameState.ticketLabel.equals("")) {
            this.storeIcon.setVisible(false);
            MarqueeLabel label = new MarqueeLabel(
                    "[#ffffffff]" + GameState.ticketLabel,
                    "azuki-font",
                    0.7F,
                    new Vector2(100.0F, 68.0F),
                    new Vector2(100.0F, 68.0F),
                    new Vector2(150.0F, 0.0F),
                    1.0F);
            menuTable.add(label).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
        } else if (GameState.ticketAmount.equals("1")) {
            menuTable.add(this.storeIcon).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
            ++this.visibleCount;
        }

        // Follows the same rule again, driven by showMoneyHistory and showMoneyHistoryNote.
        if (GameState.showMoneyHistory.equals("0") && GameState.showMoneyHistoryNote.equals("")) {
            this.cashFlowIcon.setVisible(false);
            ++this.hiddenCount;
        } else if (GameState.showMoneyHistory.equals("0") && !GameState.showMoneyHistoryNote.equals("")) {
            this.cashFlowIcon.setVisible(false);
            MarqueeLabel label = new MarqueeLabel(
                    "[#ffffffff]" + GameState.showMoneyHistoryNote,
                    "azuki-font",
                    0.7F,
                    new Vector2(100.0F, 68.0F),
                    new Vector2(100.0F, 68.0F),
                    new Vector2(150.0F, 0.0F),
                    1.0F);
            menuTable.add(label).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
        } else if (GameState.showMoneyHistory.equals("1")) {
            menuTable.add(this.cashFlowIcon).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
            ++this.visibleCount;
        }

        // Support is shown when either the fan page or the Telegram support value is non-empty,
        // and hidden only when both are empty.
        if (!GameState.fbFanpage.equals("") || !GameState.telegramSupport.equals("")) {
            menuTable.add(this.supportIcon).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
            this.visibleCount *= 125;
        } else {
            this.supportIcon.setVisible(false);
            ++this.hiddenCount;
        }

        // Depends only on appOtpUrl, and showing it leaves both counters unchanged.
        if (GameState.appOtpUrl.equals("")) {
            this.otpIcon.setVisible(false);
            ++this.hiddenCount;
        } else {
            menuTable.add(this.otpIcon).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
        }

        // Recharge follows the three-way rule with slotCAmount and slotCLabel, but showing its
        // icon does not raise visibleCount.
        if (GameState.slotCAmount.equals("0") && GameState.slotCLabel.equals("")) {
            this.rechargeIcon.setVisible(false);
            ++this.hiddenCount;
        } else if (GameState.slotCAmount.equals("0") && !GameState.slotCLabel.equals("")) {
            this.rechargeIcon.setVisible(false);
            MarqueeLabel label = new MarqueeLabel(
                    "[#ffffffff]" + GameState.slotCLabel,
                    "azuki-font",
                    0.7F,
                    new Vector2(100.0F, 68.0F),
                    new Vector2(100.0F, 68.0F),
                    new Vector2(150.0F, 0.0F),
                    1.0F);
            menuTable.add(label).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
        } else if (GameState.slotCAmount.equals("1")) {
            menuTable.add(this.rechargeIcon).width(125.0F).height(87.0F).padTop(10.0F).padBottom(20.0F);
        }

        // keyAmount "0" hides the agency button and selects the right-aligned table. Any other
        // value adds the button as a wider 428x117 cell with 30 of left padding.
        if (GameState.keyAmount.equals("0")) {
            this.agencyIcon.setVisible(false);
            rightAligned = true;
        } else {
            this.agencyIcon.setVisible(true);
            menuTable.add(this.agencyIcon).width(428.0F).height(117.0F).padLeft(30.0F).padTop(8.0F);
            rightAligned = false;
        }

        // Position calculation
        if (this.rightAligned) {
            switch (this.hiddenCount) {
                case 0:
                    setX(1090.0F);
                    menuTable.setPosition(450.0F, 38.0F);
                    break;
                case 1:
                    setX(1215.0F);
                    menuTable.setPosition(390.0F, 38.0F);
                    break;
                case 2:
                    setX(1340.0F);
                    menuTable.setPosition(320.0F, 38.0F);
                    break;
                case 3:
                    setX(1465.0F);
                    menuTable.setPosition(260.0F, 38.0F);
                    break;
                case 4:
                    setX(1590.0F);
                    menuTable.setPosition(200.0F, 38.0F);
                    break;
                case 5:
                    setX(1715.0F);
                    menuTable.setPosition(140.0F, 38.0F);
                    break;
                case 6:
                    setX(1920.0F);
                    menuTable.setPosition(80.0F, 38.0F);
                default:
                    break;
            }
        } else {
            // With the agency button shown, X starts at 800 and rises 125 per hidden slot up to
            // 1425 at five, then 1520 at six, while the table moves left 60 each time from 680.
            // Example: one hidden gives X 925 and the table at (620, 38).
            switch (this.hiddenCount) {
                case 0:
                    setX(800.0F);
                    menuTable.setPosition(680.0F, 38.0F);
                    break;
                case 1:
                    setX(925.0F);
                    menuTable.setPosition(620.0F, 38.0F);
                    break;
                case 2:
                    setX(1050.0F);
                    menuTable.setPosition(560.0F, 38.0F);
                    break;
                case 3:
                    setX(1175.0F);
                    menuTable.setPosition(500.0F, 38.0F);
                    break;
                case 4:
                    setX(1300.0F);
                    menuTable.setPosition(440.0F, 38.0F);
                    break;
                case 5:
                    setX(1425.0F);
                    menuTable.setPosition(380.0F, 38.0F);
                    break;
                case 6:
                    setX(1520.0F);
                    menuTable.setPosition(320.0F, 38.0F);
                    break;
            }
        }

        addActor(menuTable);
    }

    /**
     * These overrides read and write posX/posY instead of calling the Actor versions, so getX and
     * getY report the values the constructor set.
     */
    @Override
    public float getX() {
        return posX;
    }

    @Override
    public void setX(float x) {
        this.posX = x;
    }

    @Override
    public float getY() {
        return posY;
    }

    @Override
    public void setY(float y) {
        this.posY = y;
    }

    /**
     * Returns the value built up in the constructor; nothing here recomputes it later.
     */
    public int getVisibleCount() {
        return visibleCount;
    }

}
