/*
 * Part of the stand-in game server (see StandInServer): the Tam Quoc slot (game 34, mid 2070).
 * Rooms 14, 15 and 16 bet 100, 1,000 and 10,000 a line on the game's 20 lines (the client's
 * ReelSymbols.linePatterns). A spin takes the line bet times the selected lines, draws a 5x3 grid
 * through LineSlot and pays each selected line by the help table's multipliers (HelpPaytable);
 * five of symbol 8 on a line win the room's jackpot, which every stake feeds, and a run of symbol
 * 7 gives picks in the gift boxes (h0 5).
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import pl86.dovo.game.b.banner.ReelSymbols;
import pl86.dovo.game.json.JsonObject;

final class TamQuoc {
    static final int GAME_ID = 34;
    static final int MID = 2070;
    static final int FIRST_ROOM = 14;
    /** The bet per line of rooms 14, 15 and 16 (the client's i1 labels). */
    static final long[] LINE_BETS = {100, 1000, 10000};
    /**
     * The help table (HelpPaytable): what 3, 4 and 5 alike from the first reel pay, in line bets,
     * for symbols 0 to 8. Symbol 7 gives gift-box picks instead; five of symbol 8 is the jackpot.
     */
    static final long[][] PAYS = {
            {3, 6, 30}, {5, 10, 75}, {10, 15, 150}, {15, 20, 300}, {20, 25, 700}, {30, 50, 1500},
            {50, 70, 5000}, {0, 0, 0}, {70, 100, 0},
    };
    static final int BONUS = 7;
    static final int JACKPOT = 8;
    /** The help table's gift-box picks for 3, 4 and 5 of symbol 7. */
    static final int[] PICKS = {1, 2, 3};
    /** What one gift box pays, in line bets. */
    static final long[] BOX_PAYS = {5, 10, 20, 30, 50};
    /** The part of every stake that feeds the room's jackpot, in percent. */
    static final long JACKPOT_SHARE = 1;
    static final String JACKPOT_TEXT = "No hu";
    /**
     * The event that joining room EVENT_ROOM names (u20); its badge opens the event table (2054).
     * The other rooms name none: the badge stands over the history button.
     */
    static final String EVENT_TEXT = "Su kien";
    static final int EVENT_ROOM = 16;

    /** One spin as the history (h0 7) lists it. */
    static class Row {
        final long id;
        final String time;
        final long stake;
        final int lines;
        final String result;
        final int type;
        final long win;

        Row(long id, String time, long stake, int lines, String result, int type, long win) {
            this.id = id;
            this.time = time;
            this.stake = stake;
            this.lines = lines;
            this.result = result;
            this.type = type;
            this.win = win;
        }
    }

    /** The gift boxes a player has won and not yet opened. */
    static class Bonus {
        final int room;
        final long lineBet;
        int picks;
        final Set<Integer> opened = new HashSet<Integer>();

        Bonus(int room, long lineBet) {
            this.room = room;
            this.lineBet = lineBet;
        }
    }

    final StandInServer server;
    final LineSlot slot = new LineSlot(5, 3, PAYS.length, ReelSymbols.linePatterns, 3,
            (symbol, count) -> PAYS[symbol][count - 3]);
    /** The jackpot of each room, by room - 14. */
    final long[] pots = new long[3];
    final Map<Player, Integer> rooms = new WeakHashMap<Player, Integer>();
    final Map<Player, Bonus> bonuses = new WeakHashMap<Player, Bonus>();
    final Map<Player, LinkedList<Row>> histories = new WeakHashMap<Player, LinkedList<Row>>();
    long nextSpinId = 1;

    private TamQuoc(StandInServer server) {
        this.server = server;
        for (int i = 0; i < pots.length; i++) {
            pots[i] = startPot(i);
        }
    }

    static void install(StandInServer server) {
        TamQuoc game = new TamQuoc(server);
        server.on(MID, (session, request) -> {
            if (session.player == null) {
                return;
            }
            switch (request.getInt("h0")) {
                case 2:
                    game.join(session, request.getInt("r7"));
                    break;
                case 1:
                    game.spin(session, request);
                    break;
                case 5:
                    game.pick(session, request.getInt("p10"));
                    break;
                case 7:
                    session.send(game.rows(session.player, 7, game.historyRows(session.player)));
                    break;
                case 12:
                    session.send(game.rows(session.player, 12, game.winnerRows()));
                    break;
                default:
                    break;
            }
        });
    }

    static long startPot(int roomIndex) {
        return LINE_BETS[roomIndex] * 5000;
    }

    static int roomIndex(int room) {
        return room >= FIRST_ROOM && room < FIRST_ROOM + LINE_BETS.length ? room - FIRST_ROOM : -1;
    }

    /** The fields every reply carries: the player, the room and its jackpot, and the super pots. */
    Msg reply(Player player, int action, int room) {
        return new Msg(MID).put("h0", action).put("q21", player.uid).put("r1", player.name)
                .put("r7", room).put("p12", pots[Math.max(roomIndex(room), 0)])
                .put("s5", server.superPotsText()).put("b12", server.superPercentText());
    }

    /**
     * The lobby update (h0 0, r7 0) with the room's jackpot (p12), the bet labels (i1), the three
     * jackpots (q13) and the event (u20, or ""); n14 is the text the client toasts, and i13 0 with
     * it says the player was refused.
     */
    Msg status(Player player, int room, int code, String message, String event) {
        return reply(player, 0, 0).put("p12", pots[roomIndex(room)]).put("i13", code).put("n14", message)
                .put("i1", LINE_BETS[0] + "|" + LINE_BETS[1] + "|" + LINE_BETS[2])
                .put("q13", Msg.list(pots[0], pots[1], pots[2])).put("u20", event);
    }

    /** h0 2: the player opens the game or takes a room. */
    void join(StandInServer.Session session, int room) {
        if (roomIndex(room) < 0) {
            room = FIRST_ROOM;
        }
        rooms.put(session.player, room);
        session.send(status(session.player, room, 1, "", room == EVENT_ROOM ? EVENT_TEXT : ""));
    }

    /** h0 1: takes the stake of the selected lines, draws a grid and pays it. */
    void spin(StandInServer.Session session, JsonObject request) {
        Player player = session.player;
        int room = request.getInt("r7");
        int index = roomIndex(room);
        List<Integer> lines = slot.parseLines(request.getString("d0"), 1);
        long lineBet = index < 0 ? 0 : LINE_BETS[index];
        long stake = lineBet * lines.size();
        if (index < 0 || lines.isEmpty() || stake > player.balance) {
            String message = index < 0 ? "Unknown room " + room : lines.isEmpty() ? "Choose a line first"
                    : "Not enough money for this spin";
            session.send(status(player, index < 0 ? FIRST_ROOM : room, 0, message, ""));
            return;
        }
        rooms.put(player, room);
        player.balance -= stake;
        pots[index] += stake * JACKPOT_SHARE / 100;

        LineSlot.Spin spin = slot.spin(server.random, lines, lineBet);
        List<Integer> winLines = new ArrayList<Integer>(spin.winningLines);
        int picks = 0;
        boolean jackpot = false;
        for (int line : lines) {
            int[] run = slot.run(spin.grid, line);
            if (run[0] == JACKPOT && run[1] == 5) {
                jackpot = true;
                winLines.add(line);
            } else if (run[0] == BONUS && run[1] >= 3) {
                picks += PICKS[run[1] - 3];
                winLines.add(line);
            }
        }
        long win = spin.win;
        if (jackpot) {
            win += pots[index];
            pots[index] = startPot(index);
        }
        player.balance += win;
        if (picks > 0) {
            Bonus bonus = bonuses.get(player);
            if (bonus == null || bonus.picks == 0) {
                bonus = new Bonus(room, lineBet);
                bonuses.put(player, bonus);
            }
            bonus.picks += picks;
        }
        int type = jackpot ? -1 : win >= stake * 5 ? 2 : win > 0 ? 1 : 0;
        List<Object> lineNumbers = new ArrayList<Object>();
        for (int line : winLines) {
            lineNumbers.add(line + 1);
        }
        String result = jackpot ? JACKPOT_TEXT : join(lineNumbers);
        long id = nextSpinId++;
        server.recordResult(GAME_ID, player, stake, win, result, lineBet);
        LinkedList<Row> history = histories.get(player);
        if (history == null) {
            history = new LinkedList<Row>();
            histories.put(player, history);
        }
        history.addFirst(new Row(id, now(new Date()), stake, lines.size(), result, type, win));

        Msg inner = new Msg().put("y6", id).put("o0", win).put("x7", picks).put("q20", type)
                .put("p12", pots[index]).put("n14", "").put("a4", lineNumbers).put("u12", spin.gridList());
        Msg message = reply(player, 1, room).put("i13", 1).put("m1", win).put("s10", player.balance)
                .put("p14", inner.toString());
        session.send(message);
        // The others see the room's jackpot move, and those playing Tam Quoc the big wins.
        for (StandInServer.Session other : server.sessions) {
            if (other.player != null && other.player != player) {
                other.send(message);
            }
        }
    }

    /** h0 5: opens a gift box (0 to 8), or with -1 (time up) opens every pick left at once. */
    void pick(StandInServer.Session session, int box) {
        Player player = session.player;
        Bonus bonus = bonuses.get(player);
        int room = rooms.containsKey(player) ? rooms.get(player) : FIRST_ROOM;
        if (bonus == null || bonus.picks == 0 || box < -1 || box > 8 || bonus.opened.contains(box)) {
            session.send(reply(player, 5, room).put("i13", 0).put("p10", box).put("x7", 0).put("m1", 0)
                    .put("s10", player.balance));
            return;
        }
        int count = box == -1 ? bonus.picks : 1;
        int reward = server.random.nextInt(BOX_PAYS.length);
        long multiplier = BOX_PAYS[reward];
        for (int i = 1; i < count; i++) {
            multiplier += BOX_PAYS[server.random.nextInt(BOX_PAYS.length)];
        }
        long win = multiplier * bonus.lineBet;
        bonus.picks -= count;
        bonus.opened.add(box);
        player.balance += win;
        server.recordResult(GAME_ID, player, 0, win, "Bonus", bonus.lineBet);
        session.send(reply(player, 5, bonus.room).put("i13", 1).put("p10", box).put("q20", reward)
                .put("x7", bonus.picks).put("m1", win).put("s10", player.balance));
    }

    static String join(List<Object> values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            text.append(text.length() == 0 ? "" : ",").append(value);
        }
        return text.toString();
    }

    static String now(Date date) {
        return new SimpleDateFormat("HH:mm:ss dd/MM").format(date);
    }

    /** The player's last spins, newest first. */
    List<Msg> historyRows(Player player) {
        List<Msg> rows = new ArrayList<Msg>();
        LinkedList<Row> history = histories.get(player);
        if (history != null) {
            for (Row row : history.subList(0, Math.min(50, history.size()))) {
                rows.add(new Msg().put("q21", player.uid).put("r9", row.id).put("m4", row.time)
                        .put("q20", row.type).put("r7", row.stake).put("m0", row.stake).put("m1", row.win)
                        .put("i18", row.result).put("r1", player.name).put("i1", String.valueOf(row.lines)));
            }
        }
        return rows;
    }

    /** The game's big wins (five times the stake or more) and jackpots, newest first. */
    List<Msg> winnerRows() {
        List<Msg> rows = new ArrayList<Msg>();
        List<StandInServer.Result> results = server.results;
        for (int i = results.size() - 1; i >= 0 && rows.size() < 50; i--) {
            StandInServer.Result result = results.get(i);
            if (result.gameId == GAME_ID && result.stake > 0 && result.win >= result.stake * 5) {
                rows.add(new Msg().put("q21", result.player.uid).put("r9", i).put("m4", now(new Date(result.time)))
                        .put("q20", JACKPOT_TEXT.equals(result.detail) ? -1 : 2).put("r7", result.stake)
                        .put("m0", result.stake).put("m1", result.win).put("i18", result.detail)
                        .put("r1", result.player.name).put("i1", ""));
            }
        }
        return rows;
    }

    /** A list reply (h0 7 history, h0 12 winners): m14 holds the rows. */
    Msg rows(Player player, int action, List<Msg> rows) {
        int room = rooms.containsKey(player) ? rooms.get(player) : FIRST_ROOM;
        return reply(player, action, room).put("i13", 1).put("m14", rows);
    }
}
