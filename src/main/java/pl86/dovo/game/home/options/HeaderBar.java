/*
 * Assembles the top bar at construction as a fixed set of absolutely positioned images and two
 * pulse buttons. Children draw in the order they are added, so the brick backdrop sits lowest and
 * later icons draw over the separator. Positions assume a 1920-wide layout.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.PulseButton;

public class HeaderBar extends Group {

    private Image transfersIcon;
    private Image giftboxIcon;
    private Image settingIcon;

    private PulseButton mailIcon;
    private PulseButton notificationIcon;

    public HeaderBar() {
        buildLayout();
    }

    private void buildLayout() {
        Image image = Assets.newImage("home/header-brick");
        addActor(image);

        Image separator = Assets.newNewImagesNinePatchImage("home-header");
        // The nine-patch is stretched to the full 1920 width and raised 30 units, over the brick
        // image.
        separator.setWidth(1920);
        separator.setPosition(0, 30);
        addActor(separator);

        Image logo = Assets.newImage("home/logo");
        logo.setPosition(892, 14);
        addActor(logo);

        Image separate1 = Assets.newImage("home/header-separator");
        separate1.setPosition(1427, 55);
        addActor(separate1);

        Image separate2 = Assets.newImage("home/header-separator");
        separate2.setPosition(1802, 55);
        addActor(separate2);

        transfersIcon = Assets.newImage("home/ic-tranfers");
        transfersIcon.setPosition(1255, 24);
        // Centering the origin makes any scale or rotation on the icon pivot around its middle.
        transfersIcon.setOrigin(Align.center);
        addActor(transfersIcon);

        giftboxIcon = Assets.newImage("home/ic-giftbox");
        giftboxIcon.setPosition(1450, 25);
        giftboxIcon.setOrigin(Align.center);
        addActor(giftboxIcon);

        mailIcon = new PulseButton("new_images/home/ic-mail");
        // The mail button's pulse starts hidden, while the notification button's pulse below is
        // given a count of 10 instead.
        mailIcon.getPulse().setVisible(false);
        mailIcon.setPosition(1567, 27);
        addActor(mailIcon);

        notificationIcon = new PulseButton("new_images/home/ic-notification");
        notificationIcon.getPulse().setCount(10);
        notificationIcon.setPosition(1678, 23);
        addActor(notificationIcon);

        settingIcon = Assets.newImage("home/ic-setting");
        settingIcon.setPosition(1826, 25);
        settingIcon.setOrigin(Align.center);
        addActor(settingIcon);
    }

    /**
     * Overrides Group.clear and removes all children, actions and listeners from the bar.
     */
    @Override
    public void clear() {
        super.clear();
    }

}
