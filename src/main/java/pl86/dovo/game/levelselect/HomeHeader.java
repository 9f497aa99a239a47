/*
 * Builds the 1920-wide header bar, and each button's listener calls back into the SlotScreen.
 * Several buttons decide their visibility once, in the constructor, from GameState string flags.
 * When a flag is "1", the button is shown. When it is "0" and the matching note is empty, the
 * button is hidden. When it is "0" and the note has text, the button is hidden and a MarqueeLabel
 * with that note takes its place. The image fields are package-private so the click listeners can
 * run their scale pulse on them.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.AvatarPanel;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.home.MoneyPotGroup;
import pl86.dovo.game.widgets.PulseButton;

public class HomeHeader extends Group {

    private AvatarPanel mainMenuButton;
    private BalancePanel rankBadge;
    MoneyPotGroup shopButton;

    /**
     * LogoClickListener, TransferClickListener, GiftClickListener and SettingsClickListener read
     * these fields to animate the clicked image.
     */
    Image logoImage;
    Image transferButton;
    Image giftButton;
    private PulseButton mailButton;
    private PulseButton notificationButton;
    Image settingButton;

    public HomeHeader(SlotScreen screen, Stage uiStage, Stage menuStage, BaseGame game) {
        // Background
        Image background = Assets.newNewImagesNinePatchImage("thienlong-header-bg");
        background.setWidth(1920);
        addActor(background);

        Image backButton = Assets.newImage("egypt/play-ic-back");
        // No position is set, so the back image sits at the group's origin (0, 0).
        backButton.addListener(new HeaderBackListener(this, screen));
        addActor(backButton);



        mainMenuButton = new AvatarPanel();
        // A negative y places the avatar panel below the group's origin.
        mainMenuButton.setPosition(83, -71);
        mainMenuButton.addListener(new ProfileClickListener(this, screen));
        addActor(mainMenuButton);

        rankBadge = new BalancePanel();
        rankBadge.setPosition(294, 19);
        addActor(rankBadge);

        shopButton = new MoneyPotGroup();
        shopButton.setPosition(598, 19);
        // A centred origin makes ShopClickListener's scale pulse shrink around the middle instead
        // of the bottom-left corner.
        shopButton.setOrigin(Align.center);
        shopButton.addListener(new ShopClickListener(this, screen));
        // The shop button is always created and wired, but it is added only when slotDAmount is
        // "1". Otherwise it is never drawn and never receives clicks.
        if(GameState.slotDAmount.equals("1"))
            addActor(shopButton);


        logoImage = Assets.newImage("home/logo");
        logoImage.setPosition(933,-17);
        logoImage.setOrigin(Align.center);
        logoImage.addListener(new LogoClickListener(this, game));
        addActor(logoImage);

        Image separator01Button = Assets.newImage("home/header-separator");
        separator01Button.setPosition(1428, 32);
        addActor(separator01Button);

        Image separator02Button = Assets.newImage("home/header-separator");
        separator02Button.setPosition(1803, 32);
        addActor(separator02Button);


        transferButton = Assets.newImage("home/ic-tranfers");
        transferButton.setPosition(1263, 0);
        transferButton.setOrigin(Align.center);
        transferButton.addListener(new TransferClickListener(this, screen));

        // For scrollAmount "0" with an empty label, nothing is added. For "0" with text, a marquee
        // is added at (1255, 25). For "1", the button is added. Any other value adds neither.
        if (GameState.scrollAmount.equals("0") && GameState.scrollLabel.equals("")){
            transferButton.setVisible(false);
        } else if (GameState.scrollAmount.equals("0") && !GameState.scrollLabel.equals("")) {
            transferButton.setVisible(false);
            MarqueeLabel label = new MarqueeLabel("[#ffffa6ff]" + GameState.scrollLabel, "azuki-font",0.7f, new Vector2(120, 60), new Vector2(120, 60), new Vector2(130, 0), 1f);
            label.setPosition(1255,25);
            addActor(label);
        } else if (GameState.scrollAmount.equals("1")) {
            transferButton.setVisible(true);
            addActor(transferButton);
        }

        giftButton = Assets.newImage("home/ic-giftbox");
        giftButton.setPosition(1448, 0);
        giftButton.setOrigin(Align.center);
        giftButton.addListener(new GiftClickListener(this, screen));
        // The same three cases apply to ticketAmount and ticketLabel, with the marquee placed at x
        // 1450.
        if (GameState.ticketAmount.equals("0") && GameState.ticketLabel.equals("")){
            giftButton.setVisible(false);
        } else if (GameState.ticketAmount.equals("0") && !GameState.ticketLabel.equals("")) {
            giftButton.setVisible(false);
            MarqueeLabel label = new MarqueeLabel("[#ffffa6ff]" + GameState.ticketLabel, "azuki-font",0.7f, new Vector2(100, 60), new Vector2(100, 60), new Vector2(110, 0), 1f);
            label.setPosition(1450,25);
            addActor(label);
        } else if (GameState.ticketAmount.equals("1")) {
            giftButton.setVisible(true);
            addActor(giftButton);
        }

        mailButton = new PulseButton("new_images/home/ic-mail");
        mailButton.addListener(new MailClickListener(this, screen));
        // The badge shows only when allowInboxBtn is "1" and allowInboxBtnNote is empty.
        mailButton.getPulse().setCount(GameState.totalInbox);

        // The badge starts hidden, so every case except the one tested next leaves it off.
        mailButton.getPulse().setVisible(false);

        if (GameState.allowInboxBtn.equals("1") && GameState.allowInboxBtnNote.equals("")){
            mailButton.getPulse().setVisible(true);
        }

        mailButton.setPosition(1579, 3);
        // The mail button is added here whatever the flags are, so the branches below work through
        // visibility. In the "1" branch, the second addActor only moves the button to the end of
        // the child list.
        addActor(mailButton);
        if (GameState.allowInboxBtn.equals("0") && GameState.allowInboxBtnNote.equals("")){
            mailButton.setVisible(false);
        } else if (GameState.allowInboxBtn.equals("0") && !GameState.allowInboxBtnNote.equals("")) {
            // allowInboxBtnNote also serves as the label text here.
            mailButton.setVisible(false);
            MarqueeLabel label = new MarqueeLabel("[#ffffa6ff]" + GameState.allowInboxBtnNote, "azuki-font",0.7f, new Vector2(100, 60), new Vector2(100, 60), new Vector2(110, 0), 1f);
            label.setPosition(1567,25);
            addActor(label);
        } else if (GameState.allowInboxBtn.equals("1")) {
            mailButton.setVisible(true);
            addActor(mailButton);
        }



        // The same rules apply, driven by allowNotification and allowNotificationNote. The badge count comes from
        // GameState.totalNotify.
        notificationButton = new PulseButton("new_images/home/ic-notification");
        notificationButton.setPosition(1681, -2);
        notificationButton.addListener(new NotificationClickListener(this, screen));
        notificationButton.getPulse().setCount(GameState.totalNotify);
        if (GameState.allowNotification.equals("1") && GameState.allowNotificationNote.equals("")){
            notificationButton.getPulse().setVisible(true);
        }
        // Unlike mail, the notification button is added only in the "1" branch, so in the other
        // cases it is never drawn.
        if (GameState.allowNotification.equals("0") && GameState.allowNotificationNote.equals("")){
            notificationButton.setVisible(false);
        } else if (GameState.allowNotification.equals("0") && !GameState.allowNotificationNote.equals("")) {
            notificationButton.setVisible(false);
            MarqueeLabel label = new MarqueeLabel("[#ffffa6ff]" + GameState.allowNotificationNote, "azuki-font",0.7f, new Vector2(100, 60), new Vector2(100, 60), new Vector2(110, 0), 1f);
            label.setPosition(1678,25);
            addActor(label);
        } else if (GameState.allowNotification.equals("1")) {
            notificationButton.setVisible(true);
            addActor(notificationButton);
        }

        settingButton = Assets.newImage("home/ic-setting");
        settingButton.setPosition(1828, 0);
        settingButton.setOrigin(Align.center);
        settingButton.addListener(new SettingsClickListener(this, screen));
        // The settings button has no flag and is always added.
        addActor(settingButton);

    }

    /**
     * Only the avatar is refreshed. The GameState flags are read only by the constructor, so
     * changed visibility needs a new HomeHeader.
     */
    public void refresh() {
        mainMenuButton.updateAvatar();
    }
}
