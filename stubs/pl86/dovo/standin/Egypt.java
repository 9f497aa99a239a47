/*
 * Part of the stand-in game server (see StandInServer): the Egypt slot (game 32, mid 2048). Rooms
 * 7, 8 and 9 bet 100, 1,000 and 10,000 a line on the game's 20 lines. A spin draws a 5x3 grid and
 * pays the selected lines by LineSlot with the help table's multipliers; five jackpot symbols on a
 * line win the room's pot, and a run of bonus symbols gives picks in the chest game (h0 5).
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

import pl86.dovo.game.json.JsonObject;

final class Egypt {
    static final int GAME_ID = 32;
    static final int MID = 2048;
    static final int FIRST_ROOM = 7;
    /** The bet per line of rooms 7, 8 and 9 (the client's i1 labels). */
    static final long[] LINE_BETS = {100, 1000, 10000};
    /** For each of the 20 lines, the row (0 top) it crosses on each reel, as the line picker draws them. */
    static final int[][] LINES = {
            {1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2},
            {1, 0, 1, 0, 1}, {1, 2, 1, 2, 1}, {0, 0, 1, 2, 2}, {2, 2, 1, 0, 0}, {1, 2, 1, 0, 1},
            {1, 0, 1, 2, 1}, {0, 1, 1, 1, 0}, {2, 1, 1, 1, 2}, {0, 1, 0, 1, 0}, {2, 1, 2, 1, 2},
            {1, 1, 0, 1, 1}, {1, 1, 2, 1, 1}, {0, 0, 2, 0, 0}, {2, 2, 0, 2, 2}, {0, 2, 2, 2, 0},
    };
    /** The help table's multipliers for 3, 4 and 5 of symbols 0 to 6; five of symbol 6 is the pot. */
    static final long[][] PAYS = {
            {0, 5, 30}, {2, 10, 75}, {2, 15, 200}, {4, 20, 500}, {4, 25, 8000}, {0, 0, 0}, {5, 30, 0},
    };
    static final int BONUS = 5;
    static final int JACKPOT = 6;
    /** The help table's chest picks for 3, 4 and 5 bonus symbols. */
    static final int[] PICKS = {1, 2, 3};
    /** What one chest pays, in line bets. */
    static final long[] CHEST_PAYS = {5, 10, 15, 20, 30, 50};
    static final String JACKPOT_TEXT = "No hu";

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

    /** The chest game a player has won and not yet played out. */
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
    final LineSlot slot = new LineSlot(5, 3, 7, LINES, 3, (symbol, count) -> PAYS[symbol][count - 3]);
    /** The pot of each room, by room - 7. */
    final long[] pots = new long[3];
    final Map<Player, Integer> rooms = new WeakHashMap<Player, Integer>();
    final Map<Player, Bonus> bonuses = new WeakHashMap<Player, Bonus>();
    final Map<Player, LinkedList<Row>> histories = new WeakHashMap<Player, LinkedList<Row>>();
    long nextSpinId = 1;

    private Egypt(StandInServer server) {
        this.server = server;
        for (int i = 0; i < pots.length; i++) {
            pots[i] = startPot(i);
        }
    }

    static void install(StandInServer server) {
        Egypt egypt = new Egypt(server);
        server.on(MID, (session, request) -> {
            if (session.player == null) {
                return;
            }
            switch (request.getInt("h0")) {
                case 2:
                    egypt.join(session, request);
                    break;
                case 1:
                    egypt.spin(session, request);
                    break;
                case 5:
                    egypt.pick(session, request.getInt("p10"));
                    break;
                case 7:
                    session.send(egypt.rows(session.player, 7, egypt.historyRows(session.player)));
                    break;
                case 12:
                    session.send(egypt.rows(session.player, 12, egypt.winnerRows()));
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

    /** The fields every reply carries: the player, the room's pot, the bet labels and the super pots. */
    Msg reply(Player player, int action, int room) {
        int index = Math.max(roomIndex(room), 0);
        return new Msg(MID).put("h0", action).put("q21", player.uid).put("r1", player.name)
                .put("r7", room).put("p12", pots[index])
                .put("i1", LINE_BETS[0] + "|" + LINE_BETS[1] + "|" + LINE_BETS[2])
                .put("u21", 1).put("s4", "").put("s5", server.superPotsText())
                .put("b12", server.superPercentText());
    }

    /**
     * h0 2: the player takes a room. The reply is the lobby update (r7 0) with the three pots
     * (q13) and the chosen room's pot (p12).
     */
    void join(StandInServer.Session session, JsonObject request) {
        int room = request.getInt("r7");
        if (roomIndex(room) < 0) {
            room = FIRST_ROOM;
        }
        rooms.put(session.player, room);
        session.send(reply(session.player, 0, 0).put("i13", 1).put("n14", "")
                .put("p12", pots[roomIndex(room)]).put("q13", Msg.list(pots[0], pots[1], pots[2])));
    }

    /** h0 1: takes the stake of the selected lines, draws a grid and pays it. */
    void spin(StandInServer.Session session, JsonObject request) {
        Player player = session.player;
        int room = request.getInt("r7");
        int index = roomIndex(room);
        List<Integer> lines = slot.parseLines(request.getString("d0"), 0);
        long lineBet = index < 0 ? 0 : LINE_BETS[index];
        long stake = lineBet * lines.size();
        if (index < 0 || lines.isEmpty() || stake > player.balance) {
            String message = index < 0 ? "Unknown room" : lines.isEmpty() ? "Choose a line first"
                    : "Not enough money for this spin";
            session.send(reply(player, 0, index < 0 ? FIRST_ROOM : room).put("i13", 0).put("n14", message)
                    .put("s10", player.balance));
            return;
        }
        rooms.put(player, room);
        player.balance -= stake;
        pots[index] += stake / 100;

        LineSlot.Spin spin = slot.spin(server.random, lines, lineBet);
        List<Object> winLines = new ArrayList<Object>(spin.winningLines);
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
        String result = jackpot ? JACKPOT_TEXT : lineNumbers(winLines);
        long id = nextSpinId++;
        server.recordResult(GAME_ID, player, stake, win, result, lineBet);
        LinkedList<Row> history = histories.get(player);
        if (history == null) {
            history = new LinkedList<Row>();
            histories.put(player, history);
        }
        history.addFirst(new Row(id, now(), stake, lines.size(), result, type, win));

        Msg inner = new Msg().put("y6", id).put("o0", win).put("a4", winLines).put("u12", spin.gridList())
                .put("q20", type).put("x7", picks).put("p12", pots[index]);
        Msg message = reply(player, 1, room).put("i13", 1).put("m1", win).put("s10", player.balance)
                .put("p14", inner.toString());
        session.send(message);
        // Everyone else sees the room's pot move, and the other Egypt players the big wins.
        for (StandInServer.Session other : server.sessions) {
            if (other.player != null && other.player != player) {
                other.send(message);
            }
        }
    }

    /** h0 5: opens a chest (0 to 8), or with -1 (time up) plays every pick left at once. */
    void pick(StandInServer.Session session, int chest) {
        Player player = session.player;
        Bonus bonus = bonuses.get(player);
        int room = rooms.containsKey(player) ? rooms.get(player) : FIRST_ROOM;
        if (bonus == null || bonus.picks == 0 || chest < -1 || chest > 8 || bonus.opened.contains(chest)) {
            session.send(reply(player, 5, room).put("i13", 0).put("p10", chest).put("x7", 0).put("m1", 0)
                    .put("s10", player.balance));
            return;
        }
        long multiplier = 0;
        int count = chest == -1 ? bonus.picks : 1;
        for (int i = 0; i < count; i++) {
            multiplier += CHEST_PAYS[server.random.nextInt(CHEST_PAYS.length)];
        }
        long win = multiplier * bonus.lineBet;
        bonus.picks -= count;
        bonus.opened.add(chest);
        player.balance += win;
        server.recordResult(GAME_ID, player, 0, win, "Bonus", bonus.lineBet);
        session.send(reply(player, 5, bonus.room).put("i13", 1).put("p10", chest).put("q20", multiplier)
                .put("x7", bonus.picks).put("m1", win).put("s10", player.balance));
    }

    static String lineNumbers(List<Object> lines) {
        StringBuilder text = new StringBuilder();
        for (Object line : lines) {
            text.append(text.length() == 0 ? "" : ",").append((Integer) line + 1);
        }
        return text.toString();
    }

    static String now() {
        return new SimpleDateFormat("HH:mm:ss dd/MM").format(new Date());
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
                rows.add(new Msg().put("q21", result.player.uid).put("r9", i)
                        .put("m4", new SimpleDateFormat("HH:mm:ss dd/MM").format(new Date(result.time)))
                        .put("q20", JACKPOT_TEXT.equals(result.detail) ? -1 : 2).put("r7", result.stake)
                        .put("m0", result.stake).put("m1", result.win).put("i18", result.detail)
                        .put("r1", result.player.name).put("i1", ""));
            }
        }
        return rows;
    }

    /** A list reply (h0 7 history, h0 12 winners): m14 holds the rows as JSON text. */
    Msg rows(Player player, int action, List<Msg> rows) {
        StringBuilder text = new StringBuilder("[");
        for (Msg row : rows) {
            text.append(text.length() == 1 ? "" : ",").append(row);
        }
        int room = rooms.containsKey(player) ? rooms.get(player) : FIRST_ROOM;
        return reply(player, action, room).put("i13", 1).put("m14", text.append(']').toString());
    }
}
