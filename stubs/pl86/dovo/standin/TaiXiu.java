/*
 * Part of the stand-in game server (see StandInServer): tai xiu (game 30), its chat and its boards.
 * Rounds run on a timer the server owns: betting (each stake is taken from the balance and
 * broadcast with the pots and counts), betting closed, the refund of the larger side's unmatched
 * part (shared by its stakes in proportion), and the result: three dice drawn at random, Tai when
 * the total is above 10, each matched stake on the winning side paid back twice. The house puts
 * one stake on each side when a round opens, so a lone player's stake has something to be matched
 * against.
 */
package pl86.dovo.standin;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl86.dovo.game.json.JsonObject;

public final class TaiXiu {
    public static final int GAME_ID = 30;
    /** Phase lengths in seconds, read when the server starts: tests set them small before. */
    public static int bettingSeconds = 35;
    public static int closedSeconds = 2;
    public static int refundSeconds = 3;
    public static int resultSeconds = 15;
    /** The sides as the client sends and reads them (q20, p14). */
    static final int XIU = 0;
    static final int TAI = 1;
    /** The answer to a bet (x18): accepted, or a refusal the client shows. */
    static final int ACCEPTED = 11000;
    static final int NOT_ENOUGH = 11001;
    static final int CLOSED = 11002;
    static final int OTHER_SIDE = 11030;
    /** The phases of a round, numbered as the push that opens each (h0). */
    static final int BETTING = 1;
    static final int CLOSING = 4;
    static final int REFUND = 5;
    static final int RESULT = 6;
    private static final String HOUSE = "Nha cai";
    private static final String RULES = "Tai: tong ba xuc xac tu 11 den 18. Xiu: tu 3 den 10. "
            + "Het gio dat cuoc, phan chenh lech cua ben dat nhieu hon duoc hoan lai cho moi cuoc "
            + "theo ti le. Cua thang duoc tra gap doi so tien cuoc da can.";
    private static final String HONOUR_RULES = "Vinh danh chuoi thang (Than thang) va chuoi thua "
            + "(Than thua) dai nhat cua moi nguoi choi trong tung khung gio.";
    private static final int BOARD_ROUNDS = 20;
    private static final int ROADMAP_ROUNDS = 100;
    private static final int KEPT_ROUNDS = 5000;
    private static final int CHAT_LINES = 50;
    private static final int PAGE_ROWS = 20;
    private static final int TOP_ROWS = 20;
    /** The honour boards split a day into windows of this many hours. */
    private static final int WINDOW_HOURS = 6;

    /** One stake; the player is null for the house's. */
    static final class Bet {
        final Player player;
        final int side;
        final long amount;
        final long time = System.currentTimeMillis();
        long refund;
        long payout;

        Bet(Player player, int side, long amount) {
            this.player = player;
            this.side = side;
            this.amount = amount;
        }

        long matched() {
            return amount - refund;
        }
    }

    /** One round: its stakes, and its dice once drawn. */
    static final class Round {
        final long number;
        final long start;
        final List<Bet> bets = new ArrayList<Bet>();
        int[] dice;
        int phase;
        long phaseEnd;

        Round(long number, long start) {
            this.number = number;
            this.start = start;
        }

        long pot(int side) {
            long pot = 0;
            for (Bet bet : bets) {
                pot += bet.side == side ? bet.matched() : 0;
            }
            return pot;
        }

        int count(int side) {
            Set<Object> bettors = new HashSet<Object>();
            for (Bet bet : bets) {
                if (bet.side == side) {
                    bettors.add(bet.player == null ? HOUSE : bet.player);
                }
            }
            return bettors.size();
        }

        /** The side the player staked on, or -1. */
        int side(Player player) {
            for (Bet bet : bets) {
                if (bet.player == player) {
                    return bet.side;
                }
            }
            return -1;
        }

        long staked(Player player) {
            long sum = 0;
            for (Bet bet : bets) {
                sum += bet.player == player ? bet.amount : 0;
            }
            return sum;
        }

        long refunded(Player player) {
            long sum = 0;
            for (Bet bet : bets) {
                sum += bet.player == player ? bet.refund : 0;
            }
            return sum;
        }

        long paid(Player player) {
            long sum = 0;
            for (Bet bet : bets) {
                sum += bet.player == player ? bet.payout : 0;
            }
            return sum;
        }

        int total() {
            return dice[0] + dice[1] + dice[2];
        }

        int result() {
            return total() > 10 ? TAI : XIU;
        }

        String diceText() {
            return dice[0] + "#" + dice[1] + "#" + dice[2] + "#" + total();
        }
    }

    private final StandInServer server;
    private final int[] seconds = {bettingSeconds, closedSeconds, refundSeconds, resultSeconds};
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "stand-in-taixiu");
        thread.setDaemon(true);
        return thread;
    });
    /** Finished rounds, oldest first. */
    private final List<Round> past = new ArrayList<Round>();
    /** The last chat lines, oldest first. */
    private final List<Msg> chat = new ArrayList<Msg>();
    private Round round;

    private TaiXiu(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        TaiXiu game = new TaiXiu(server);
        server.own(game.timer::shutdownNow);
        // The roadmap shows the last hundred rounds: the stand-in starts as if it had run them.
        long roundMillis = 1000L * (game.seconds[0] + game.seconds[1] + game.seconds[2] + game.seconds[3]);
        for (int n = 1; n <= ROADMAP_ROUNDS; n++) {
            Round old = new Round(n, System.currentTimeMillis() - (ROADMAP_ROUNDS + 1 - n) * roundMillis);
            old.dice = game.drawDice();
            old.phase = RESULT;
            game.past.add(old);
        }
        server.on(1801, game::request);
        server.on(1300, game::say);
        server.on(2019, (session, request) -> session.send(new Msg(2019).put("i13", 1).put("w21", GAME_ID)
                .put("n17", new ArrayList<Object>(game.chat))));
        server.on(2101, game::honours);
        StandInServer.Handler rules = server.handler(1509);
        server.on(1509, (session, request) -> {
            if (request.getInt("q20") == GAME_ID) {
                session.send(new Msg(2010).put("i13", 1).put("x0", RULES));
            } else if (rules != null) {
                rules.handle(session, request);
            }
        });
        synchronized (server) {
            game.openRound();
        }
    }

    private int[] drawDice() {
        Random random = server.random;
        return new int[]{1 + random.nextInt(6), 1 + random.nextInt(6), 1 + random.nextInt(6)};
    }

    // ----- the round's timer -----

    /** Runs the phase that follows the current one, when its time is up. */
    private void schedule(int phase, int length) {
        round.phase = phase;
        round.phaseEnd = System.currentTimeMillis() + 1000L * length;
        timer.schedule(() -> {
            synchronized (server) {
                try {
                    switch (phase) {
                        case BETTING:
                            close();
                            break;
                        case CLOSING:
                            refund();
                            break;
                        case REFUND:
                            settle();
                            break;
                        default:
                            openRound();
                            break;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, length, TimeUnit.SECONDS);
    }

    private void openRound() {
        if (round != null) {
            past.add(round);
            if (past.size() > KEPT_ROUNDS) {
                past.remove(0);
            }
        }
        round = new Round(past.get(past.size() - 1).number + 1, System.currentTimeMillis());
        long tai = 1000L * (100 + server.random.nextInt(1900));
        long xiu = 1000L * (100 + server.random.nextInt(1900));
        round.bets.add(new Bet(null, TAI, tai));
        round.bets.add(new Bet(null, XIU, xiu == tai ? xiu + 1000 : xiu));
        schedule(BETTING, seconds[0]);
        for (StandInServer.Session session : server.sessions) {
            if (session.player != null) {
                session.send(push(BETTING, session.player).put("m14", board()));
            }
        }
    }

    private void close() {
        schedule(CLOSING, seconds[1]);
        pushAll(CLOSING);
    }

    /**
     * Gives back the larger side's unmatched part, each of its stakes in proportion; what the
     * rounding leaves goes back from the latest stakes.
     */
    private void refund() {
        int larger = round.pot(TAI) > round.pot(XIU) ? TAI : XIU;
        long pot = round.pot(larger);
        long excess = pot - round.pot(1 - larger);
        long left = excess;
        for (Bet bet : round.bets) {
            if (bet.side == larger) {
                bet.refund = BigInteger.valueOf(bet.amount).multiply(BigInteger.valueOf(excess))
                        .divide(BigInteger.valueOf(pot)).longValue();
                left -= bet.refund;
            }
        }
        for (int i = round.bets.size() - 1; i >= 0 && left > 0; i--) {
            Bet bet = round.bets.get(i);
            if (bet.side == larger) {
                long more = Math.min(left, bet.amount - bet.refund);
                bet.refund += more;
                left -= more;
            }
        }
        for (Bet bet : round.bets) {
            if (bet.player != null) {
                bet.player.balance += bet.refund;
            }
        }
        schedule(REFUND, seconds[2]);
        pushAll(REFUND);
    }

    /** Draws the dice and pays each matched stake on the winning side twice. */
    private void settle() {
        round.dice = drawDice();
        Map<Player, Long> stakes = new LinkedHashMap<Player, Long>();
        for (Bet bet : round.bets) {
            if (bet.side == round.result()) {
                bet.payout = 2 * bet.matched();
            }
            if (bet.player != null) {
                bet.player.balance += bet.payout;
                stakes.merge(bet.player, bet.matched(), Long::sum);
            }
        }
        for (Map.Entry<Player, Long> stake : stakes.entrySet()) {
            if (stake.getValue() > 0) {
                server.recordResult(GAME_ID, stake.getKey(), stake.getValue(), round.paid(stake.getKey()),
                        round.number + "#" + round.diceText());
            }
        }
        schedule(RESULT, seconds[3]);
        pushAll(RESULT);
    }

    // ----- the messages -----

    private void pushAll(int action) {
        for (StandInServer.Session session : server.sessions) {
            if (session.player != null) {
                session.send(push(action, session.player));
            }
        }
    }

    /** A 1801 message with the round as everyone sees it and the player's own part of it. */
    private Msg push(int action, Player player) {
        Msg msg = new Msg(1801).put("h0", action).put("i13", 1).put("r8", 1).put("r9", round.number)
                .put("m3", Math.max(0, (round.phaseEnd - System.currentTimeMillis() + 999) / 1000))
                .put("m6", round.pot(TAI)).put("m7", round.pot(XIU))
                .put("m8", round.count(TAI)).put("m9", round.count(XIU));
        if (round.dice != null) {
            msg.put("m2", round.diceText()).put("p14", round.result()).put("p8", winners());
        }
        if (player != null) {
            // The stake as the phase shows it: placed while betting and at the refund, matched
            // at the result.
            long staked = round.staked(player);
            msg.put("q21", player.uid).put("q20", round.side(player))
                    .put("r7", round.dice == null ? staked : staked - round.refunded(player))
                    .put("m0", round.refunded(player)).put("m1", round.paid(player))
                    .put("s10", player.balance);
        }
        return msg;
    }

    /** This round's winners for the scrolling banner. */
    private List<Object> winners() {
        List<Object> winners = new ArrayList<Object>();
        for (Bet bet : round.bets) {
            if (bet.player != null && bet.payout > 0) {
                winners.add(new Msg().put("r1", bet.player.name).put("o0", bet.payout));
            }
        }
        return winners;
    }

    /** The last rounds' results, oldest first, as the 20-round board reads them (m14). */
    private String board() {
        List<Msg> rows = new ArrayList<Msg>();
        for (Round old : past.subList(Math.max(0, past.size() - BOARD_ROUNDS), past.size())) {
            rows.add(new Msg().put("r9", old.number).put("m4", time(old.start)).put("q20", old.result())
                    .put("i18", old.diceText()));
        }
        return text(rows);
    }

    /** A list of rows as the serialized array string some replies carry. */
    private static String text(List<Msg> rows) {
        StringBuilder text = new StringBuilder("[");
        for (Msg row : rows) {
            text.append(text.length() > 1 ? "," : "").append(row);
        }
        return text.append(']').toString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(millis);
    }

    // ----- the requests -----

    private void request(StandInServer.Session session, JsonObject request) {
        Player player = session.player;
        if (player == null) {
            return;
        }
        switch (request.getInt("h0")) {
            case 2:
                session.send(push(2, player).put("m14", board()));
                // The panel's clock follows the phase pushes: one who comes in gets the current
                // phase's push (while betting, the round's opening with the seconds left, then a
                // bet push with their own stake, q20 -1 for none, which reopens both sides).
                session.send(push(round.phase, player));
                if (round.phase == BETTING) {
                    session.send(push(3, player));
                }
                break;
            case 3:
                bet(session, player, request.getInt("q20"), request.getLong("r7"));
                break;
            case 7:
                session.send(new Msg(1801).put("h0", 7).put("i13", 1).put("m14", ownBets(player)));
                break;
            case 8:
                session.send(new Msg(1801).put("h0", 8).put("i13", 1).put("m14", topWinners()));
                break;
            case 13:
                List<Object> dice = new ArrayList<Object>();
                // The round whose dice are drawn leads, as the client asks right after showing them.
                int newest = round.dice == null ? past.size() - 1 : past.size();
                for (int i = newest; i > newest - ROADMAP_ROUNDS && i >= 0; i--) {
                    int[] d = (i == past.size() ? round : past.get(i)).dice;
                    dice.add(Msg.list(d[0], d[1], d[2]));
                }
                session.send(push(13, player).put("n17", dice));
                break;
            case 16:
                sessionDetail(session, request.getLong("r9"), Math.max(1, request.getInt("r10")));
                break;
            default:
                break;
        }
    }

    private void bet(StandInServer.Session session, Player player, int side, long amount) {
        int code = amount <= 0 || amount > player.balance ? NOT_ENOUGH
                : round.phase != BETTING ? CLOSED
                : round.side(player) != -1 && round.side(player) != side ? OTHER_SIDE : ACCEPTED;
        if (code != ACCEPTED) {
            session.send(push(3, player).put("i13", 0).put("x18", code).put("q20", side));
            return;
        }
        player.balance -= amount;
        round.bets.add(new Bet(player, side, amount));
        // Everyone sees the bettor's stake; the bettor's own client takes it off its balance.
        server.broadcast(push(3, player).put("x18", ACCEPTED));
    }

    private String ownBets(Player player) {
        List<Msg> rows = new ArrayList<Msg>();
        for (int i = past.size(); i >= 0 && rows.size() < TOP_ROWS; i--) {
            Round old = i == past.size() ? round : past.get(i);
            if (old.side(player) != -1) {
                rows.add(new Msg().put("q21", player.uid).put("r9", old.number).put("m4", time(old.start))
                        .put("q20", old.side(player)).put("i18", old.dice == null ? "" : old.diceText())
                        .put("r7", old.staked(player)).put("m0", old.refunded(player))
                        .put("m1", old.paid(player)).put("r1", player.name));
            }
        }
        return text(rows);
    }

    /** The players who won most at tai xiu, by their total payouts. */
    private String topWinners() {
        Map<Player, Long> wins = new LinkedHashMap<Player, Long>();
        for (StandInServer.Result result : server.results) {
            if (result.gameId == GAME_ID && result.win > 0) {
                wins.merge(result.player, result.win, Long::sum);
            }
        }
        List<Map.Entry<Player, Long>> sorted = new ArrayList<Map.Entry<Player, Long>>(wins.entrySet());
        sorted.sort(Map.Entry.<Player, Long>comparingByValue().reversed());
        List<Msg> rows = new ArrayList<Msg>();
        for (Map.Entry<Player, Long> win : sorted.subList(0, Math.min(TOP_ROWS, sorted.size()))) {
            rows.add(new Msg().put("q21", win.getKey().uid).put("r1", win.getKey().name)
                    .put("m1", win.getValue()));
        }
        return text(rows);
    }

    /** One round's stakes on each side, a page at a time (pages from 1). */
    private void sessionDetail(StandInServer.Session session, long number, int page) {
        Round found = null;
        for (Round old : past) {
            found = old.number == number ? old : found;
        }
        if (found == null) {
            return;
        }
        List<List<Msg>> sides = new ArrayList<List<Msg>>();
        long refunds = 0;
        long paid = 0;
        Bet best = null;
        for (int side : new int[]{TAI, XIU}) {
            List<Msg> rows = new ArrayList<Msg>();
            for (Bet bet : found.bets) {
                if (bet.side == side) {
                    rows.add(new Msg().put("m4", time(bet.time))
                            .put("r1", bet.player == null ? HOUSE : bet.player.name)
                            .put("r7", bet.amount).put("m0", bet.refund).put("m1", bet.payout));
                    refunds += bet.refund;
                    paid += bet.payout;
                    best = bet.payout > 0 && (best == null || bet.payout > best.payout) ? bet : best;
                }
            }
            sides.add(rows);
        }
        int pages = (Math.max(sides.get(0).size(), sides.get(1).size()) + PAGE_ROWS - 1) / PAGE_ROWS;
        int from = (page - 1) * PAGE_ROWS;
        List<Object> tai = new ArrayList<Object>(sides.get(0).subList(Math.min(from, sides.get(0).size()),
                Math.min(from + PAGE_ROWS, sides.get(0).size())));
        List<Object> xiu = new ArrayList<Object>(sides.get(1).subList(Math.min(from, sides.get(1).size()),
                Math.min(from + PAGE_ROWS, sides.get(1).size())));
        session.send(new Msg(1801).put("h0", 16).put("i13", 1).put("r9", found.number).put("r8", 1)
                .put("m14", new Msg().put("t", tai).put("x", xiu))
                .put("m6", found.pot(TAI) + refundOf(found, TAI))
                .put("m7", found.pot(XIU) + refundOf(found, XIU))
                .put("m13", refunds).put("j18", paid).put("m10", pages)
                .put("m11", best == null ? 0 : best.payout)
                .put("m12", best == null ? "" : best.player == null ? HOUSE : best.player.name));
    }

    private static long refundOf(Round round, int side) {
        long sum = 0;
        for (Bet bet : round.bets) {
            sum += bet.side == side ? bet.refund : 0;
        }
        return sum;
    }

    // ----- chat -----

    private void say(StandInServer.Session session, JsonObject request) {
        Player player = session.player;
        String text = request.getString("n14");
        if (player == null || request.getInt("w21") != GAME_ID || text == null || text.trim().isEmpty()) {
            session.send(new Msg(1300).put("i13", 0).put("w21", request.getInt("w21")));
            return;
        }
        Msg line = new Msg().put("r1", player.name).put("n14", text).put("q21", player.uid)
                .put("h20", player.avatar).put("u5", "").put("u6", "");
        chat.add(line);
        if (chat.size() > CHAT_LINES) {
            chat.remove(0);
        }
        Msg message = new Msg(1300).put("i13", 1).put("w21", GAME_ID).put("q20", request.getInt("q20"));
        for (String key : new String[]{"r1", "n14", "q21", "h20", "u5", "u6"}) {
            message.put(key, line.get(key));
        }
        for (StandInServer.Session other : server.sessions) {
            if (other.player != null) {
                other.send(message);
            }
        }
    }

    // ----- honour boards -----

    /**
     * The day's time windows (j16) and, for the asked days (j14 to j15, "yyyy_MM_dd") or window
     * (t15), each player's longest run of won rounds (j12) and of lost rounds (j13).
     */
    private void honours(StandInServer.Session session, JsonObject request) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy_MM_dd");
        long from;
        long to;
        String date;
        if (request.has("t15")) {
            String key = request.getString("t15");
            date = key.substring(0, 10);
            from = day.parse(date).getTime() + 3600000L * Integer.parseInt(key.substring(11));
            to = from + 3600000L * WINDOW_HOURS;
        } else {
            date = request.getString("j14");
            from = day.parse(date).getTime();
            Calendar end = Calendar.getInstance();
            end.setTime(day.parse(request.getString("j15")));
            end.add(Calendar.DATE, 1);
            to = end.getTimeInMillis();
        }
        List<Object> windows = new ArrayList<Object>();
        for (int hour = 0; hour < 24; hour += WINDOW_HOURS) {
            String start = String.format("%02d:00", hour);
            String end = String.format("%02d:00", (hour + WINDOW_HOURS) % 24);
            windows.add(new Msg().put("q11", start).put("v18", end)
                    .put("t15", String.format("%s_%02d", date, hour)).put("o3", start + " - " + end));
        }
        session.send(new Msg(2101).put("i13", 1).put("x0", HONOUR_RULES).put("j16", windows)
                .put("j12", streaks(from, to, true)).put("j13", streaks(from, to, false)));
    }

    /** From the results the rounds recorded (detail "round#d1#d2#d3#total"), oldest first. */
    private List<Object> streaks(long from, long to, boolean won) {
        // Per player: {length, stake, first round, last round} of the best run, then of the current one.
        Map<Player, long[]> runs = new LinkedHashMap<Player, long[]>();
        for (StandInServer.Result result : server.results) {
            if (result.gameId != GAME_ID || result.time < from || result.time >= to) {
                continue;
            }
            long number = Long.parseLong(result.detail.substring(0, result.detail.indexOf('#')));
            long[] run = runs.computeIfAbsent(result.player, p -> new long[8]);
            if ((result.win > 0) == won) {
                run[4]++;
                run[5] = run[4] == 1 ? result.stake : run[5] + result.stake;
                run[6] = run[4] == 1 ? number : run[6];
                run[7] = number;
                if (run[4] > run[0] || run[4] == run[0] && run[5] > run[1]) {
                    System.arraycopy(run, 4, run, 0, 4);
                }
            } else {
                run[4] = 0;
            }
        }
        List<Map.Entry<Player, long[]>> sorted = new ArrayList<Map.Entry<Player, long[]>>(runs.entrySet());
        sorted.removeIf(entry -> entry.getValue()[0] == 0);
        sorted.sort(Comparator.comparing((Map.Entry<Player, long[]> entry) -> entry.getValue()[0])
                .thenComparing(entry -> entry.getValue()[1]).reversed());
        List<Object> rows = new ArrayList<Object>();
        for (Map.Entry<Player, long[]> entry : sorted.subList(0, Math.min(TOP_ROWS, sorted.size()))) {
            long[] run = entry.getValue();
            rows.add(new Msg().put("x16", entry.getKey().name).put("m3", String.valueOf(run[0]))
                    .put("u16", run[1]).put("d3", run[2]).put("z16", run[3]).put("r6", ""));
        }
        return rows;
    }
}
