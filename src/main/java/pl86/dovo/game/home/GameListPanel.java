/*
 * Builds the home screen's horizontally scrolling strip of game jackpot widgets and keeps it
 * moving. The constructor creates seven JackpotWidget instances, each given the status at a fixed
 * GameState.eventList index. It keeps those whose status is non-zero, in one of three random
 * orders, and attaches a click listener to every widget. layoutItems then places the kept widgets
 * in a Table inside a ScrollPane and schedules a RefreshRunnable every two seconds. snapScroll
 * steps the scroll position through fixed percentages unless snapPaused is set, and asks the
 * session for fresh values while any of three counter labels is empty.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GameListPanel extends Group {
    private Table table;
    private JackpotWidget threeKingdoms;
    private JackpotWidget egypt;
    private JackpotWidget thienlong;
    private JackpotWidget miniPoker;
    private JackpotWidget trungRong;
    private JackpotWidget taixiu;
    private JackpotWidget sailor;
    /**
     * When true, snapScroll leaves the scroll position alone; only setSnapPaused changes it, and
     * the counter request at the end of snapScroll runs either way.
     */
    private boolean snapPaused = false;
    /**
     * Replaced on every layoutItems call; the previous pane is detached by an action, so it stays
     * in the stage until its next act pass.
     */
    ScrollPane scrollPane;
    /**
     * Widgets actually shown, in display order; filled by addItem and read by layoutItems and
     * updateVisibility.
     */
    private ArrayList<JackpotWidget> items = new ArrayList<JackpotWidget>();
    private ArrayList<Object> extraItems = new ArrayList<Object>();
    /**
     * The game click listeners reach the open calls through this field, and they recheck the event
     * status at click time.
     */
    HomeCallbacks controller;


    public GameListPanel(HomeCallbacks controller) {
        super();
        this.controller = controller;

        // Any exception from setup is printed and swallowed, so the panel can be left without a
        // scroll pane or with only some widgets listed.
        try {
            initItems();
            layoutItems(items);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initItems() {
        if (extraItems != null) {
            extraItems.clear();
        }
        if (items != null) {
            items.clear();
        }

        // Each status is read once here and passed by value, so a widget keeps the status it had
        // when the panel was built.
        threeKingdoms = new JackpotWidget("new_images/home/ic-game-three-kingdoms", pl86.dovo.game.common.GameState.eventList.get(34).getStatus(), 3, false);
        egypt = new JackpotWidget("new_images/home/ic-game-egypt", pl86.dovo.game.common.GameState.eventList.get(32).getStatus(), 1, false);
        thienlong = new JackpotWidget("new_images/home/ic-game-thienlong", pl86.dovo.game.common.GameState.eventList.get(37).getStatus(), 2, false);
        miniPoker = new JackpotWidget("new_images/home/ic-game-minipoker", pl86.dovo.game.common.GameState.eventList.get(31).getStatus(), 4, false);
        trungRong = new JackpotWidget("new_images/home/ic-game-trungrong", pl86.dovo.game.common.GameState.eventList.get(33).getStatus(), 5, false);
        taixiu = new JackpotWidget("new_images/home/ic-game-taixiu", pl86.dovo.game.common.GameState.eventList.get(30).getStatus(), 6, true);
        sailor = new JackpotWidget("new_images/home/ic-game-sailor", pl86.dovo.game.common.GameState.eventList.get(40).getStatus(), 7, false);

        // Pick one of several orderings at random; only enabled games are added
        Random randomGenerator = new Random();
        // nextInt(3) yields 0, 1 or 2, selecting one of the three listed orders; within each order
        // a game whose status is 0 is skipped.
        switch (randomGenerator.nextInt(3)) {
            case 0:
                addItem(pl86.dovo.game.common.GameState.eventList.get(30).getStatus(), taixiu);
                addItem(pl86.dovo.game.common.GameState.eventList.get(32).getStatus(), egypt);
                addItem(pl86.dovo.game.common.GameState.eventList.get(34).getStatus(), threeKingdoms);
                addItem(pl86.dovo.game.common.GameState.eventList.get(37).getStatus(), thienlong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(31).getStatus(), miniPoker);
                addItem(pl86.dovo.game.common.GameState.eventList.get(33).getStatus(), trungRong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(40).getStatus(), sailor);
                break;
            case 1:
                addItem(pl86.dovo.game.common.GameState.eventList.get(30).getStatus(), taixiu);
                addItem(pl86.dovo.game.common.GameState.eventList.get(34).getStatus(), threeKingdoms);
                addItem(pl86.dovo.game.common.GameState.eventList.get(40).getStatus(), sailor);
                addItem(pl86.dovo.game.common.GameState.eventList.get(32).getStatus(), egypt);
                addItem(pl86.dovo.game.common.GameState.eventList.get(31).getStatus(), miniPoker);
                addItem(pl86.dovo.game.common.GameState.eventList.get(33).getStatus(), trungRong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(37).getStatus(), thienlong);
                break;
            case 2:
                addItem(pl86.dovo.game.common.GameState.eventList.get(40).getStatus(), sailor);
                addItem(pl86.dovo.game.common.GameState.eventList.get(30).getStatus(), taixiu);
                addItem(pl86.dovo.game.common.GameState.eventList.get(37).getStatus(), thienlong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(33).getStatus(), trungRong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(31).getStatus(), miniPoker);
                addItem(pl86.dovo.game.common.GameState.eventList.get(32).getStatus(), egypt);
                addItem(pl86.dovo.game.common.GameState.eventList.get(34).getStatus(), threeKingdoms);
                break;
            default:
                addItem(pl86.dovo.game.common.GameState.eventList.get(30).getStatus(), taixiu);
                addItem(pl86.dovo.game.common.GameState.eventList.get(33).getStatus(), trungRong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(32).getStatus(), egypt);
                addItem(pl86.dovo.game.common.GameState.eventList.get(40).getStatus(), sailor);
                addItem(pl86.dovo.game.common.GameState.eventList.get(34).getStatus(), threeKingdoms);
                addItem(pl86.dovo.game.common.GameState.eventList.get(37).getStatus(), thienlong);
                addItem(pl86.dovo.game.common.GameState.eventList.get(31).getStatus(), miniPoker);
                break;
        }

        // Listeners

        threeKingdoms.addListener(new ThreeKingdomsListener(this));

        egypt.addListener(new EgyptListener(this));

        thienlong.addListener(new ThienlongListener(this));

        miniPoker.addListener(new MiniPokerListener(this));

        trungRong.addListener(new FirstFeatureClickListener(this));

        taixiu.addListener(new SecondFeatureClickListener(this));

        sailor.addListener(new ThirdFeatureClickListener(this));



    }

    /**
     * A status of 0 leaves the game out; any other value, including values other than 1, adds it,
     * while the game listeners open a game only on exactly 1.
     */
    public void addItem(int event, JackpotWidget item) {
        if (event != 0)
            items.add(item);
    }

    /**
     * Each cell is 433 by 778 with 40 right padding, and the table adds 30 more, so seven widgets
     * give 7 × 473 + 30 = 3341 units of content against a 1257-wide viewport; an empty list yields
     * a pane holding an empty table.
     */
    public void layoutItems(ArrayList<JackpotWidget> uItems) {
        float itemWidth = 433;
        float itemHeight = 778;
        float horizontalPadding = 40;

        // removeActor runs as an action, so the old table and pane detach on their next act rather
        // than at once.
        if (table != null)
            table.addAction(Actions.removeActor());
        if (scrollPane != null)
            scrollPane.addAction(Actions.removeActor());

        table = new Table();
        table.padRight(30);

        for (int i = 0; i < uItems.size(); i += 1) {
            table.add(uItems.get(i)).width(itemWidth).height(itemHeight).padRight(horizontalPadding);
        }

        scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
        scrollPane.setWidth(1257f);
        scrollPane.setHeight(778f);
        scrollPane.setPosition(0, 0);
        addActor(scrollPane);

        scrollPane.addListener(new TouchDownListener(this));

        // The first RefreshRunnable runs after 2 s + 2 s = 4 s, then every 2 s; the loop belongs
        // to this pane, so it stops driving refreshes once the pane leaves the stage.
        scrollPane.addAction(sequence(
                delay(2f),
                forever(sequence(delay(2f),
                        run(new RefreshRunnable(this))))
        ));
    }

    public JackpotWidget getThienlong() {
        return thienlong;
    }

    public JackpotWidget getEgypt() {
        return egypt;
    }

    public JackpotWidget getThreeKingdoms() {
        return threeKingdoms;
    }

    public JackpotWidget getTrungRong() {
        return trungRong;
    }

    public JackpotWidget getMiniPoker() {
        return miniPoker;
    }

    public JackpotWidget getSailor() {
        return sailor;
    }

    public JackpotWidget getTaixiu() {
        return taixiu;
    }

    /**
     * Only widgets in items are touched; each jackpot image is shown exactly when isAvailable
     * holds for its widget.
     */
    public void updateVisibility() {
        for (JackpotWidget item : items) {
            item.getJackpotImage().setVisible(isAvailable(item));
        }
    }

    /**
     * The threshold is inclusive: a third-counter target of 99,999,999 hides the jackpot image,
     * while 100,000,000 shows it.
     */
    public boolean isAvailable(JackpotWidget item) {
        return item.getCounterThree().getTargetValue() >= 100000000L;
    }

    /**
     * Works on its parameter, not the field of the same name, so the caller chooses which pane to
     * snap.
     */
    public void snapScroll(ScrollPane scrollPane) {
        if (!isSnapPaused() && scrollPane != null) {
            // Bands map the current percent to the next stop: [0, 0.2) goes to 0.25, [0.2, 0.4) to
            // 0.5, [0.4, 0.65) to 0.75, [0.65, 0.85) to 1, and 0.85 or more wraps to 0; for
            // example, 0.3 becomes 0.5. A negative percent matches no band and is left as it is.
            if (scrollPane.getScrollPercentX() >= 0f && scrollPane.getScrollPercentX() < 0.2f) {
                scrollPane.setScrollPercentX(0.25f);
            } else if (scrollPane.getScrollPercentX() >= 0.2f && scrollPane.getScrollPercentX() < 0.4f) {
                scrollPane.setScrollPercentX(0.5f);
            } else if (scrollPane.getScrollPercentX() >= 0.4f && scrollPane.getScrollPercentX() < 0.65f) {
                scrollPane.setScrollPercentX(0.75f);
            } else if (scrollPane.getScrollPercentX() >= 0.65f && scrollPane.getScrollPercentX() < 0.85f) {
                scrollPane.setScrollPercentX(1f);
            } else if (scrollPane.getScrollPercentX() >= 0.85f) {
                scrollPane.setScrollPercentX(0);
            }
        }


        // Request fresh values while any counter is still empty
        if(getEgypt().getCounterOne().getLabel().getText().equals("") || getThreeKingdoms().getCounterTwo().getLabel().getText().equals("") || getTrungRong().getCounterThree().getLabel().getText().equals("")) {
            BaseGame.session.send(pl86.dovo.game.model.PacketFactory.buildTamQuocRequest(15L, 2, 0, ""));
        }
    }

    public boolean isSnapPaused() {
        return snapPaused;
    }

    public void setSnapPaused(boolean snapPaused) {
        this.snapPaused = snapPaused;
    }
}
