/*
 * Part of the stand-in game server (see StandInServer): the ThienLong slot (mid 2089), three
 * rooms 20, 21 and 22 of 5 reels by 3 rows and the game's 20 lines. A spin takes the line bet of
 * the room times the selected lines, draws the grid through LineSlot and pays each selected line
 * by the game's help table, where the wild symbol stands for every other; a run of the free-spin
 * symbol grants free spins, played with action 5 on the lines and room of the spin that granted
 * them; five jackpot symbols on a line pay the room's jackpot, which every stake feeds.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl86.dovo.game.json.JsonObject;

final class ThienLong {
    static final int MID = 2089;
    static final int GAME_ID = 37;
    /** The rooms by the number the client sends in r7. */
    static final int[] ROOMS = {20, 21, 22};
    /** The line bet of each room. */
    static final long[] LINE_BETS = {100, 1000, 10000};
    /** What each room's jackpot starts at and falls back to once won. */
    static final long[] JACKPOT_SEEDS = {500000, 5000000, 50000000};
    /** The part of every stake that feeds the room's jackpot, in percent. */
    static final long JACKPOT_SHARE = 1;
    /** The rules panel's wild (slot-text33/34): it stands for every other symbol on a line. */
    static final int WILD_SYMBOL = 10;
    static final int FREE_SPIN_SYMBOL = 11;
    static final int JACKPOT_SYMBOL = 12;
    /** A win of at least this many times the spin's bet is a big win (q20 2). */
    static final int BIG_WIN = 3;

    /**
     * The help table: for symbols 0 to 12 what 3, 4 and 5 alike from the first reel give. A
     * multiplier of the line bet, except for symbol 11 (free spins) and five of symbol 12 (the
     * jackpot); symbol 10, the wild, gives nothing of its own.
     */
    static final long[][] HELP = {
            {5, 10, 40}, {5, 10, 40}, {10, 25, 100}, {10, 25, 100}, {15, 50, 200}, {15, 50, 200},
            {20, 75, 300}, {20, 75, 300}, {25, 125, 500}, {25, 125, 500}, {0, 0, 0}, {5, 10, 15},
            {25, 125, 0},
    };

    /** The 20 lines: the row (0 top) each crosses on reels 1 to 5. */
    static final int[][] LINES = {
            {1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2},
            {1, 0, 1, 0, 1}, {1, 2, 1, 2, 1}, {0, 0, 1, 2, 2}, {2, 2, 1, 0, 0}, {1, 2, 1, 0, 1},
            {1, 0, 1, 2, 1}, {0, 1, 1, 1, 0}, {2, 1, 1, 1, 2}, {0, 1, 0, 1, 0}, {2, 1, 2, 1, 2},
            {1, 1, 0, 1, 1}, {1, 1, 2, 1, 1}, {0, 0, 2, 0, 0}, {2, 2, 0, 2, 2}, {0, 2, 2, 2, 0},
    };

    /** Free spins a player has left, with the room and lines they are played on. */
    private static class FreeSpins {
        int left;
        int room;
        List<Integer> lines;
    }

    /** One spin, as the history and the honours list show it. */
    private static class Spin {
        long id;
        Player player;
        int room;
        String time;
        long stake;
        int lineCount;
        long win;
        int type;
        String winLines;
    }

    private final StandInServer server;
    private final LineSlot slot = new LineSlot(5, 3, HELP.length, LINES, 3,
            (symbol, count) -> symbol == FREE_SPIN_SYMBOL ? 0 : HELP[symbol][count - 3]);
    private final long[] jackpots = JACKPOT_SEEDS.clone();
    private final Map<Player, FreeSpins> freeSpins = new HashMap<Player, FreeSpins>();
    /** Every spin, oldest first. */
    private final List<Spin> spins = new ArrayList<Spin>();

    private ThienLong(StandInServer server) {
        this.server = server;
        slot.wild = WILD_SYMBOL;
    }

    static void install(StandInServer server) {
        ThienLong game = new ThienLong(server);
        server.on(MID, game::handle);
    }

    private void handle(StandInServer.Session session, JsonObject request) {
        Player player = session.player;
        int room = roomIndex(request.getLong("r7"));
        int action = request.getInt("h0");
        if (player == null) {
            // The login screen asks before its login; the lobby asks again once logged in.
            return;
        } else if (action == 2) {
            session.send(roomInfo(player, room));
        } else if (action == 1) {
            spin(session, player, room, slot.parseLines(request.getString("d0"), 0), false);
        } else if (action == 5) {
            FreeSpins free = freeSpins.get(player);
            if (free == null || free.left <= 0) {
                session.send(refusal(player, 5, room, "You have no free spins left"));
            } else {
                spin(session, player, free.room, free.lines, true);
            }
        } else if (action == 7) {
            session.send(reply(player, 7, room).put("m14", history(player)));
        } else if (action == 12) {
            session.send(reply(player, 12, room).put("m14", honours(room)));
        }
    }

    /** The room of an r7 value, 20 for an unknown one. */
    private static int roomIndex(long room) {
        for (int i = 0; i < ROOMS.length; i++) {
            if (ROOMS[i] == room) {
                return i;
            }
        }
        return 0;
    }

    /** The fields every 2089 reply carries: the action, the player, the room and its jackpot. */
    private Msg reply(Player player, int action, int room) {
        return new Msg(MID).put("h0", action).put("i13", 1).put("q21", player.uid)
                .put("r1", player.name).put("s10", player.balance).put("r7", ROOMS[room])
                .put("p12", jackpots[room]).put("n14", "")
                .put("s5", server.superPotsText()).put("b12", server.superPercentText());
    }

    /**
     * Action 0: the room's jackpot, all three jackpots (q13) and the rooms' line bets (i1). Its
     * r7 is 0, no room, as it covers all three: the client then fills the reels with a first grid.
     */
    private Msg roomInfo(Player player, int room) {
        return reply(player, 0, room).put("r7", 0)
                .put("q13", Msg.list(jackpots[0], jackpots[1], jackpots[2]))
                .put("i1", LINE_BETS[0] + "|" + LINE_BETS[1] + "|" + LINE_BETS[2])
                .put("u21", 1).put("s4", "").put("u20", "");
    }

    /** A spin the stand-in does not take: i13 0 and the reason, shown by the client. */
    private Msg refusal(Player player, int action, int room, String reason) {
        return reply(player, action, room).put("i13", 0).put("n14", reason);
    }

    private void spin(StandInServer.Session session, Player player, int room, List<Integer> lines,
            boolean free) {
        int action = free ? 5 : 1;
        long lineBet = LINE_BETS[room];
        long worth = lineBet * lines.size();
        if (lines.isEmpty()) {
            session.send(refusal(player, action, room, "Choose at least one line"));
            return;
        }
        if (!free && worth > player.balance) {
            // The client answers a room update refused to the player (h0 0, i13 0) with its
            // "not enough money" popup.
            session.send(roomInfo(player, room).put("r7", ROOMS[room]).put("i13", 0)
                    .put("n14", "Not enough money for this spin"));
            return;
        }
        long stake = free ? 0 : worth;
        player.balance -= stake;
        jackpots[room] += stake * JACKPOT_SHARE / 100;

        LineSlot.Spin result = slot.spin(server.random, lines, lineBet);
        List<Integer> winLines = new ArrayList<Integer>(result.winningLines);
        int granted = 0;
        boolean jackpot = false;
        for (int line : lines) {
            int[] run = slot.run(result.grid, line);
            if (run[0] == FREE_SPIN_SYMBOL && run[1] >= 3) {
                granted += (int) HELP[run[0]][run[1] - 3];
                winLines.add(line);
            } else if (run[0] == JACKPOT_SYMBOL && run[1] == 5) {
                jackpot = true;
                winLines.add(line);
            }
        }
        long win = result.win;
        if (jackpot) {
            win += jackpots[room];
            jackpots[room] = JACKPOT_SEEDS[room];
        }
        player.balance += win;

        FreeSpins left = freeSpins.get(player);
        if (left == null) {
            left = new FreeSpins();
            freeSpins.put(player, left);
        }
        if (free) {
            left.left--;
        }
        if (granted > 0) {
            left.left += granted;
            left.room = room;
            left.lines = lines;
        }

        Spin spin = new Spin();
        spin.id = spins.size() + 1;
        spin.player = player;
        spin.room = room;
        spin.time = new SimpleDateFormat("HH:mm:ss dd/MM").format(new Date());
        spin.stake = stake;
        spin.lineCount = lines.size();
        spin.win = win;
        spin.type = jackpot ? -1 : win >= BIG_WIN * worth ? 2 : win > 0 ? 1 : 0;
        StringBuilder shown = new StringBuilder();
        for (int line : winLines) {
            shown.append(shown.length() == 0 ? "" : ",").append(line + 1);
        }
        spin.winLines = shown.length() == 0 ? "-" : shown.toString();
        spins.add(spin);
        server.recordResult(GAME_ID, player, stake, win, result.gridList().toString(), lineBet);

        String outcome = new Msg().put("y6", spin.id).put("o0", win).put("x7", left.left)
                .put("q20", spin.type).put("p12", jackpots[room]).put("n14", "")
                .put("a4", winLines).put("u12", result.gridList()).toString();
        Msg reply = reply(player, action, room).put("m1", win).put("x7", left.left)
                .put("p14", outcome);
        // The spin goes to every logged-in client: the player's screen plays it, the others'
        // jackpot lists and winner banners follow it.
        for (StandInServer.Session other : server.sessions) {
            if (other.player != null) {
                other.send(reply);
            }
        }
    }

    /** The player's own spins, newest first, as m14 rows. */
    private String history(Player player) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = spins.size() - 1; i >= 0 && rows.size() < 30; i--) {
            Spin spin = spins.get(i);
            if (spin.player == player) {
                rows.add(row(spin));
            }
        }
        return rows.toString();
    }

    /** The room's jackpots and big wins, newest first, as m14 rows. */
    private String honours(int room) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = spins.size() - 1; i >= 0 && rows.size() < 30; i--) {
            Spin spin = spins.get(i);
            if (spin.room == room && (spin.type == -1 || spin.type == 2)) {
                rows.add(row(spin));
            }
        }
        return rows.toString();
    }

    private static Msg row(Spin spin) {
        return new Msg().put("q21", spin.player.uid).put("r9", spin.id).put("m4", spin.time)
                .put("q20", spin.type).put("r7", spin.stake).put("m0", 0).put("m1", spin.win)
                .put("i18", spin.winLines).put("r1", spin.player.name)
                .put("i1", String.valueOf(spin.lineCount));
    }
}
