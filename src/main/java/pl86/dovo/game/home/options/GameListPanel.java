/*
 * Builds a horizontally scrolling row of jackpot widgets. Its entries are chosen from
 * GameState.eventList statuses and arranged in one of three randomly picked orders. rebuildTable
 * wraps the list in a ScrollPane and schedules ScrollAdvanceTask to call snapScroll every two
 * seconds. snapScroll moves the pane to the next of five fixed stops, unless ScrollTouchListener
 * has set the shared scrolling flag. snapScroll also re-sends a jackpot request while certain
 * counters show empty text.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.JackpotWidget;
import pl86.dovo.game.model.PacketFactory;

public class GameListPanel extends Group {

    /**
     * This field is package-visible because ScrollAdvanceTask reads it on each tick. It is
     * replaced whenever rebuildTable runs.
     */
    ScrollPane gameScroll;

    private Table gameTable;

    private JackpotWidget threeKingdoms;
    private JackpotWidget egypt;
    private JackpotWidget thienlong;

    private JackpotWidget taixiu;
    private JackpotWidget trungrong;
    private JackpotWidget minipoker;
    private JackpotWidget sailor;

    /**
     * ScrollTouchListener sets this on a touch. Once it is set, snapScroll skips its position step
     * until setScrolling(false) is called.
     */
    private boolean scrolling = false;

    private ArrayList<JackpotWidget> games = new ArrayList<>();
    private ArrayList<Object> pending = new ArrayList<>();

    public GameListPanel() {
        // An exception from either step is printed and swallowed. An example is an eventList with
        // fewer than 41 entries, since index 40 is read. The panel is then left partly built or
        // empty.
        try {
            loadGames();
            rebuildTable(games);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears both lists before refilling them, so calling this again does not duplicate entries.
     */
    private void loadGames() {
        if (pending != null) {
            pending.clear();
        }

        if (games != null) {
            games.clear();
        }

        // Game setup
        threeKingdoms = new JackpotWidget("new_images/home/ic-game-three-kingdoms", GameState.eventList.get(34).getStatus(), 3, false);
        // All seven widgets are always created, and each getter returns its widget even when that
        // game's status keeps it out of games.
        egypt = new JackpotWidget("new_images/home/ic-game-egypt", GameState.eventList.get(32).getStatus(), 1, false);
        thienlong = new JackpotWidget("new_images/home/ic-game-thienlong", GameState.eventList.get(37).getStatus(), 2, false);
        minipoker = new JackpotWidget("new_images/home/ic-game-minipoker", GameState.eventList.get(31).getStatus(), 4, false);
        trungrong = new JackpotWidget("new_images/home/ic-game-trungrong", GameState.eventList.get(33).getStatus(), 5, false);
        taixiu = new JackpotWidget("new_images/home/ic-game-taixiu", GameState.eventList.get(30).getStatus(), 6, true);
        sailor = new JackpotWidget("new_images/home/ic-game-sailor", GameState.eventList.get(40).getStatus(), 7, false);

        // Pick one of several display orders at random
        switch (new Random().nextInt(3)) {
            // nextInt(3) returns 0, 1 or 2. Each order lists all seven widgets once, so games
            // never holds a widget twice. Each call reads the same eventList index that fed that
            // widget's constructor.
            case 0:
                addIfEnabled(GameState.eventList.get(30).getStatus(), taixiu);
                addIfEnabled(GameState.eventList.get(32).getStatus(), egypt);
                addIfEnabled(GameState.eventList.get(34).getStatus(), threeKingdoms);
                addIfEnabled(GameState.eventList.get(37).getStatus(), thienlong);
                addIfEnabled(GameState.eventList.get(31).getStatus(), minipoker);
                addIfEnabled(GameState.eventList.get(33).getStatus(), trungrong);
                addIfEnabled(GameState.eventList.get(40).getStatus(), sailor);
                break;
            case 1:
                addIfEnabled(GameState.eventList.get(30).getStatus(), taixiu);
                addIfEnabled(GameState.eventList.get(34).getStatus(), threeKingdoms);
                addIfEnabled(GameState.eventList.get(40).getStatus(), sailor);
                addIfEnabled(GameState.eventList.get(32).getStatus(), egypt);
                addIfEnabled(GameState.eventList.get(31).getStatus(), minipoker);
                addIfEnabled(GameState.eventList.get(33).getStatus(), trungrong);
                addIfEnabled(GameState.eventList.get(37).getStatus(), thienlong);
                break;
            case 2:
                addIfEnabled(GameState.eventList.get(40).getStatus(), sailor);
                addIfEnabled(GameState.eventList.get(30).getStatus(), taixiu);
                addIfEnabled(GameState.eventList.get(37).getStatus(), thienlong);
                addIfEnabled(GameState.eventList.get(33).getStatus(), trungrong);
                addIfEnabled(GameState.eventList.get(31).getStatus(), minipoker);
                addIfEnabled(GameState.eventList.get(32).getStatus(), egypt);
                addIfEnabled(GameState.eventList.get(34).getStatus(), threeKingdoms);
                break;
            default:
                addIfEnabled(GameState.eventList.get(30).getStatus(), taixiu);
                addIfEnabled(GameState.eventList.get(33).getStatus(), trungrong);
                addIfEnabled(GameState.eventList.get(32).getStatus(), egypt);
                addIfEnabled(GameState.eventList.get(40).getStatus(), sailor);
                addIfEnabled(GameState.eventList.get(34).getStatus(), threeKingdoms);
                addIfEnabled(GameState.eventList.get(37).getStatus(), thienlong);
                addIfEnabled(GameState.eventList.get(31).getStatus(), minipoker);
                break;
        }
    }

    /**
     * Any non-zero status adds the widget; 0 leaves it out.
     */
    public void addIfEnabled(int enabled, JackpotWidget game) {
        if (enabled != 0) {
            games.add(game);
        }
    }

    public void rebuildTable(ArrayList<JackpotWidget> list) {
        if (gameTable != null) {
            // removeActor is queued as an action and takes effect when the old actor next acts.
            // Until then, the old and new panes can both be children.
            gameTable.addAction(Actions.removeActor());
        }

        if (gameScroll != null) {
            gameScroll.addAction(Actions.removeActor());
        }

        gameTable = new Table();
        gameTable.padRight(30);

        for (int i = 0; i < list.size(); i++) {
            // Each cell is 433 wide with 40 right padding. With all seven enabled, the row is 7 ×
            // (433 + 40) + 30 = 3341 units against the 1257-wide viewport.
            gameTable.add(list.get(i)).width(433).height(778).padRight(40);
        }

        gameScroll = new ScrollPane(gameTable, Assets.INSTANCE.skin);
        gameScroll.setWidth(1257);
        gameScroll.setHeight(778);
        gameScroll.setPosition(0, 0);
        addActor(gameScroll);

        gameScroll.addListener(new ScrollTouchListener(this));

        // The first snap comes after 2 + 2 = 4 seconds, and then every 2 seconds for as long as
        // the pane exists.
        gameScroll.addAction(Actions.sequence(Actions.delay(2), Actions.forever(Actions.sequence(Actions.delay(2), Actions.run(new ScrollAdvanceTask(this))))));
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

    public JackpotWidget getTrungrong() {
        return trungrong;
    }

    public JackpotWidget getMinipoker() {
        return minipoker;
    }

    public JackpotWidget getSailor() {
        return sailor;
    }

    public void refreshVisibility() {
        for (JackpotWidget game : games) {
            // The jackpot image is shown only for widgets in games whose third counter target has
            // reached the threshold checked by isUnlocked.
            game.getJackpotImage().setVisible(isUnlocked(game));
        }
    }

    public boolean isUnlocked(JackpotWidget game) {
        // The threshold is inclusive: 100,000,000 unlocks, 99,999,999 does not.
        return (game.getCounterThree().getTargetValue() >= 100000000L);
    }

    public void snapScroll(final ScrollPane pane) {
        if (!isScrolling()) {
            if (pane != null) {
                // The five brackets advance the pane one stop: 0 → 0.25 → 0.5 → 0.75 → 1 → 0. For
                // example, a pane at 0.5 falls in [0.4, 0.65) and moves to 0.75. A negative
                // percent matches no bracket and is left alone.
                if (pane.getScrollPercentX() >= 0 && pane.getScrollPercentX() < 0.2f) {
                    pane.setScrollPercentX(0.25f);
                } else if (pane.getScrollPercentX() >= 0.2f && pane.getScrollPercentX() < 0.4f) {
                    pane.setScrollPercentX(0.5f);
                } else if (pane.getScrollPercentX() >= 0.4f && pane.getScrollPercentX() < 0.65f) {
                    pane.setScrollPercentX(0.75f);
                } else if (pane.getScrollPercentX() >= 0.65f && pane.getScrollPercentX() < 0.85f) {
                    pane.setScrollPercentX(1);
                } else if (pane.getScrollPercentX() >= 0.85f) {
                    pane.setScrollPercentX(0);
                }
            }
        }

        // Request jackpot values again while any counter is still empty
        if (getEgypt().getCounterOne().getLabel().getText().equals("")
                || getThreeKingdoms().getCounterTwo().getLabel().getText().equals("")
                || getTrungrong().getCounterThree().getLabel().getText().equals("")) {
            // This check runs on every tick, even while scrolling is set. It fires if any of these
            // three counter labels' text equals the empty string.
            BaseGame.session.send(PacketFactory.buildTamQuocRequest(15L, 2, 0, ""));
        }
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

}
