/*
 * Part of the stand-in game server (see StandInServer): the super jackpot (mid 2104) with its
 * three pots, bronze, silver and gold (StandInServer.superPots; tiers 101 to 103 with the stakes
 * 100, 1,000 and 10,000). Every stake in the other games puts one percent into each pot and
 * brings the player towards a turn of each tier: a turn per 100 of the tier's stakes. A spin takes
 * a turn (the client spins only with one left; a spin without one is answered with the turns
 * left) and draws three gems, 1 to 6; the win comes out of the pot: three 6s win the whole pot
 * (which starts again from its first amount, and every player hears of it), three of another gem
 * n win n times ten percent of it, anything else the tier's stake.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SuperJackpot {
    /** The id the results and the winners list file the super jackpot under. */
    static final int GAME_ID = 39;
    /** The tiers bronze, silver and gold as the client names them. */
    static final int[] TIERS = {101, 102, 103};
    /** The stake of each tier, which a turn stands for. */
    static final long[] STAKES = {100, 1000, 10000};
    /** A turn of a tier for this many of its stakes staked in the other games. */
    static final long STAKES_PER_TURN = 100;

    private final StandInServer server;
    /** The pots' first amounts, which a pot won starts again from. */
    private final long[] seeds;
    /** Each player's turns left per tier. */
    private final Map<Player, int[]> turns = new HashMap<Player, int[]>();
    /** What each player has staked towards the next turn of each tier. */
    private final Map<Player, long[]> progress = new HashMap<Player, long[]>();

    private SuperJackpot(StandInServer server) {
        this.server = server;
        this.seeds = server.superPots.clone();
    }

    static void install(StandInServer server) {
        SuperJackpot game = new SuperJackpot(server);
        server.superJackpot = game;
        server.on(2104, (session, request) -> {
            if (session.player == null) {
                return;
            }
            switch (request.getInt("h0")) {
                case 1:
                    int tier = request.getInt("r7") - TIERS[0];
                    if (tier >= 0 && tier < 3) {
                        game.spin(session, tier);
                    }
                    break;
                case 2:
                    session.send(game.info(session.player, 2, request.getInt("r7")));
                    break;
                case 7:
                    session.send(game.history(session.player));
                    break;
                case 8:
                    session.send(game.history(null));
                    break;
                default:
                    break;
            }
        });
    }

    /** A stake made in another game: it feeds the pots and the player's turn progress. */
    void staked(int gameId, Player player, long stake) {
        if (gameId == GAME_ID || stake <= 0) {
            return;
        }
        long[] staked = progress.computeIfAbsent(player, p -> new long[3]);
        int[] left = turnsOf(player);
        for (int tier = 0; tier < 3; tier++) {
            server.superPots[tier] += stake / 100;
            staked[tier] += stake;
            long price = STAKES[tier] * STAKES_PER_TURN;
            left[tier] += (int) (staked[tier] / price);
            staked[tier] %= price;
        }
    }

    /** The player's progress towards the next turn of each tier in percent: "bronze|silver|gold". */
    String percentText(Player player) {
        long[] staked = progress.get(player);
        StringBuilder text = new StringBuilder();
        for (int tier = 0; tier < 3; tier++) {
            text.append(tier == 0 ? "" : "|")
                    .append(staked == null ? 0 : staked[tier] * 100 / (STAKES[tier] * STAKES_PER_TURN));
        }
        return text.toString();
    }

    int[] turnsOf(Player player) {
        return turns.computeIfAbsent(player, p -> new int[3]);
    }

    /** The pots, the player's progress and turns left (m14 [{r7 tier, q16 turns}]). */
    Msg info(Player player, int action, int tier) {
        int[] left = turnsOf(player);
        List<Object> counts = new ArrayList<Object>();
        for (int i = 0; i < 3; i++) {
            counts.add(new Msg().put("r7", TIERS[i]).put("q16", left[i]));
        }
        return new Msg(2104).put("h0", action).put("i13", 1).put("r7", tier).put("r0", player.uid)
                .put("r1", player.name).put("s10", player.balance).put("s5", server.superPotsText())
                .put("b12", percentText(player)).put("m14", counts);
    }

    /** One spin of the tier: a turn is taken, three gems drawn and the win paid out of the pot. */
    void spin(StandInServer.Session session, int tier) {
        Player player = session.player;
        int[] left = turnsOf(player);
        if (left[tier] == 0) {
            session.send(info(player, 2, TIERS[tier]));
            return;
        }
        left[tier]--;
        int[] gems = {1 + server.random.nextInt(6), 1 + server.random.nextInt(6), 1 + server.random.nextInt(6)};
        boolean threeAlike = gems[0] == gems[1] && gems[1] == gems[2];
        long win;
        if (threeAlike && gems[0] == 6) {
            win = server.superPots[tier];
        } else if (threeAlike) {
            win = server.superPots[tier] * gems[0] / 10;
        } else {
            win = STAKES[tier];
        }
        server.superPots[tier] -= win;
        if (server.superPots[tier] <= 0) {
            server.superPots[tier] = seeds[tier];
        }
        player.balance += win;
        String drawn = gems[0] + "#" + gems[1] + "#" + gems[2];
        server.recordResult(GAME_ID, player, STAKES[tier], win, drawn);
        session.send(info(player, 1, TIERS[tier]).put("q20", threeAlike ? gems[0] : 0).put("i5", drawn)
                .put("m1", win).put("p12", server.superPots[tier]));
        if (threeAlike && gems[0] == 6) {
            server.broadcast(new Msg(2104).put("h0", 1).put("i13", 0).put("r7", TIERS[tier])
                    .put("r1", player.name).put("m1", win).put("s5", server.superPotsText()));
        }
    }

    /**
     * The player's own spins (action 7), or with no player the winners (action 8): the spins that
     * drew three alike, which the pot paid; newest first.
     */
    Msg history(Player player) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> rows = new ArrayList<Object>();
        for (int i = server.results.size() - 1; i >= 0 && rows.size() < 50; i--) {
            StandInServer.Result result = server.results.get(i);
            String[] gems = result.gameId == GAME_ID ? result.detail.split("#") : null;
            if (gems != null && (player == null ? gems[0].equals(gems[1]) && gems[1].equals(gems[2])
                    : result.player == player)) {
                int tier = STAKES[0] == result.stake ? 0 : STAKES[1] == result.stake ? 1 : 2;
                rows.add(new Msg().put("m4", format.format(new Date(result.time))).put("p14", result.detail)
                        .put("m1", result.win).put("r1", result.player.name).put("r7", TIERS[tier]));
            }
        }
        return new Msg(2104).put("h0", player == null ? 8 : 7).put("i13", 1).put("m14", rows);
    }
}
