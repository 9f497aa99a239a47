/*
 * Part of the stand-in game server (see StandInServer): the lists read from every game's results
 * (StandInServer.results). 2210 is the cross-game winners list (by game, bet level and page) each
 * game's top button opens; 2054 is a game's event table, its players ranked by what they won and
 * by what they staked.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl86.dovo.game.json.JsonObject;

final class Leaderboards {
    /** Rows on one page of the winners list. */
    static final int PAGE_SIZE = 10;
    /** Rows in an event table. */
    static final int TABLE_SIZE = 20;

    private Leaderboards() {
    }

    static void install(StandInServer server) {
        server.on(2210, (session, request) -> session.send(winners(server, request)));
        server.on(2054, (session, request) -> session.send(eventTable(server, request.getInt("w21"))));
    }

    /** The name the lists show for a game id. */
    static String gameName(int gameId) {
        switch (gameId) {
            case 30:
                return "Tai xiu";
            case 31:
                return "Mini poker";
            case 32:
                return "Ai cap";
            case 33:
                return "Ngoc rong";
            case 34:
                return "Tam quoc";
            case 37:
                return "Thien long";
            case 39:
                return "Sieu hu";
            case 40:
                return "Thuy thu";
            default:
                return "Game " + gameId;
        }
    }

    /**
     * 2210: the wins of game w21 (0: every game) at bet level u16 (0: every level), newest first,
     * page r10 (from 1) of PAGE_SIZE rows; m10 is the page count.
     */
    static Msg winners(StandInServer server, JsonObject request) {
        int gameId = request.getInt("w21");
        long level = request.getLong("u16");
        List<StandInServer.Result> wins = new ArrayList<StandInServer.Result>();
        for (StandInServer.Result result : server.results) {
            if (result.win > 0 && (gameId == 0 || result.gameId == gameId) && (level == 0 || result.level == level)) {
                wins.add(0, result);
            }
        }
        int page = Math.max(request.getInt("r10"), 1);
        List<Object> rows = new ArrayList<Object>();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, wins.size()); i++) {
            StandInServer.Result result = wins.get(i);
            rows.add(new Msg().put("u16", result.stake).put("r1", result.player.name).put("w21", result.gameId)
                    .put("s4", format.format(new Date(result.time))).put("u17", result.win)
                    .put("n19", result.level).put("o3", gameName(result.gameId)));
        }
        return new Msg(2210).put("i13", 1).put("m10", (wins.size() + PAGE_SIZE - 1) / PAGE_SIZE).put("m14", rows);
    }

    /** 2054: the event table of a game, one tab ranking its players by won and one by staked. */
    static Msg eventTable(StandInServer server, int gameId) {
        Map<Player, long[]> totals = new LinkedHashMap<Player, long[]>();
        for (StandInServer.Result result : server.results) {
            if (result.gameId == gameId) {
                long[] sums = totals.get(result.player);
                if (sums == null) {
                    sums = new long[2];
                    totals.put(result.player, sums);
                }
                sums[0] += result.win;
                sums[1] += result.stake;
            }
        }
        return new Msg(2054).put("i13", 1).put("c16", gameName(gameId)).put("o3", "")
                .put("i14", Msg.list(ranking(totals, 0, "Top thang", "Tong thang"),
                        ranking(totals, 1, "Top dat", "Tong dat")));
    }

    /** One tab: rank, player and the sum in column, the largest first. */
    static Msg ranking(Map<Player, long[]> totals, int column, String name, String title) {
        List<Map.Entry<Player, long[]>> ranked = new ArrayList<Map.Entry<Player, long[]>>(totals.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue()[column], a.getValue()[column]));
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < Math.min(TABLE_SIZE, ranked.size()); i++) {
            Map.Entry<Player, long[]> entry = ranked.get(i);
            rows.add(Msg.list(String.valueOf(i + 1), entry.getKey().name, String.format(Locale.ROOT, "%,d", entry.getValue()[column])
                    .replace(',', '.')));
        }
        List<Object> columns = Msg.list(column("STT", 15), column("Tai khoan", 45), column(title, 40));
        return new Msg().put("o3", name).put("c16", name).put("u19", columns).put("n17", rows);
    }

    static Msg column(String name, int width) {
        return new Msg().put("o3", name).put("u6", "ffffff").put("j0", width).put("j2", 0);
    }
}
