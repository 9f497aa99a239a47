/*
 * Shows a ranking popup over a full-screen backdrop and fills it with one RankEntry per user. The
 * constructor builds the backdrop, panel and logo, starts at half scale and sends a top-ranking
 * request over the session. setRanks then fills the list, and show animates the popup to full
 * size. CloseListener clears the shown flag.
 */
package pl86.dovo.game.popup13;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.UserInfo;

public class RankPopup extends Group {
    boolean shown;
    private Table listTable;
    private Table scrollContainer;
    private ScrollPane scrollPane;
    private Image logoImage;
    private Image transparentBg;
    private Image popupBg;

    public RankPopup() {
        buildBackground();
        setupTransform();

        BaseGame.session.send(PacketFactory.buildTopRequest(1));

    }

    private void setupTransform() {
        shown = true;
        // The origin is the centre of the 454x836 panel, so the scale-up in show grows from the
        // middle.
        setOrigin(227, 418);
        setScale(0.5f);
    }

    private void buildBackground() {
        // Add transparent background
        transparentBg = Assets.newNewImagesNinePatchImage("transparent");
        // The backdrop spans -1920..3840 by -1080..2160 around the panel; actors added after it
        // are hit first, so only taps outside them reach CloseListener.
        transparentBg.setWidth(5760);
        transparentBg.setHeight(3240);
        transparentBg.setPosition(-1920, -1080);
        transparentBg.addListener(new CloseListener(this));
        addActor(transparentBg);

        popupBg = Assets.newNewImagesNinePatchImage("rank-popup-bg");
        popupBg.setWidth(454);
        popupBg.setHeight(836);
        addActor(popupBg);

        logoImage = Assets.newImage("rank/logo");
        logoImage.setPosition(27, 786);
        addActor(logoImage);
    }

    public boolean isShown() {
        return shown;
    }

    public void setRanks(Vector<UserInfo> ranks) {
        if (listTable != null)
            listTable.remove();

        if (scrollPane != null)
            scrollPane.remove();

        if (scrollContainer != null)
            scrollContainer.remove();

        listTable = new Table();

        for (int i = 0; i < ranks.size(); i++) {
            RankEntry entry = new RankEntry(i + 1, ranks.get(i).getAvatar(), ranks.get(i).getName(), ranks.get(i).getMoney());
            // The first row is 172 pixels tall for the first-place layout, and later rows are 140,
            // each with 13 pixels below.
            listTable.add(entry).width(421).height(i == 0 ? 172 : 140).padBottom(13).align(Align.center);
            listTable.row();
        }

        scrollPane = new ScrollPane(listTable, Assets.INSTANCE.skin);

        scrollContainer = new Table();
        scrollContainer.setWidth(421);
        scrollContainer.setHeight(819);
        scrollContainer.setPosition(16, 8);
        scrollContainer.add(scrollPane).expand().align(Align.top);
        addActor(scrollContainer);

        // Brings the logo back above the newly added scroll container, which would otherwise draw
        // over it.
        logoImage.toFront();
    }

    public void show() {
        addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut));
    }
}
