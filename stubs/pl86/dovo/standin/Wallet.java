/*
 * Part of the stand-in game server (see StandInServer): the wallet popup's answers. The agents and
 * the transfer limits and fee rates (2003; the agents are accounts the stand-in holds), transfers
 * between players with the fee charged and, with OTP on, the code sent for them (1206; the codes
 * come from Account's 1995), the outgoing and incoming transfers (2012 types 5 and 8), the safe
 * (1996 deposit and withdrawal, 2000 its history), the cash flow (2075: every money movement of a
 * player, the games' results among them, by type and page), and recharge: the card and SMS
 * top-up lists (2018), a card top-up (2006), the in-app packages and an order for one (2015, 2016;
 * a paid order pushes the new wallet, 2017) and the recharge history (2011). Card top-ups and
 * in-app purchases are billing, which the stand-in does not have: Billing UNPAID refuses them with
 * the reply the client shows; only a test sets another billing. SMS top-ups send no packet (the
 * client opens the phone's SMS composer), so nothing reaches the stand-in for them.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import pl86.dovo.game.json.JsonObject;

public final class Wallet {
    /** Decides whether a card top-up or an in-app purchase is paid. */
    public interface Billing {
        boolean paid(Player player, String what, long amount);
    }

    /** No billing behind the stand-in: nothing is ever paid. */
    public static final Billing UNPAID = (player, what, amount) -> false;

    /** Cash-flow types (2075 q20) as the client names them (history/CashflowItem). */
    static final int PLAY = 1, TRANSFER = 2, EXCHANGE = 3, RECHARGE = 6, GIFT_CODE = 13, DEPOSIT = 16,
            WITHDRAW = 17;
    /** Recharge history kinds (2011 q20). */
    static final int CARD = 1, SMS = 2, IAP = 3;
    /** Transfer history kinds (2012 q20). */
    static final int SENT = 5, RECEIVED = 8;
    /** Transfer limits (2003): the least and most one transfer moves, what must stay in the wallet. */
    static final long MIN_TRANSFER = 10000, MAX_TRANSFER = 50000000, KEEP_AFTER_TRANSFER = 10000;
    /** The VIP level a transfer needs (2003 w17). */
    static final int MIN_TRANSFER_VIP = 0;
    /** The fee, in percent of the amount, of a transfer to another player and to an agent. */
    static final int PLAYER_FEE = 2, AGENT_FEE = 1;
    /** The agents (2003): name, display name, phone, address, Facebook page; the last is a backup agent. */
    static final String[][] AGENTS = {
            {"agent.hanoi", "Dai ly Ha Noi", "0912000001", "12 Hang Bac - Ha Noi", "https://example.org/agent.hanoi"},
            {"agent.saigon", "Dai ly Sai Gon", "0912000002", "34 Le Loi - TP HCM", "https://example.org/agent.saigon"},
            {"agent.danang", "Dai ly Da Nang", "0912000003", "56 Bach Dang - Da Nang", "https://example.org/agent.danang"}};
    static final int MAIN_AGENTS = 2;
    /** The card providers (the client's filter modes 0 to 2), face values and what a card credits. */
    static final String[] PROVIDERS = {"Viettel", "Mobifone", "Vinaphone"};
    static final int[] CARD_VALUES = {10000, 20000, 50000, 100000, 200000, 500000};
    static final int CARD_PERCENT = 100;
    /** SMS top-ups: what a message costs, what it credits, and where it goes. */
    static final int[] SMS_VALUES = {10000, 20000, 50000};
    static final int SMS_PERCENT = 80;
    static final String SMS_NUMBER = "8x98", SMS_SYNTAX = "NAP";
    /** The in-app packages (2015): store product id, price in dollars, what it credits. */
    static final String[] PRODUCTS = {"goi.vo.10k", "goi.vo.100k", "goi.vo.1000k"};
    static final int[] PRODUCT_PRICES = {1, 5, 40};
    static final int[] PRODUCT_CASH = {10000, 100000, 1000000};
    /** Cash-flow rows per page. */
    static final int PAGE_ROWS = 10;

    /** One money movement of a player's wallet, as the cash flow shows it. */
    static final class Movement {
        final String time = now();
        final long before;
        final long change;
        final long after;
        final int type;
        final int gameId;

        Movement(long after, long change, int type, int gameId) {
            this.before = after - change;
            this.change = change;
            this.after = after;
            this.type = type;
            this.gameId = gameId;
        }

        Msg toMsg() {
            return new Msg().put("s4", time).put("s5", before).put("o0", change).put("n15", after)
                    .put("q20", type).put("w21", gameId);
        }
    }

    /** Whether card top-ups and in-app purchases are paid; a test may set another. */
    public Billing billing = UNPAID;
    private final StandInServer server;
    /** Each player's movements, oldest first. */
    private final Map<Player, List<Movement>> movements = new ConcurrentHashMap<Player, List<Movement>>();
    /** Each player's transfer rows (2012) by kind, oldest first. */
    private final Map<Player, List<Msg>> sent = new ConcurrentHashMap<Player, List<Msg>>();
    private final Map<Player, List<Msg>> received = new ConcurrentHashMap<Player, List<Msg>>();
    /** Each player's safe rows (2000), oldest first. */
    private final Map<Player, List<Msg>> safeRows = new ConcurrentHashMap<Player, List<Msg>>();
    /** Each player's recharge rows (2011) by kind, oldest first. */
    private final Map<Player, Map<Integer, List<Msg>>> recharges = new ConcurrentHashMap<Player, Map<Integer, List<Msg>>>();
    private final List<Player> agents = new ArrayList<Player>();
    private int nextOrder = 1;

    private Wallet(StandInServer server) {
        this.server = server;
        for (String[] agent : AGENTS) {
            // An agent's account has no password: nobody logs in with it.
            Player player = server.addPlayer(agent[0], "", 0);
            player.fullName = agent[1];
            player.phone = agent[2];
            agents.add(player);
        }
    }

    /** Registers the wallet's answers; Account must be installed before (its answers are wrapped). */
    static void install(StandInServer server) {
        Wallet wallet = new Wallet(server);
        server.wallet = wallet;
        server.on(2003, (session, request) -> session.send(wallet.agentsAndLimits()));
        server.on(1206, wallet.loggedIn(wallet::transfer));
        server.on(2012, wallet.loggedIn(wallet::transfers));
        server.on(1996, wallet.loggedIn(wallet::safe));
        server.on(2000, wallet.loggedIn(wallet::safeHistory));
        server.on(2075, wallet.loggedIn(wallet::cashFlow));
        server.on(2018, (session, request) -> session.send(wallet.topUpList(request.getInt("q20"))));
        server.on(2006, wallet.loggedIn(wallet::cardTopUp));
        server.on(2015, (session, request) -> session.send(wallet.packages()));
        server.on(2016, wallet.loggedIn(wallet::order));
        server.on(2011, wallet.loggedIn(wallet::rechargeHistory));
        // The card store and gift codes are Account's; their money goes into the cash flow too.
        wallet.recording(1508, EXCHANGE);
        wallet.recording(1507, GIFT_CODE);
    }

    /** Files a game result (StandInServer.recordResult) in the player's cash flow. */
    void played(StandInServer.Result result) {
        record(result.player, PLAY, result.win - result.stake, result.gameId);
    }

    /** Files a movement that has just changed the player's wallet by change. */
    private void record(Player player, int type, long change, int gameId) {
        movements.computeIfAbsent(player, p -> new CopyOnWriteArrayList<Movement>())
                .add(new Movement(player.balance, change, type, gameId));
    }

    /** Wraps the answer to a mid so that what it changes in the wallet is filed under the type. */
    private void recording(int mid, int type) {
        StandInServer.Handler answer = server.handler(mid);
        server.on(mid, (session, request) -> {
            Player player = session.player;
            long before = player == null ? 0 : player.balance;
            answer.handle(session, request);
            if (player != null && player.balance != before) {
                record(player, type, player.balance - before, 0);
            }
        });
    }

    /** An answer for the session's player; a link with nobody logged in is told to log in. */
    private interface PlayerHandler {
        Msg handle(Player player, JsonObject request);
    }

    private StandInServer.Handler loggedIn(PlayerHandler handler) {
        return (session, request) -> {
            int mid = request.getInt("mid");
            if (session.player == null) {
                session.send(new Msg(mid).put("i13", 0).put("n14", "Log in first"));
            } else {
                session.send(handler.handle(session.player, request));
            }
        };
    }

    /** 2003: the agents (s18, the backup agents j11) and the transfer limits and fee rates. */
    private Msg agentsAndLimits() {
        List<Object> main = new ArrayList<Object>();
        List<Object> backup = new ArrayList<Object>();
        for (int i = 0; i < AGENTS.length; i++) {
            String[] agent = AGENTS[i];
            (i < MAIN_AGENTS ? main : backup).add(new Msg().put("s15", agent[1]).put("r1", agent[0])
                    .put("p6", agent[2]).put("s17", agent[3]).put("s16", agent[4]));
        }
        return new Msg(2003).put("i13", 1).put("s18", main).put("j11", backup).put("w13", PLAYER_FEE)
                .put("w14", MIN_TRANSFER).put("w15", MAX_TRANSFER).put("w16", KEEP_AFTER_TRANSFER)
                .put("w17", MIN_TRANSFER_VIP).put("w18", AGENT_FEE);
    }

    /**
     * 1206: moves o0 to the player r1 and charges the sender the fee on top (the agent rate for an
     * agent); with OTP on, h13 must be the code sent for it. i7 is the sender's wallet after.
     */
    private Msg transfer(Player player, JsonObject request) {
        Player recipient = server.findPlayer(text(request, "r1"));
        long amount = request.getLong("o0");
        Msg refusal = new Msg(1206).put("i13", 0).put("i7", player.balance);
        if (recipient == null) {
            return refusal.put("n14", "No player named " + text(request, "r1"));
        } else if (recipient == player) {
            return refusal.put("n14", "You cannot transfer to yourself");
        } else if (player.vip < MIN_TRANSFER_VIP) {
            return refusal.put("n14", "Transfers need VIP " + MIN_TRANSFER_VIP);
        } else if (amount < MIN_TRANSFER || amount > MAX_TRANSFER) {
            return refusal.put("n14", "A transfer moves " + Home.money(MIN_TRANSFER) + " to "
                    + Home.money(MAX_TRANSFER));
        }
        long fee = amount * (agents.contains(recipient) ? AGENT_FEE : PLAYER_FEE) / 100;
        if (amount + fee > player.balance) {
            return refusal.put("n14", "Not enough money: the transfer and its fee come to " + Home.money(amount + fee));
        } else if (player.balance - amount - fee < KEEP_AFTER_TRANSFER) {
            return refusal.put("n14", "At least " + Home.money(KEEP_AFTER_TRANSFER) + " must stay in your wallet");
        } else if (player.otpOn && text(request, "h13").isEmpty()) {
            return refusal.put("n14", "Enter the OTP code sent to your phone");
        } else if (player.otpOn && !Account.useOtp(player, text(request, "h13"))) {
            return refusal.put("n14", "Wrong OTP code");
        }
        player.balance -= amount + fee;
        recipient.balance += amount;
        record(player, TRANSFER, -(amount + fee), 0);
        record(recipient, TRANSFER, amount, 0);
        String time = now();
        rows(sent, player).add(new Msg().put("p14", 1).put("r1", recipient.name).put("o0", amount)
                .put("w0", fee).put("s4", time));
        rows(received, recipient).add(new Msg().put("p14", 1).put("r1", player.name).put("o0", amount)
                .put("w0", 0).put("s4", time));
        String memo = text(request, "n14");
        server.home.balanceChanged(recipient, player.name + " transferred " + Home.money(amount)
                + " to you" + (memo.isEmpty() ? "" : ": " + memo));
        return new Msg(1206).put("i13", 1).put("i7", player.balance).put("n14", "You transferred "
                + Home.money(amount) + " to " + recipient.name + " (fee " + Home.money(fee) + ")");
    }

    /** 2012: the transfers the player sent (q20 5) or received (q20 8), newest first. */
    private Msg transfers(Player player, JsonObject request) {
        int kind = request.getInt("q20");
        List<Msg> rows = rows(kind == SENT ? sent : received, player);
        List<Object> list = new ArrayList<Object>(rows);
        Collections.reverse(list);
        return new Msg(2012).put("i13", 1).put("q20", kind).put("m14", list);
    }

    /**
     * 1996: q20 1 puts o0 into the safe, q20 0 takes it out (with OTP on, h13 must be the code sent
     * for it). n15 is the wallet, n16 the safe after.
     */
    private Msg safe(Player player, JsonObject request) {
        boolean deposit = request.getInt("q20") == 1;
        long amount = request.getLong("o0");
        Msg reply = new Msg(1996).put("n15", player.balance).put("n16", player.safe);
        if (amount <= 0) {
            return reply.put("i13", 0).put("n14", "Enter an amount");
        } else if (deposit && amount > player.balance) {
            return reply.put("i13", 0).put("n14", "Not enough money in your wallet");
        } else if (!deposit && amount > player.safe) {
            return reply.put("i13", 0).put("n14", "Not enough money in your safe");
        } else if (!deposit && player.otpOn && text(request, "h13").isEmpty()) {
            return reply.put("i13", 0).put("n14", "Enter the OTP code sent to your phone");
        } else if (!deposit && player.otpOn && !Account.useOtp(player, text(request, "h13"))) {
            return reply.put("i13", 0).put("n14", "Wrong OTP code");
        }
        long change = deposit ? -amount : amount;
        player.balance += change;
        player.safe -= change;
        record(player, deposit ? DEPOSIT : WITHDRAW, change, 0);
        rows(safeRows, player).add(new Msg().put("s4", now()).put("q20", deposit ? 1 : 0).put("i7", amount)
                .put("i11", player.safe));
        return new Msg(1996).put("i13", 1).put("n15", player.balance).put("n16", player.safe)
                .put("n14", (deposit ? "Put " : "Took ") + Home.money(amount) + (deposit ? " into" : " out of")
                        + " your safe");
    }

    /** 2000: the safe's deposits and withdrawals, newest first, as JSON text in n17. */
    private Msg safeHistory(Player player, JsonObject request) {
        List<Msg> rows = rows(safeRows, player);
        StringBuilder text = new StringBuilder("[");
        for (int i = rows.size() - 1; i >= 0; i--) {
            text.append(rows.get(i)).append(i > 0 ? "," : "");
        }
        return new Msg(2000).put("i13", 1).put("n14", "").put("n17", text.append(']').toString());
    }

    /** 2075: page r10 (from 1) of the player's movements of type q20 (0 every type), newest first. */
    private Msg cashFlow(Player player, JsonObject request) {
        int type = request.getInt("q20");
        List<Object> matching = new ArrayList<Object>();
        List<Movement> all = movements.getOrDefault(player, Collections.<Movement>emptyList());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type == 0 || all.get(i).type == type) {
                matching.add(all.get(i).toMsg());
            }
        }
        int from = Math.max(0, request.getInt("r10") - 1) * PAGE_ROWS;
        List<Object> page = from >= matching.size() ? Collections.emptyList()
                : matching.subList(from, Math.min(matching.size(), from + PAGE_ROWS));
        return new Msg(2075).put("q15", (matching.size() + PAGE_ROWS - 1) / PAGE_ROWS).put("n17", page);
    }

    /** 2018: the card top-ups (q20 0; a face value must be chosen, y20) or the SMS top-ups (q20 1). */
    private Msg topUpList(int kind) {
        List<Object> rows = new ArrayList<Object>();
        for (int provider = 0; provider < PROVIDERS.length; provider++) {
            for (int value : kind == 0 ? CARD_VALUES : SMS_VALUES) {
                Msg row = new Msg().put("b0", value).put("s13", provider)
                        .put("b1", value / 100 * (kind == 0 ? CARD_PERCENT : SMS_PERCENT));
                if (kind == 1) {
                    row.put("b2", SMS_SYNTAX + " " + value / 1000).put("b3", SMS_NUMBER);
                }
                rows.add(row);
            }
        }
        return new Msg(2018).put("i13", 1).put("q20", kind).put("y20", true)
                .put("o12", kind == 0 ? "Choose the provider and the face value, then enter the card's PIN and serial" : "")
                .put("n17", rows);
    }

    /**
     * 2006: a phone card of provider s13 and face value t1 with the PIN i13 and the serial q6. Billing
     * decides whether it is paid; either way it goes into the recharge history.
     */
    private Msg cardTopUp(Player player, JsonObject request) {
        int provider = request.getInt("s13");
        long value = request.getLong("t1");
        String pin = text(request, "i13");
        String serial = text(request, "q6");
        Msg refusal = new Msg(2006).put("i13", 0).put("i7", player.balance).put("i10", player.vip).put("t1", 0);
        boolean known = false;
        for (int each : CARD_VALUES) {
            known |= each == value;
        }
        if (provider < 0 || provider >= PROVIDERS.length) {
            return refusal.put("n14", "Choose the card's provider");
        } else if (!known) {
            return refusal.put("n14", "Choose the card's face value");
        } else if (!pin.matches("\\d{6,16}") || !serial.matches("\\d{6,16}")) {
            return refusal.put("n14", "The PIN and the serial are 6 to 16 digits");
        }
        long credit = value / 100 * CARD_PERCENT;
        boolean paid = billing.paid(player, PROVIDERS[provider] + " card " + serial, value);
        recharge(player, CARD, new Msg().put("q6", serial).put("o0", value).put("i7", paid ? credit : 0)
                .put("p14", paid ? 1 : 0).put("n14", PROVIDERS[provider]), paid ? credit : 0);
        if (!paid) {
            return refusal.put("n14", "The " + PROVIDERS[provider] + " card " + serial + " was not accepted");
        }
        return new Msg(2006).put("i13", 1).put("i7", player.balance).put("i10", player.vip).put("t1", credit)
                .put("n14", "Your " + PROVIDERS[provider] + " card gave you " + Home.money(credit));
    }

    /** 2015: the in-app packages. */
    private Msg packages() {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < PRODUCTS.length; i++) {
            rows.add(new Msg().put("y6", i + 1).put("a10", PRODUCT_PRICES[i]).put("o3", Home.money(PRODUCT_CASH[i]))
                    .put("i7", PRODUCT_CASH[i]).put("a15", PRODUCTS[i]));
        }
        return new Msg(2015).put("i13", 1).put("a11", rows);
    }

    /**
     * 2016: an order for package a14. Billing decides whether it is paid: an unpaid order is
     * refused; a paid one answers the order number (a12) and the product (a15), and its money then
     * arrives as a push (2017, s10 the wallet after).
     */
    private Msg order(Player player, JsonObject request) {
        int index = request.getInt("a14") - 1;
        if (index < 0 || index >= PRODUCTS.length) {
            return new Msg(2016).put("i13", 0).put("n14", "No such package");
        }
        boolean paid = billing.paid(player, PRODUCTS[index], PRODUCT_PRICES[index]);
        recharge(player, IAP, new Msg().put("o0", PRODUCT_PRICES[index]).put("i7", paid ? PRODUCT_CASH[index] : 0)
                .put("p14", paid ? 1 : 0).put("n14", PRODUCTS[index]).put("w10", 0), paid ? PRODUCT_CASH[index] : 0);
        if (!paid) {
            return new Msg(2016).put("i13", 0).put("a15", PRODUCTS[index])
                    .put("n14", "The purchase of " + PRODUCTS[index] + " was not paid");
        }
        int number = nextOrder++;
        server.sendTo(player, new Msg(2017).put("i13", 1).put("s10", player.balance)
                .put("n14", "Your purchase gave you " + Home.money(PRODUCT_CASH[index])));
        return new Msg(2016).put("i13", 1).put("a12", number).put("a15", PRODUCTS[index])
                .put("n14", "Order " + number + ": " + PRODUCTS[index]);
    }

    /** Files a top-up in the recharge history and credits what it paid. */
    private void recharge(Player player, int kind, Msg row, long credit) {
        recharges.computeIfAbsent(player, p -> new ConcurrentHashMap<Integer, List<Msg>>())
                .computeIfAbsent(kind, k -> new CopyOnWriteArrayList<Msg>()).add(row.put("s4", now()));
        if (credit > 0) {
            player.balance += credit;
            record(player, RECHARGE, credit, 0);
        }
    }

    /** 2011: the player's card (q20 1), SMS (2) or in-app (3) top-ups, newest first. */
    private Msg rechargeHistory(Player player, JsonObject request) {
        int kind = request.getInt("q20");
        List<Object> rows = new ArrayList<Object>(recharges.getOrDefault(player, Collections.<Integer, List<Msg>>emptyMap())
                .getOrDefault(kind, Collections.<Msg>emptyList()));
        Collections.reverse(rows);
        return new Msg(2011).put("i13", 1).put("q20", kind).put("n14", "").put("n17", rows);
    }

    private static List<Msg> rows(Map<Player, List<Msg>> rows, Player player) {
        return rows.computeIfAbsent(player, p -> new CopyOnWriteArrayList<Msg>());
    }

    /** The time as the client's lists read it. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String text(JsonObject request, String key) {
        String value = request.getString(key);
        return value == null ? "" : value.trim();
    }
}
