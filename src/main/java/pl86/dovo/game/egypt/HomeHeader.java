/*
 * Builds the top bar of the game screen from fixed pixel positions on a 1920-wide background, and
 * wires each icon to a click listener that calls back into this header and the EgyptGameScreen.
 * The transfer, gift, mail and notification icons depend on string flags in GameState. A flag of
 * "1" shows the icon, "0" with an empty note hides it, and "0" with a note hides it and shows a
 * scrolling MarqueeLabel with that note near the icon's spot. The listeners read the
 * package-private image fields to play their press pulses.
 */
package pl86.dovo.game.egypt;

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
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widgets.PulseButton;

public class HomeHeader extends Group {

    private AvatarPanel avatarWidget;
    private BalancePanel balanceWidget;

    private PulseButton mailButton;
    private PulseButton menu;

    /**
     * The centered home logo, pulsed by LogoClickListener; the constructor's local variable of the
     * same name is a different image, the back icon.
     */
    Image logo;
    Image giftShop;
    /**
     * Holds the transfer icon, which TransfersClickListener pulses.
     */
    Image freeGifts;
    /**
     * The money pot group, pulsed by SpinButtonListener.
     */
    MoneyPotGroup body;
    Image accountSettings;

    /**
     * Actors are added in order, so later ones draw over earlier ones, starting with the
     * background.
     */
    public HomeHeader(final EgyptGameScreen screen, Stage stage, final Stage contentStage, final BaseGame app) {


        final Image bg = Assets.newNewImagesNinePatchImage("egypt-header");
        bg.setWidth(1920.0f);
        this.addActor(bg);

        // The back icon lives only in this local, which shadows the logo field; its listener calls
        // resetSlot on the screen.
        final Image logo = Assets.newImage("egypt/play-ic-back");

        logo.addListener(new HeaderBackListener(this,screen));
        this.addActor(logo);


        avatarWidget = new AvatarPanel();
        // A y of -71 starts the avatar 71 units below the header's origin; clicks on it go to
        // HeaderPlayListener, which requests user info and opens the map screen.
        avatarWidget.setPosition(83, -71);
        avatarWidget.addListener(new HeaderPlayListener(this,screen));

        this.addActor(avatarWidget);

        balanceWidget = new BalancePanel();
        balanceWidget.setPosition(294, 19);
        this.addActor(balanceWidget);

        body = new MoneyPotGroup();
        body.setPosition(598,19);
        body.setOrigin(Align.center);
        body.addListener(new SpinButtonListener(this,screen));
        // The pot is only added when slotDAmount is exactly "1"; otherwise it is built and wired
        // but never shown.
        if (GameState.slotDAmount.equals("1")) {
            this.addActor(body);
        }

        // Cai Logo ở giữa header
        this.logo = Assets.newImage("home/logo");
        this.logo.setPosition(933,-17);
        this.logo.setOrigin(Align.center);
        this.logo.addListener(new LogoClickListener(this,app));
        this.addActor(this.logo);

        //phân chia các phần trong header game homescreen


        Image divider = Assets.newImage("home/header-separator");
        // The same variable is reused for a second separator; x 1428 falls between the transfer
        // and gift icons, and x 1803 falls between notification and settings.
        divider.setPosition(1428,32);
        this.addActor(divider);
        divider = Assets.newImage("home/header-separator");
        divider.setPosition(1803,32);
        this.addActor(divider);



        // Cai Transfer
        this.freeGifts = Assets.newImage("home/ic-tranfers");
        this.freeGifts.setPosition(1263, 0);
        this.freeGifts.setOrigin(Align.center);
        this.freeGifts.addListener(new TransfersClickListener(this,screen));
        // With any scrollAmount other than "0" or "1", the transfer icon is built but never added
        // to the header.
        if (GameState.scrollAmount.equals("0") && GameState.scrollLabel.equals("")) {
            this.freeGifts.setVisible(false);
        } else if (GameState.scrollAmount.equals("0") && !GameState.scrollLabel.equals("")) {
            this.freeGifts.setVisible(false);

            MarqueeLabel lb = new MarqueeLabel(
                    "[#ffffa6ff]"+GameState.scrollLabel,
                    "azuki-font",
                    0.7f,
                    new Vector2(120,60),
                    new Vector2(120,60),
                    new Vector2(130,0),
                    1.0f);
            lb.setPosition(1255,25);
            this.addActor(lb);
        } else if (GameState.scrollAmount.equals("1")) {
            this.freeGifts.setVisible(true);
            this.addActor(this.freeGifts);
        }



        // Cai Gift
        this.giftShop = Assets.newImage("home/ic-giftbox");
        this.giftShop.setPosition(1448, 0);
        this.giftShop.setOrigin(Align.center);
        this.giftShop.addListener(new GiftBoxClickListener(this,screen));
        // The gift icon follows the same rule, keyed on allowGiftcode; its marquee sits at x 1450,
        // beside the icon at 1448.
        if (GameState.allowGiftcode.equals("0") && GameState.allowGiftcodeNote.equals("")) {
            this.giftShop.setVisible(false);
        } else if (GameState.allowGiftcode.equals("0") && !GameState.allowGiftcodeNote.equals("")) {
            this.giftShop.setVisible(false);
            MarqueeLabel lb = new MarqueeLabel(
                    "[#ffffa6ff]"+GameState.allowGiftcodeNote,
                    "azuki-font",
                    0.7f,
                    new Vector2(100,60),
                    new Vector2(100,60),
                    new Vector2(110,0),
                    1.0f);
            lb.setPosition(1450,25);
            this.addActor(lb);
        } else if (GameState.allowGiftcode.equals("1")) {
            this.giftShop.setVisible(true);
            this.addActor(this.giftShop);
        }

        // Cai  Mail
        this.mailButton = new PulseButton("new_images/home/ic-mail");
        this.mailButton.addListener(new MailClickListener(this,screen));
        // The pulse count comes from GameState.totalInbox. The badge stays hidden unless the inbox flag
        // is "1" and its note is empty.
        this.mailButton.getPulse().setCount(GameState.totalInbox);
        this.mailButton.getPulse().setVisible(false);
        if (GameState.allowInboxBtn.equals("1") && GameState.allowInboxBtnNote.equals("")) {
            this.mailButton.getPulse().setVisible(true);
        }
        // Unlike the icons above, the mail button is added before its flag is checked, so it stays
        // in the header for any flag value, and the "0" branches only hide it.
        this.mailButton.setPosition(1579, 3);
        this.addActor(this.mailButton);
        if (GameState.allowInboxBtn.equals("0") && GameState.allowInboxBtnNote.equals("")) {
            this.mailButton.setVisible(false);
        } else if (GameState.allowInboxBtn.equals("0") && !GameState.allowInboxBtnNote.equals("")) {
            this.mailButton.setVisible(false);
            // This marquee shows allowInboxBtnNote itself as its text.
            MarqueeLabel lb = new MarqueeLabel(
                    "[#ffffa6ff]"+GameState.allowInboxBtnNote,
                    "azuki-font",
                    0.7f,
                    new Vector2(100,60),
                    new Vector2(100,60),
                    new Vector2(110,0),
                    1.0f);
            lb.setPosition(1567,25);
            this.addActor(lb);
        } else if (GameState.allowInboxBtn.equals("1")) {
            this.mailButton.setVisible(true);
            this.addActor(this.mailButton);
        }


        // Cai Notification
        this.menu = new PulseButton("new_images/home/ic-notification");
        this.menu.setPosition(1681, -2);
        this.menu.addListener(new NotificationClickListener(this,screen));
        this.menu.getPulse().setCount(GameState.totalNotify);

        // The notification badge is made visible only for flag "1" with an empty note; in other
        // cases this code leaves it as PulseButton built it.
        if (GameState.allowNotification.equals("1") && GameState.allowNotificationNote.equals("")) {
            this.menu.getPulse().setVisible(true);
        }
        if (GameState.allowNotification.equals("0") && GameState.allowNotificationNote.equals("")) {
            this.menu.setVisible(false);
        } else if (GameState.allowNotification.equals("0") && !GameState.allowNotificationNote.equals("")) {
            this.menu.setVisible(false);
            MarqueeLabel lb = new MarqueeLabel(
                    "[#ffffa6ff]"+GameState.allowNotificationNote,
                    "azuki-font",
                    0.7f,
                    new Vector2(100,60),
                    new Vector2(100,60),
                    new Vector2(110,0),
                    1.0f);
            lb.setPosition(1678,25);
            this.addActor(lb);
        } else if (GameState.allowNotification.equals("1")) {
            this.menu.setVisible(true);
            this.addActor(this.menu);
        }



        // The settings icon has no flag and is always added; its centered origin makes
        // SettingsClickListener's pulse scale it in place.
        this.accountSettings = Assets.newImage("home/ic-setting");
        this.accountSettings.setPosition(1828, 0);
        this.accountSettings.setOrigin(Align.center);
        this.accountSettings.addListener(new SettingsClickListener(this,screen));
        this.addActor(this.accountSettings);

    }

    /**
     * Only the avatar panel is refreshed here; the balance and the icons keep what the constructor
     * set.
     */
    public void refreshBonus() {
        avatarWidget.updateAvatar();
    }

}
