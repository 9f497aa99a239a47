/*
 * Builds the home screen's top bar as one group of actors placed at fixed pixel positions. The
 * layout runs in order: backgrounds, balance panel, optional menu button, avatar panel, logo,
 * separators, then the right-hand icons. Settings read once from GameState decide whether each
 * right-hand icon is added, hidden, or replaced by a marquee. Each tappable actor gets a listener
 * that holds this header and reads callbacks and the icon fields through it. Nothing is rebuilt
 * after construction, and refresh only updates the avatar.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widgets.PulseButton;

public class HomeHeader extends Group {
	private PulseButton mailIcon;
	private PulseButton notificationIcon;
	private BalancePanel heroAvatar;
	/**
	 * Package-visible so the listeners can reach the callbacks through the header they hold.
	 */
	HomeCallbacks callbacks;
	/**
	 * These icons are package-visible so their listeners can pulse them on a tap.
	 */
	Image bagAddIcon;
	Image giftboxIcon;
	Image settingIcon;
	private AvatarPanel carousel;
	MoneyPotGroup menuButton;

	public HomeHeader(HomeCallbacks callbacks) {
		this.callbacks = callbacks;
		buildHeader();
	}

	// Icons whose flag is "0" are hidden and replaced by a scrolling label when a label text is set
	private void buildHeader() {
		Image headerBg = Assets.newImage("home/header-brick");
		addActor(headerBg);

		Image bgImage = Assets.newNewImagesNinePatchImage("home-header");
		// Stretched to 1920 wide. That span covers every fixed x position below, the last being
		// the setting icon at 1826.
		bgImage.setWidth(1920);
		bgImage.setPosition(0, 30);
		addActor(bgImage);

        heroAvatar = new BalancePanel();
        heroAvatar.setPosition(224, 38);
        addActor(heroAvatar);

        menuButton = new MoneyPotGroup();
        menuButton.setPosition(540, 38);
        menuButton.setOrigin(Align.center);
        menuButton.addListener(new MenuButtonListener(this));
			// The menu button gets its listener either way. It is added only when slotDAmount is
			// exactly "1", and any other value leaves it off the header.
			if (GameState.slotDAmount.equals("1"))
				addActor(menuButton);

		carousel = new AvatarPanel();
		carousel.setPosition(7, -50);
		carousel.addListener(new CarouselClickListener(this));
		addActor(carousel);

		Image logo = Assets.newImage("home/logo");
		logo.setPosition(892, 14);
		addActor(logo);

		Image sep1 = Assets.newImage("home/header-separator");
		sep1.setPosition(1427, 55);

		addActor(sep1);

		Image sep2 = Assets.newImage("home/header-separator");
		sep2.setPosition(1802, 55);
		addActor(sep2);

		bagAddIcon = Assets.newImage("home/ic-tranfers");
		bagAddIcon.setPosition(1255, 24);
		bagAddIcon.setOrigin(Align.center);
		bagAddIcon.addListener(new TransfersClickListener(this));
		// There are four outcomes here. Flag "0" with an empty label hides the icon. Flag "0" with
		// a label shows a marquee in its place. Flag "1" adds the icon whatever the label. Any
		// other flag value adds neither the icon nor a label.
		if(GameState.scrollAmount.equals("0") &&  GameState.scrollLabel.equals("")) {
			bagAddIcon.setVisible(false);
		} else if (GameState.scrollAmount.equals("0") && !GameState.scrollLabel.equals("")) {
			bagAddIcon.setVisible(false);
			// The label text is prefixed with a colour markup tag. The marquee sits at x 1250,
			// just left of the icon's x 1255.
			MarqueeLabel marquee = new MarqueeLabel("[#ffffa6ff]" + GameState.scrollLabel, "azuki-font", 0.7f, new Vector2(120, 60), new Vector2(120, 60), new Vector2(130, 0), 1);
			marquee.setPosition(1250, 50);
			addActor(marquee);
		} else if (GameState.scrollAmount.equals("1")) {
			bagAddIcon.setVisible(true);
			addActor(bagAddIcon);
		}

		giftboxIcon = Assets.newImage("home/ic-giftbox");
		giftboxIcon.setPosition(1450, 25);
		giftboxIcon.setOrigin(Align.center);
		giftboxIcon.addListener(new GiftboxClickListener(this));
		// The same four-way rule as the transfers icon applies here, driven by allowGiftcode and
		// allowGiftcodeNote.
		if(GameState.allowGiftcode.equals("0") &&  GameState.allowGiftcodeNote.equals("")) {
			giftboxIcon.setVisible(false);
		} else if (GameState.allowGiftcode.equals("0") && !GameState.allowGiftcodeNote.equals("")) {
			giftboxIcon.setVisible(false);
			MarqueeLabel marquee = new MarqueeLabel("[#ffffa6ff]" + GameState.allowGiftcodeNote, "azuki-font", 0.7f, new Vector2(100, 60), new Vector2(100, 60), new Vector2(110, 0), 1);
			marquee.setPosition(1450, 50);
			addActor(marquee);
		} else if (GameState.allowGiftcode.equals("1")) {
			giftboxIcon.setVisible(true);
			addActor(giftboxIcon);
		}

		mailIcon = new PulseButton("new_images/home/ic-mail");
		mailIcon.addListener(new MailIconClickListener(this));
		// The badge number comes from GameState.totalInbox, while its visibility is decided separately
		// below.
		mailIcon.getPulse().setCount(GameState.totalInbox);
		// Reset to hidden before the check below. As a worked case, flag "1" with note "x" adds
		// the mail icon but without its badge.
		mailIcon.getPulse().setVisible(false);
		// The badge appears only when the icon is enabled and allowInboxBtnNote is empty.
		if (GameState.allowInboxBtn.equals("1") && GameState.allowInboxBtnNote.equals("")) {
			mailIcon.getPulse().setVisible(true);
		}
		mailIcon.setPosition(1567, 27);
		// allowInboxBtnNote fills the label role for the mail icon. A non-empty value with flag "0"
		// becomes the marquee text.
		if (GameState.allowInboxBtn.equals("0") && GameState.allowInboxBtnNote.equals("")) {
			mailIcon.setVisible(false);
		} else if (GameState.allowInboxBtn.equals("0") && !GameState.allowInboxBtnNote.equals("")) {
			mailIcon.setVisible(false);
			MarqueeLabel marquee = new MarqueeLabel("[#ffffa6ff]" + GameState.allowInboxBtnNote, "azuki-font", 0.7f, new Vector2(100, 60), new Vector2(100, 60), new Vector2(110, 0), 1);
			marquee.setPosition(1567, 50);
			addActor(marquee);
		} else if (GameState.allowInboxBtn.equals("1")) {
			// Flag "1" adds the mail icon even when the note is non-empty. A flag other than "0"
			// or "1" adds neither the icon nor a marquee.
			mailIcon.setVisible(true);
			addActor(mailIcon);
		}

		notificationIcon = new PulseButton("new_images/home/ic-notification");
		notificationIcon.setPosition(1678, 23);
		notificationIcon.addListener(new NotificationClickListener(this));
		// The notification badge count comes from GameState.totalNotify.
		notificationIcon.getPulse().setCount(GameState.totalNotify);
			// This is like the mail badge: it is visible only with allowNotification "1" and an empty
			// allowNotificationNote.
			if (GameState.allowNotification.equals("1") && GameState.allowNotificationNote.equals("")) {
				notificationIcon.getPulse().setVisible(true);
			}
		// The same four-way icon rule applies, driven by allowNotification and
		// allowNotificationNote. The badge step above is not preceded by a hide, so outside its
		// condition the pulse keeps the visibility PulseButton starts with.
		if(GameState.allowNotification.equals("0") &&  GameState.allowNotificationNote.equals("")) {
			notificationIcon.setVisible(false);
		} else if (GameState.allowNotification.equals("0") && !GameState.allowNotificationNote.equals("")) {
			notificationIcon.setVisible(false);
			MarqueeLabel marquee = new MarqueeLabel("[#ffffa6ff]" + GameState.allowNotificationNote, "azuki-font", 0.7f, new Vector2(100, 60), new Vector2(100, 60), new Vector2(110, 0), 1);
			marquee.setPosition(1678, 50);
			addActor(marquee);
		} else if (GameState.allowNotification.equals("1")) {
			notificationIcon.setVisible(true);
			addActor(notificationIcon);
		}

		settingIcon = Assets.newImage("home/ic-setting");
		settingIcon.setPosition(1826, 25);
		settingIcon.setOrigin(Align.center);
		settingIcon.addListener(new SettingClickListener(this));
		// The setting icon has no flag and is always added.
		addActor(settingIcon);
	}
	/**
	 * Returns the mail button even when it was not added to the header, since it is always
	 * constructed.
	 */
	public PulseButton getMailIcon() {
		return mailIcon;
	}

	public PulseButton getNotificationIcon() {
		return notificationIcon;
	}

	/**
	 * This overrides Group.clear and removes all children, actions and listeners from the
	 * header.
	 */
	@Override
	public void clear() {
		super.clear();
	}

	/**
	 * Updates the avatar panel only. Icon visibility and badge counts stay as they were set at
	 * construction.
	 */
	public void refresh() {
        carousel.updateAvatar();
	}

}
