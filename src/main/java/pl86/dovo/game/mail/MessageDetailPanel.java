/*
 * Shows one inbox message in full: sender and time in the header, the subject line, the body in a
 * 609-pixel scroll pane, and back and trash icons. The back icon leads to goBack and the trash
 * icon to slideIn, which adds a DeleteConfirmDialog. deleteMessage sends the delete request and
 * then goes back to the list as well.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.model.Profile;

public class MessageDetailPanel extends Group {
    private DeleteConfirmDialog slider;
    private Profile message;
    private MailPopup mailPopup;

    public MessageDetailPanel(MailPopup panel, Profile message) {
        mailPopup = panel;
        this.message = message;
        // When opened from a list row, this Profile is the same object held in
        // MessageListPanel.messages, so marking it here lowers the next unread count by one.
        message.active = true;

        Image back = Assets.newImage("popup/back-pp");
        back.setOrigin(Align.center);
        back.addListener(new DetailCloseListener(this, back));
        back.setPosition(-28, 695);
        addActor(back);

        // Sender names longer than 12 characters are cut to 12 plus "...", so a 15-character name
        // shows its first 12 characters and the dots. A null name falls back to a localized text.
        String title = (message.title != null) ? (message.title.length() > 12) ? message.title.substring(0, 12) +
            "..." : message.title :
                Assets.getText("popup-text197");

        Label tit = new Label(Assets.getText("popup-text127") + ": " + title, Assets.INSTANCE.skin, "roboto-font",
                new Color(0xe4b1acff));
        tit.setWidth(386);
        tit.setHeight(58);
        tit.setFontScale(1.1f);
        tit.setWrap(true);
        tit.setAlignment(Align.center);
        tit.setPosition(1120, 652);
        addActor(tit);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        // The date text must match yyyy-MM-dd HH:mm:ss. If parsing fails, the stack trace is
        // printed and the current time is shown instead.
        try {
            date = format.parse(message.note);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Label timeStamp = new Label(FormatUtil.formatTime(date) + " - " + FormatUtil.formatDate(date),
                Assets.INSTANCE.skin, "roboto-font",
                new Color(0x743e3cff));
        timeStamp.setFontScale(0.95f);
        timeStamp.setWidth(386);
        timeStamp.setHeight(37);
        timeStamp.setWrap(true);
        timeStamp.setAlignment(Align.center);
        timeStamp.setPosition(1120, 625);
        addActor(timeStamp);

        Skin skin = Assets.INSTANCE.skin;
        BitmapFont font = skin.get("default-font", BitmapFont.class);
        // Enables color markup on the shared skin font so the [#f3b900ff] tag colors the subject
        // instead of being drawn as text. This affects every label that uses that font.
        font.getData().markupEnabled = true;
        Label subject = new Label("[#f3b900ff]" + message.extra, skin);
        subject.setWidth(1072);
        subject.setHeight(70);
        subject.setAlignment(Align.left);
        subject.setPosition(50, 626);
        addActor(subject);

        Table body = new Table();

        Label content = new Label(message.tag, Assets.INSTANCE.skin, "roboto-font",
                new Color(0xe0ada8ff));
        content.setWidth(1523);
        content.setWrap(true);
        content.setAlignment(Align.topLeft);
        // The width is set before getPrefHeight so the wrapped text is measured at 1523 pixels and
        // the cell gets the full body height to scroll.
        body.add(content).width(1523).height(content.getPrefHeight()).align(Align.top);

        ScrollPane scrollPane = new ScrollPane(body, Assets.INSTANCE.skin);
        scrollPane.setWidth(1523);
        scrollPane.setHeight(609);


        Table wrap2 = new Table();
        wrap2.setPosition(50, 18);
        wrap2.setWidth(1523);
        wrap2.setHeight(609);
        wrap2.add(scrollPane).expand().align(Align.top);
        addActor(wrap2);

        Image del = Assets.newImage("popup/thungrac-pp");
        del.setOrigin(Align.center);
        del.addListener(new DetailTrashListener(this, del));
        del.setPosition(1475, 628);
        addActor(del);
    }

    public void slideIn() {
        slider = new DeleteConfirmDialog(this);
        // Starts above the panel at y 1080 and slides to y -56 in 0.2 seconds with a swing-out
        // ease. Each call adds a new dialog, and only the latest one is kept for dismissPanel.
        slider.setPosition(-140, 1080);
        slider.addAction(Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut));
        addActor(slider);
    }

    public void deleteMessage() {
        BaseGame.session.send(PacketFactory.buildDeleteLettersRequest(message.count + ""));
        goBack();
    }

    public void goBack() {
        MailPopup popup = mailPopup;
        popup.selectTab(0);
        // refreshView removes this panel and builds a new list panel, whose constructor sends its
        // own inbox request before the one below.
        popup.refreshView();
        BaseGame.session.send(PacketFactory.buildInboxRequest(0));
    }

    public void dismissPanel() {
        try {
            if (slider != null) slider.remove();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
