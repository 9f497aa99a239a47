/*
 * Builds the 1920 by 107 top bar: back button, avatar, balance, money pot, logo, two separators
 * and four optional icons, each wired to a listener holding this header and the SlotScreen or
 * BaseGame. The optional parts are decided once here from GameState string flags. The transfers,
 * gift, mail and notification slots share one rule: flag "1" adds the icon, flag "0" with an empty
 * note hides it, and flag "0" with a note shows the note as a scrolling marquee in its place.
 * Listeners read the package-private fields to animate the pressed icon.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.AvatarPanel;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.home.MoneyPotGroup;
import pl86.dovo.game.widgets.PulseButton;
import pl86.dovo.game.widget.MarqueeLabel;

public class HomeHeader extends Group {
    private AvatarPanel profileButton;
    private BalancePanel menuButton;
    /**
     * Fields without private are read by the listeners in this package to run their press
     * animations.
     */
    MoneyPotGroup shopButton;
    Image logoImage;
    Image transfersIcon;
    Image giftIcon;
    private PulseButton mailButton;
    private PulseButton notificationButton;
    Image settingsIcon;

    public HomeHeader(SlotScreen screen, Stage mainStage, Stage uiStage, BaseGame game) {
        Image background = Assets.newNewImagesNinePatchImage("home-header");
        background.setHeight(107.0f);
        background.setWidth(1920.0f);
        addActor(background);

        // No setPosition, so the back button sits at the header's origin (0, 0).
        Image backButton = Assets.newImage("egypt/play-ic-back");
        backButton.addListener(new HomeBackListener(this, screen));
        addActor(backButton);

        // Negative y lets the avatar panel hang 71 units below the header's bottom edge.
        this.profileButton = new AvatarPanel();
        this.profileButton.setPosition(83.0f, -71.0f);
        this.profileButton.addListener(new HomeProfileListener(this, screen));
        addActor(this.profileButton);

        this.menuButton = new BalancePanel();
        this.menuButton.setPosition(294.0f, 19.0f);
        addActor(this.menuButton);

        this.shopButton = new MoneyPotGroup();
        this.shopButton.setPosition(598.0f, 19.0f);
        // Centered origin makes the press animation in HomeShopListener scale about the middle;
        // the logo and icons below are set up the same way.
        this.shopButton.setOrigin(Align.center);
        this.shopButton.addListener(new HomeShopListener(this, screen));
        // The money pot is only added when slotDAmount is "1"; otherwise it is built and wired but
        // never becomes a child, so it is neither drawn nor clickable.
        if (GameState.slotDAmount.equals("1")) {
            addActor(this.shopButton);
        }

        this.logoImage = Assets.newImage("home/logo");
        this.logoImage.setPosition(933.0f, -17.0f);
        this.logoImage.setOrigin(Align.center);
        this.logoImage.addListener(new HomeLogoListener(this, game));
        addActor(this.logoImage);

        Image leftSeparator = Assets.newImage("home/header-separator");
        leftSeparator.setPosition(1428.0f, 32.0f);
        addActor(leftSeparator);

        Image rightSeparator = Assets.newImage("home/header-separator");
        rightSeparator.setPosition(1803.0f, 32.0f);
        addActor(rightSeparator);

        this.transfersIcon = Assets.newImage("home/ic-tranfers");
        this.transfersIcon.setPosition(1263.0f, 0.0f);
        this.transfersIcon.setOrigin(Align.center);
        this.transfersIcon.addListener(new HomeTransfersListener(this, screen));
        // For any scrollAmount other than "0" or "1", none of the branches add anything, so the
        // transfers slot stays empty.
        if (GameState.scrollAmount.equals("0") && GameState.scrollLabel.equals("")) {
            this.transfersIcon.setVisible(false);
        } else if (GameState.scrollAmount.equals("0") && !GameState.scrollLabel.equals("")) {
            this.transfersIcon.setVisible(false);
            // The bracketed prefix is a color markup tag applied to the note text; the gift, mail
            // and notification notes use the same pattern.
            MarqueeLabel scrollLabel = new MarqueeLabel("[#ffffa6ff]" + GameState.scrollLabel, "azuki-font", 0.7f, new Vector2(120.0f, 60.0f), new Vector2(120.0f, 60.0f), new Vector2(130.0f, 0.0f), 1.0f);
            scrollLabel.setPosition(1255.0f, 25.0f);
            addActor(scrollLabel);
        } else if (GameState.scrollAmount.equals("1")) {
            this.transfersIcon.setVisible(true);
            // Only this branch makes the icon a child; in the hidden branches setVisible(false) is
            // set on an actor that is never added.
            addActor(this.transfersIcon);
        }

        this.giftIcon = Assets.newImage("home/ic-giftbox");
        this.giftIcon.setPosition(1448.0f, 0.0f);
        this.giftIcon.setOrigin(Align.center);
        this.giftIcon.addListener(new HomeGiftListener(this, screen));
        // Same three-way rule as transfers, keyed on allowGiftcode and allowGiftcodeNote.
        if (GameState.allowGiftcode.equals("0") && GameState.allowGiftcodeNote.equals("")) {
            this.giftIcon.setVisible(false);
        } else if (GameState.allowGiftcode.equals("0") && !GameState.allowGiftcodeNote.equals("")) {
            this.giftIcon.setVisible(false);
            MarqueeLabel heartLabel = new MarqueeLabel("[#ffffa6ff]" + GameState.allowGiftcodeNote, "azuki-font", 0.7f, new Vector2(100.0f, 60.0f), new Vector2(100.0f, 60.0f), new Vector2(110.0f, 0.0f), 1.0f);
            heartLabel.setPosition(1450.0f, 25.0f);
            addActor(heartLabel);
        } else if (GameState.allowGiftcode.equals("1")) {
            this.giftIcon.setVisible(true);
            addActor(this.giftIcon);
        }

        this.mailButton = new PulseButton("new_images/home/ic-mail");
        this.mailButton.addListener(new HomeMailListener(this, screen));
        // The badge shows the totalInbox count, but only when allowInboxBtn is "1" and allowInboxBtnNote
        // is empty.
        this.mailButton.getPulse().setCount(GameState.totalInbox);
        this.mailButton.getPulse().setVisible(false);
        if (GameState.allowInboxBtn.equals("1") && GameState.allowInboxBtnNote.equals("")) {
            this.mailButton.getPulse().setVisible(true);
        }
        this.mailButton.setPosition(1579.0f, 3.0f);
        // Button visibility follows the shared rule separately from the badge logic above; a note
        // replaces the whole button.
        if (GameState.allowInboxBtn.equals("0") && GameState.allowInboxBtnNote.equals("")) {
            this.mailButton.setVisible(false);
        } else if (GameState.allowInboxBtn.equals("0") && !GameState.allowInboxBtnNote.equals("")) {
            this.mailButton.setVisible(false);
            // Here allowInboxBtnNote is shown as text.
            MarqueeLabel bonusLabel = new MarqueeLabel("[#ffffa6ff]" + GameState.allowInboxBtnNote, "azuki-font", 0.7f, new Vector2(100.0f, 60.0f), new Vector2(100.0f, 60.0f), new Vector2(110.0f, 0.0f), 1.0f);
            bonusLabel.setPosition(1567.0f, 25.0f);
            addActor(bonusLabel);
        } else if (GameState.allowInboxBtn.equals("1")) {
            this.mailButton.setVisible(true);
            addActor(this.mailButton);
        }

        this.notificationButton = new PulseButton("new_images/home/ic-notification");
        this.notificationButton.setPosition(1681.0f, -2.0f);
        this.notificationButton.addListener(new HomeNotificationListener(this, screen));
        // Unlike the mail button, the pulse is never set hidden first, so when the condition below
        // fails it keeps PulseButton's own default visibility.
        PulseButton pulseButton = this.notificationButton;
        pulseButton.getPulse().setCount(GameState.totalNotify);
        if (GameState.allowNotification.equals("1") && GameState.allowNotificationNote.equals("")) {
            this.notificationButton.getPulse().setVisible(true);
        }
        if (GameState.allowNotification.equals("0") && GameState.allowNotificationNote.equals("")) {
            this.notificationButton.setVisible(false);
        } else if (GameState.allowNotification.equals("0") && !GameState.allowNotificationNote.equals("")) {
            this.notificationButton.setVisible(false);
            MarqueeLabel notifyLabel = new MarqueeLabel("[#ffffa6ff]" + GameState.allowNotificationNote, "azuki-font", 0.7f, new Vector2(100.0f, 60.0f), new Vector2(100.0f, 60.0f), new Vector2(110.0f, 0.0f), 1.0f);
            notifyLabel.setPosition(1678.0f, 25.0f);
            addActor(notifyLabel);
        } else if (GameState.allowNotification.equals("1")) {
            this.notificationButton.setVisible(true);
            addActor(this.notificationButton);
        }

        // Settings is always added, with no GameState flag.
        this.settingsIcon = Assets.newImage("home/ic-setting");
        this.settingsIcon.setPosition(1828.0f, 0.0f);
        this.settingsIcon.setOrigin(Align.center);
        this.settingsIcon.addListener(new HomeSettingsListener(this, screen));
        addActor(this.settingsIcon);
    }

    /**
     * Only the avatar is refreshed; badge counts and flag-driven visibility set in the constructor
     * are not recomputed.
     */
    public void refresh() {
        this.profileButton.updateAvatar();
    }
}
