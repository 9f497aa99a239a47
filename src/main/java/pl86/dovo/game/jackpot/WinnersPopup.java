/*
 * Singleton, draggable popup that lists jackpot winners. The constructor adds touch and drag
 * listeners, builds a fixed header with column titles and a close icon, and starts the group at
 * half scale around its centre; show animates it to full size. setEntries replaces the list with a
 * scrollable table of WinnerRow actors. PopupCloseListener clears the showing flag and calls
 * dismiss, which queues removal and drops the singleton.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;

public class WinnersPopup extends Group {
    /**
     * A dismiss clears this, so any later getInstance builds a new popup with no entries.
     */
    private static WinnersPopup instance;
    /**
     * Touch-down point in popup-local coordinates, written by PopupTouchListener and read by
     * PopupDragListener.
     */
    float dragStartX;
    float dragStartY;
    private ScrollPane entryScroll;
    private Table scrollHolder;
    /**
     * Showing flag read by isShowing. It is separate from the actor's own visibility.
     */
    boolean visible;

    /**
     * Builds the popup on first use. After dismiss, the next call makes a fresh one.
     */
    public static WinnersPopup getInstance() {
        if (instance == null) {
            instance = new WinnersPopup();
        }
        return instance;
    }

    /**
     * Unlike JackpotCarousel.dismiss, removal is queued as an action and happens on the popup's
     * next act, while the singleton is cleared at once.
     */
    public static void dismiss() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    /**
     * The listeners sit on the group, so touches on any child reach them.
     */
    public WinnersPopup() {
        addListener(new PopupTouchListener(this));
        addListener(new PopupDragListener(this));
        buildHeader();
        initPosition();
    }

    private void buildHeader() {
        Image titlebar_bg = Assets.newImage("superjackpot/popup-header-bg");
        titlebar_bg.setPosition(579, 901);
        addActor(titlebar_bg);
        Label title = new Label(Assets.getText("slot-text15").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-220510977));
        title.setHeight(75F);
        title.setWidth(452F);
        title.setAlignment(Align.center);
        title.setPosition(579, 898);
        addActor(title);
        // Children draw in the order they are added, so this background covers the title bar and
        // title where they overlap near its top edge.
        Image bg = Assets.newNewImagesNinePatchImage("superjackpot-popup-bg");
        bg.setWidth(1643);
        bg.setHeight(907);
        addActor(bg);
        // Added after the background so it draws above it and is hit first.
        Image titlebar_close_btn = Assets.newImage("superjackpot/ic-close");
        titlebar_close_btn.addListener(new PopupCloseListener(this));
        titlebar_close_btn.setPosition(1602, 866);
        addActor(titlebar_close_btn);
        Image top_bar = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        top_bar.setWidth(1606);
        top_bar.setHeight(65);
        top_bar.setPosition(18, 804);
        addActor(top_bar);
        // The 16-wide separators at 448, 707, 938 and 1289 sit in the gaps between the five header
        // labels. For example, label one spans 18 to 448.
        Image header_sep1 = Assets.newImage("popup/top-bar-separator");
        header_sep1.setWidth(16);
        header_sep1.setHeight(71);
        header_sep1.setPosition(448, 804);
        addActor(header_sep1);
        Image header_sep2 = Assets.newImage("popup/top-bar-separator");
        header_sep2.setWidth(16);
        header_sep2.setHeight(71);
        header_sep2.setPosition(707, 804);
        addActor(header_sep2);
        Image header_sep3 = Assets.newImage("popup/top-bar-separator");
        header_sep3.setWidth(16);
        header_sep3.setHeight(71);
        header_sep3.setPosition(938, 804);
        addActor(header_sep3);
        Image header_sep4 = Assets.newImage("popup/top-bar-separator");
        header_sep4.setWidth(16);
        header_sep4.setHeight(71);
        header_sep4.setPosition(1289, 804);
        addActor(header_sep4);
        Label popup_header_label1 = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        popup_header_label1.setHeight(65F);
        popup_header_label1.setWidth(430F);
        popup_header_label1.setAlignment(Align.center);
        popup_header_label1.setPosition(18, 804);
        popup_header_label1.setFontScale(0.7F);
        addActor(popup_header_label1);
        Label popup_header_label2 = new Label(Assets.getText("popup-slot20"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        popup_header_label2.setHeight(65F);
        popup_header_label2.setWidth(243F);
        popup_header_label2.setAlignment(Align.center);
        popup_header_label2.setPosition(464, 804);
        popup_header_label2.setFontScale(0.7F);
        addActor(popup_header_label2);
        Label popup_header_label3 = new Label(Assets.getText("popup-slot21"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        popup_header_label3.setHeight(65F);
        popup_header_label3.setWidth(215F);
        popup_header_label3.setAlignment(Align.center);
        popup_header_label3.setPosition(723, 804);
        popup_header_label3.setFontScale(0.7F);
        addActor(popup_header_label3);
        Label popup_header_label4 = new Label(Assets.getText("popup-slot22"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        popup_header_label4.setHeight(65F);
        popup_header_label4.setWidth(325F);
        popup_header_label4.setAlignment(Align.center);
        popup_header_label4.setPosition(954, 804);
        popup_header_label4.setFontScale(0.7F);
        addActor(popup_header_label4);
        Label popup_header_label5 = new Label(Assets.getText("popup-slot23"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        popup_header_label5.setHeight(65F);
        popup_header_label5.setWidth(319F);
        popup_header_label5.setAlignment(Align.center);
        popup_header_label5.setPosition(1305, 804);
        popup_header_label5.setFontScale(0.7F);
        addActor(popup_header_label5);
    }

    /**
     * The origin (821, 453) is about half of the 1643 by 907 background, so the half-scale start
     * and the show animation grow around the centre. isShowing is true from here on, even before
     * show runs.
     */
    private void initPosition() {
        setOrigin(821, 453);
        setScale(0.5F);
        visible = true;
    }

    /**
     * Grows from 0.5 to full scale over 0.3 seconds with swingOut overshoot.
     */
    public void show() {
        addAction(Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.swingOut));
    }

    /**
     * True from construction until the close icon is clicked.
     */
    public boolean isShowing() {
        return visible;
    }

    /**
     * A null history leaves the current rows in place. Otherwise the old pane and holder are
     * queued for removal and a new list is built. If building a row throws, no further rows are
     * added, but the rows already built are still shown.
     */
    public void setEntries(Vector<JackpotHistory> history) {
        if (history != null) {
            if (entryScroll != null) {
                entryScroll.addAction(Actions.removeActor());
            }
            if (scrollHolder != null) {
                scrollHolder.addAction(Actions.removeActor());
            }
            Table scrollPane = new Table();
            try {
                for(JackpotHistory hist : history){
                    // indexOf gives the first equal entry's position, so equal entries get the
                    // same index and the same stripe.
                    scrollPane.add(new WinnerRow(history.indexOf(hist),hist.getTime(),hist.getUsername(),hist.getBet(),hist.getResult(),hist.getWinMoney())).width(1603).height(90).align(Align.top);
                    scrollPane.row();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list scrolls inside a fixed 1603 by 787 holder at (20, 18), which reaches up to
            // the header bar at y 804.
            entryScroll = new ScrollPane(scrollPane);
            scrollHolder = new Table();
            scrollHolder.setWidth(1603);
            scrollHolder.setHeight(787);
            scrollHolder.setPosition(20, 18);
            // Top alignment makes a short list start just under the header instead of being
            // centred.
            scrollHolder.add(entryScroll).expand().align(Align.top);
            addActor(scrollHolder);
        }
    }
}
