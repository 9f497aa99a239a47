/*
 * Draws one inbox entry as a 1500 by 144 group: background, mail icon, subject, sender, date, a
 * transparent click area and a hidden DeleteToggle checkbox. Read messages get a faded icon and a
 * darker subject. Clicks on the left 1388 pixels open the message through RowClickListener. The
 * checkbox sits right of that area, so its clicks go to RowCheckListener.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.model.Profile;

public class MessageRow extends Group {
    private int index;
    private Image inboxIcon;
    private Image divider;

    DeleteToggle checkBox;
    private Label titleLabel;
    private Label dateLabel;
    private int messageId;

    /**
     * Leaves every child and field unset, so setActionsVisible and getCheckBox must not be used on
     * it. MessageListPanel uses it only as a spacer outside rows.
     */
    public MessageRow() {
    }

    public MessageRow(MessageListPanel panel, Profile message, int index) {
        this.setIndex(index);
        // The id comes from Profile.count, which the list filled from the announcement id;
        // deleteSelected reads it back.
        this.setMessageId(message.count);
        Image background = Assets.newNewImagesNinePatchImage("rowtinnhan-pp");
        background.setWidth(1500);
        background.setHeight(144);
        this.addActor(background);
        inboxIcon = Assets.newImage("popup/inboxmessage-pp");
        inboxIcon.setPosition(24, 29);
        this.addActor(inboxIcon);

        if (message.active) {
            // Alpha 0.2 fades the icon of a read message.
            inboxIcon.getColor().a = 0.2f;
        }

        Skin skin = Assets.INSTANCE.skin;
        BitmapFont font = skin.get("default-font", BitmapFont.class);
        font.getData().markupEnabled = true;
        String color = (message.active) ? "[" + "#93534aff]" : "[#e4b1acff]";
        Label subject = new Label(color + message.extra, skin);
        subject.setWidth(750);
        subject.setHeight(63);
        subject.setWrap(true);
        subject.setAlignment(Align.left);
        subject.setPosition(167, 42);
        addActor(subject);
        divider = Assets.newImage("popup/ngancach-pp");
        divider.setPosition(1078, 26);
        this.addActor(divider);
        // Names longer than 12 characters become their first 12 characters plus "...", and null
        // shows the localized fallback.
        String displayName = (message.title != null) ?
                (message.title.length() > 12) ?
                        message.title.substring(0, 12) +
                        "..." : message.title : Assets.getText("popup-text197");
        titleLabel = new Label(
                Assets.getText("popup-text127") + ": " + displayName,
                Assets.INSTANCE.skin,
                "roboto-font",
                new Color(0xe4b1acff));
        titleLabel.setWidth(386);
        titleLabel.setHeight(58);
        titleLabel.setFontScale(1.1f);
        titleLabel.setWrap(true);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(1084, 63);
        this.addActor(titleLabel);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        try {
            // A date not in yyyy-MM-dd HH:mm:ss leaves the current time in place after the stack
            // trace is printed.
            date = format.parse(message.note);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateLabel = new Label(FormatUtil.formatTime(date) + " - " + FormatUtil.formatDate(date), Assets.INSTANCE.skin,
                "roboto-font", new Color(0x743e3cff));
        dateLabel.setFontScale(0.95f);
        dateLabel.setWidth(386);
        dateLabel.setHeight(37);
        dateLabel.setWrap(true);
        dateLabel.setAlignment(Align.center);
        dateLabel.setPosition(1084, 26);
        this.addActor(dateLabel);
        Image trans = Assets.newNewImagesNinePatchImage("transparent");
        // Added after the labels so it lies on top of them and takes the clicks over that area.
        trans.addListener(new RowClickListener(this, panel, message));
        trans.setWidth(1388);
        trans.setHeight(144);
        this.addActor(trans);
        checkBox = new DeleteToggle();
        checkBox.addListener(new RowCheckListener(this, panel));
        checkBox.setPosition(1402, 36);
        checkBox.setVisible(false);
        this.addActor(checkBox);
        // Also puts the divider and labels at their browsing positions.
        setActionsVisible(false);
    }

    /**
     * The 100-pixel shift matters because the 386-wide sender labels at x 1084 end at 1470 and
     * would cover the checkbox at x 1402. At x 984 they end at 1370, clear of it.
     */
    public void setActionsVisible(boolean visble) {
        if (visble) {
            divider.setPosition(978, 26);
            titleLabel.setPosition(984, 63);
            dateLabel.setPosition(984, 26);
            checkBox.setVisible(true);
        } else {
            divider.setPosition(1078, 26);
            titleLabel.setPosition(1084, 63);
            dateLabel.setPosition(1084, 26);
            checkBox.setVisible(false);
        }

    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DeleteToggle getCheckBox() {
        return checkBox;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
