/*
 * Part of the stand-in game server (see StandInServer): what the two 3x3 slot windows (DragonEggs,
 * Sailor) share. Each speaks one mid with the same keys: h0 2 joins a room, answered with h0 0 and
 * r7 0 as the window and the lobby read it (the rooms' line bets, i1, and jackpots, q13, and the
 * joined room's jackpot, p12); h0 1 spins the selected lines (0-based) in a room; h0 7 lists the
 * player's own spins. A spin takes the stake (line bet times lines), draws a 3x3 grid and pays by
 * LineSlot: three like symbols on a selected line pay the game's multiplier times the line bet;
 * three jackpot symbols pay the room's jackpot, which then starts again from its seed. Every stake
 * adds a hundredth to the room's jackpot.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl86.dovo.game.json.JsonObject;

class SmallSlot {
    /** The multipliers of three like symbols, by symbol; the last symbol is the jackpot. */
    static final long[] THREE_OF_A_KIND = {10, 20, 30, 60, 130, 300, 700};
    static final int JACKPOT_SYMBOL = THREE_OF_A_KIND.length;
    /** The jackpot of a room starts at this many line bets. */
    static final long JACKPOT_SEED = 5000;
    /** A spin's type (q20) as the windows read it: -1 jackpot, above 1 a big win. */
    static final int JACKPOT = -1, LOSS = 0, WIN = 1, BIG_WIN = 2;
    static final int HISTORY_ROWS = 20;
    /**
     * The event that joining the room of this index names (u20); its badge opens the event table
     * (2054). The other rooms name none.
     */
    static final String EVENT_TEXT = "Su kien";
    static final int EVENT_ROOM = 2;

    private final StandInServer server;
    private final int mid;
    private final int gameId;
    private final int[] rooms;
    private final long[] lineBets;
    private final long[] jackpots;
    private final int[][] lines;
    private final Map<Player, LinkedList<Msg>> histories = new HashMap<Player, LinkedList<Msg>>();
    private long nextSpin = 1;

    SmallSlot(StandInServer server, int mid, int gameId, int[] rooms, long[] lineBets, int[][] lines) {
        this.server = server;
        this.mid = mid;
        this.gameId = gameId;
        this.rooms = rooms;
        this.lineBets = lineBets;
        this.lines = lines;
        this.jackpots = new long[rooms.length];
        for (int i = 0; i < rooms.length; i++) {
            jackpots[i] = lineBets[i] * JACKPOT_SEED;
        }
    }

    void install() {
        server.on(mid, (session, request) -> {
            if (session.player == null) {
                return;
            }
            int action = request.getInt("h0");
            if (action == 2) {
                join(session, request);
            } else if (action == 1) {
                spin(session, request);
            } else if (action == 7) {
                history(session);
            }
        });
    }

    private int roomIndex(long room) {
        for (int i = 0; i < rooms.length; i++) {
            if (rooms[i] == room) {
                return i;
            }
        }
        return -1;
    }

    /** A reply or push of this game with the keys every one of them carries. */
    private Msg reply(int action, long room) {
        return new Msg(mid).put("h0", action).put("r7", room).put("s5", server.superPotsText())
                .put("b12", server.superPercentText());
    }

    private void join(StandInServer.Session session, JsonObject request) {
        int room = roomIndex(request.getLong("r7"));
        if (room < 0) {
            session.send(reply(0, request.getLong("r7")).put("i13", 0).put("n14", "No such room"));
            return;
        }
        session.send(roomInfo(session.player, room).put("i13", 1).put("n14", ""));
    }

    /**
     * The room's state as the join answers it (h0 0, r7 0): the rooms' line bets and jackpots, the
     * room's jackpot and event. With i13 0 and the player's uid the same reply refuses a spin: the
     * windows then show the message and their not-enough-money popup.
     */
    private Msg roomInfo(Player player, int room) {
        return reply(0, 0).put("q21", player.uid).put("p12", jackpots[room])
                .put("q13", Msg.list(jackpots[0], jackpots[1], jackpots[2]))
                .put("i1", lineBets[0] + "|" + lineBets[1] + "|" + lineBets[2]).put("u21", 1).put("s4", "")
                .put("u20", room == EVENT_ROOM ? EVENT_TEXT : "");
    }

    private void spin(StandInServer.Session session, JsonObject request) {
        Player player = session.player;
        int room = roomIndex(request.getLong("r7"));
        String selection = request.getString("d0");
        LineSlot slot = new LineSlot(3, 3, JACKPOT_SYMBOL + 1, lines, 3, (symbol, count) ->
                symbol == JACKPOT_SYMBOL ? jackpots[room] / lineBets[room] : THREE_OF_A_KIND[symbol]);
        if (room < 0) {
            session.send(reply(0, request.getLong("r7")).put("i13", 0).put("n14", "No such room"));
            return;
        }
        List<Integer> selected = slot.parseLines(selection, 0);
        long stake = lineBets[room] * selected.size();
        if (selected.isEmpty() || stake > player.balance) {
            session.send(roomInfo(player, room).put("i13", 0)
                    .put("n14", selected.isEmpty() ? "No line selected" : "Not enough money for this spin"));
            return;
        }
        player.balance -= stake;
        jackpots[room] += stake / 100;
        LineSlot.Spin spin = slot.spin(server.random, selected, lineBets[room]);
        int type = spin.win == 0 ? LOSS : spin.win >= 5 * stake ? BIG_WIN : WIN;
        for (int[] run : spin.runs) {
            if (run[0] == JACKPOT_SYMBOL) {
                type = JACKPOT;
                jackpots[room] = lineBets[room] * JACKPOT_SEED;
            }
        }
        player.balance += spin.win;
        long id = nextSpin++;
        String grid = gridText(spin.grid);
        Msg result = new Msg().put("y6", id).put("o0", spin.win).put("q20", type).put("p12", jackpots[room])
                .put("n14", "").put("a4", spin.winningLines).put("u12", spin.gridList());
        Msg message = reply(1, rooms[room]).put("i13", 1).put("q21", player.uid).put("r1", player.name)
                .put("m1", spin.win).put("s10", player.balance).put("p12", jackpots[room])
                .put("u21", 1).put("s4", "").put("p14", result.toString());
        // Every logged-in client gets the spin: the player's window plays it, the others' windows
        // and lobbies follow the room's jackpot and announce jackpots and big wins.
        for (StandInServer.Session other : server.sessions) {
            if (other.player != null) {
                other.send(message);
            }
        }
        server.recordResult(gameId, player, stake, spin.win, grid, lineBets[room]);
        LinkedList<Msg> rows = histories.computeIfAbsent(player, p -> new LinkedList<Msg>());
        rows.addFirst(new Msg().put("q21", player.uid).put("r9", id)
                .put("m4", new SimpleDateFormat("HH:mm:ss dd/MM").format(new Date())).put("q20", type)
                .put("r7", lineBets[room]).put("m0", spin.win).put("m1", spin.win).put("i18", grid)
                .put("r1", player.name).put("i1", String.valueOf(selected.size())));
        if (rows.size() > HISTORY_ROWS) {
            rows.removeLast();
        }
    }

    private void history(StandInServer.Session session) {
        StringBuilder rows = new StringBuilder("[");
        for (Msg row : histories.getOrDefault(session.player, new LinkedList<Msg>())) {
            rows.append(rows.length() > 1 ? "," : "").append(row);
        }
        session.send(reply(7, 0).put("i13", 1).put("m14", rows.append("]").toString()));
    }

    /** The grid as the history shows it: each reel's symbols top to bottom, reels apart. */
    private static String gridText(int[][] grid) {
        StringBuilder text = new StringBuilder();
        for (int[] reel : grid) {
            if (text.length() > 0) {
                text.append("  ");
            }
            for (int row = 0; row < reel.length; row++) {
                text.append(row == 0 ? "" : "-").append(reel[row]);
            }
        }
        return text.toString();
    }
}
