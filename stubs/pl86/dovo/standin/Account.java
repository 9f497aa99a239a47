/*
 * Part of the stand-in game server (see StandInServer): the account popup's answers. The profile
 * (e-mail and phone, 1123; avatar, 1400; the VIP table, 2029), the security tab (OTP codes by SMS,
 * 1995; binding the phone, 1998; OTP on and off, 1997; OTP login on and off, 2076; changing the
 * phone, 1999; setting and changing the password, 1123), the mail tab (the inbox and reading a
 * letter, 2002; deleting letters, 2001; the letters are Home's), the card store (the card list and
 * its rules, 1509; buying a card with game money, 1508; the player's purchases, 2013) and gift
 * codes (1507). OTP codes go "by SMS": the stand-in prints them and keeps the last one in
 * Player.otp until it is used. Cards are game items the stand-in makes up (a serial and a PIN), no
 * real billing.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pl86.dovo.game.json.JsonObject;

final class Account {
    /** The security tab's guide (1210 d6). */
    static final String SECURITY_RULES = "Bind a phone number to your account: OTP codes are sent to it by SMS.\n"
            + "With OTP on, buying a card, withdrawing from the safe and transferring ask for a code.\n"
            + "With OTP login on, every login asks for a code too.\n"
            + "Never give your OTP codes to anyone.";
    /** The gift codes the stand-in knows and what each credits; each player redeems each once. */
    static final Map<String, Long> GIFT_CODES = new LinkedHashMap<String, Long>();
    /** The code the second welcome letter gives every new player. */
    static final String WELCOME_CODE = "TANTHU";

    static {
        GIFT_CODES.put(WELCOME_CODE, 50000L);
        GIFT_CODES.put("DOVO2024", 100000L);
        GIFT_CODES.put("MAYMAN", 20000L);
    }

    /** The avatars the profile offers (AvatarGridPopup: 1 to 17). */
    static final int AVATARS = 17;
    /** The card store's providers (the client's lower-case card codes) and face values. */
    static final String[] PROVIDERS = {"viettel", "mobifone", "vinaphone"};
    static final int[] FACE_VALUES = {20000, 50000, 100000, 200000};
    /** A card costs its face value and a fifth more in game money. */
    static final int COST_PERCENT = 120;
    /** The balance that must stay in the wallet after buying a card (1509 c2). */
    static final int KEEP_AFTER_PURCHASE = 50000;
    static final String STORE_RULES = "Exchange game money for phone cards.\n"
            + "A card costs its face value and 20% more; at least " + Home.money(KEEP_AFTER_PURCHASE)
            + " must stay in your wallet.\n"
            + "With OTP on, a purchase asks for the OTP code sent to your phone.\n"
            + "The card's serial and PIN come by mail and stay in your purchase history.";
    /** The VIP table (2029): level, points, benefit, note. */
    static final String[][] VIP_LEVELS = {
            {"0", "0", "Play every game", "New account"},
            {"1", "100", "Transfers to other players", "Daily gift code"},
            {"2", "1000", "Lower transfer fee", "Birthday gift"},
            {"3", "5000", "Card store discount", "Priority support"},
            {"4", "20000", "Higher transfer limit", "Monthly gift"},
            {"5", "100000", "Personal account manager", "Invitations to events"}};

    /** One card a player bought. */
    static final class Purchase {
        final long id;
        final Card card;
        final String serial;
        final String pin;
        final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        Purchase(long id, Card card, String serial, String pin) {
            this.id = id;
            this.card = card;
            this.serial = serial;
            this.pin = pin;
        }

        String description() {
            return card.name() + " " + serial + " / " + pin;
        }
    }

    /** One card of the store. */
    static final class Card {
        final int id;
        final String provider;
        final int faceValue;
        final int cost;

        Card(int id, String provider, int faceValue) {
            this.id = id;
            this.provider = provider;
            this.faceValue = faceValue;
            this.cost = faceValue / 100 * COST_PERCENT;
        }

        String name() {
            return Character.toUpperCase(provider.charAt(0)) + provider.substring(1) + " " + Home.money(faceValue);
        }
    }

    private final StandInServer server;
    private final List<Card> cards = new ArrayList<Card>();
    /** Each player's purchases, oldest first. */
    private final Map<Player, List<Purchase>> purchases = new ConcurrentHashMap<Player, List<Purchase>>();
    /** The gift codes each player has redeemed. */
    private final Map<Player, Set<String>> redeemed = new ConcurrentHashMap<Player, Set<String>>();
    /** The new phone of a phone change whose first step went through, waiting for its code. */
    private final Map<Player, String> newPhones = new ConcurrentHashMap<Player, String>();
    private long nextPurchase = 1;

    private Account(StandInServer server) {
        this.server = server;
        int id = 1;
        for (String provider : PROVIDERS) {
            for (int faceValue : FACE_VALUES) {
                cards.add(new Card(id++, provider, faceValue));
            }
        }
    }

    static void install(StandInServer server) {
        Account account = new Account(server);
        server.on(1123, account.loggedIn(account::updateInfo));
        server.on(1400, account.loggedIn(account::avatar));
        server.on(2029, (session, request) -> session.send(vipTable()));
        server.on(1995, account.loggedIn(account::sendOtp));
        server.on(1998, account.loggedIn(account::confirmPhone));
        server.on(1997, account.loggedIn(account::otpOnOff));
        server.on(2076, account.loggedIn(account::otpLoginOnOff));
        server.on(1999, account.loggedIn(account::changePhone));
        server.on(2002, account.loggedIn(account::inbox));
        server.on(2001, account.loggedIn(account::deleteLetters));
        server.on(1509, (session, request) -> session.send(account.store()));
        server.on(1508, account.loggedIn(account::buyCard));
        server.on(2013, account.loggedIn(account::purchaseHistory));
        server.on(1507, account.loggedIn(account::giftCode));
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

    /**
     * 1123: a new password o5 (with the current one o18, or none for an account that has none
     * yet), else the e-mail i21 and the phone p6 the profile and the security tab type in. A phone
     * set here waits for its OTP confirmation (1998); a confirmed one is kept.
     */
    private Msg updateInfo(Player player, JsonObject request) {
        String current = text(request, "o18");
        String password = text(request, "o5");
        String email = text(request, "i21");
        String phone = text(request, "p6");
        if (!password.isEmpty()) {
            if (!current.equals(player.password)) {
                return failure(1123, current.isEmpty() ? "Enter your current password" : "The current password is wrong");
            }
            player.password = password;
            return success(1123, "Your password was changed");
        }
        if (email.isEmpty() && phone.isEmpty()) {
            return failure(1123, "Enter an e-mail or a phone number");
        }
        if (!email.isEmpty() && !player.email.isEmpty()) {
            return failure(1123, "Your e-mail is already set");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure(1123, "Not a valid e-mail");
        }
        if (!phone.isEmpty() && phoneBound(player)) {
            if (email.isEmpty()) {
                return failure(1123, "Your phone is confirmed: change it in the security tab");
            }
            // The profile tab sends its locked phone field's text with the e-mail: the phone stays.
            phone = "";
        }
        if (!phone.isEmpty() && !phone.matches("\\d{10,13}")) {
            return failure(1123, "Not a valid phone number");
        }
        if (!email.isEmpty()) {
            player.email = email;
        }
        if (!phone.isEmpty()) {
            player.phone = phone;
            player.phoneConfirmed = false;
        }
        return success(1123, "Your details were saved");
    }

    /** 1400: one of the avatars. */
    private Msg avatar(Player player, JsonObject request) {
        int avatar = request.getInt("h20");
        if (avatar < 1 || avatar > AVATARS) {
            return failure(1400, "No such avatar").put("h20", player.avatar).put("i7", player.balance);
        }
        player.avatar = avatar;
        return success(1400, "Avatar changed").put("h20", avatar).put("i7", player.balance);
    }

    /** 2029: the VIP levels. */
    private static Msg vipTable() {
        List<Object> rows = new ArrayList<Object>();
        for (String[] level : VIP_LEVELS) {
            rows.add(new Msg().put("i10", level[0]).put("o0", level[1]).put("k5", level[2]).put("o9", level[3]));
        }
        return new Msg(2029).put("i13", 1).put("n17", rows);
    }

    /**
     * 1995: an OTP code by SMS for the request type q20 (1 confirms the phone the account was
     * given, every other type goes to the confirmed phone: 2 phone change, 3 safe, 4 OTP off and
     * OTP login off, 7 transfer, 8 card purchase). i7 is the wallet, which the client copies.
     */
    private Msg sendOtp(Player player, JsonObject request) {
        Msg reply = new Msg(1995).put("i7", player.balance);
        if (request.getInt("q20") == 1) {
            if (player.phone.isEmpty()) {
                return reply.put("i13", 0).put("n14", "Enter your phone number first");
            } else if (player.phoneConfirmed) {
                return reply.put("i13", 0).put("n14", "Your phone is already confirmed");
            }
        } else if (!phoneBound(player)) {
            return reply.put("i13", 0).put("n14", "No phone number is bound to this account");
        }
        otp(player, player.phone);
        return reply.put("i13", 1).put("n14", "The OTP code was sent to " + player.phone);
    }

    /**
     * 1998: the code sent to the phone the account was given confirms it and turns OTP on. A
     * refusal answers 2, which leaves the client's phone and OTP state as they are.
     */
    private Msg confirmPhone(Player player, JsonObject request) {
        if (player.phone.isEmpty() || player.phoneConfirmed) {
            return new Msg(1998).put("i13", 2).put("n14", player.phone.isEmpty()
                    ? "Enter your phone number first" : "Your phone is already confirmed");
        }
        if (!useOtp(player, text(request, "h13"))) {
            return new Msg(1998).put("i13", 2).put("n14", "Wrong OTP code");
        }
        player.phoneConfirmed = true;
        player.otpOn = true;
        return success(1998, "Your phone " + player.phone + " is confirmed and OTP is on");
    }

    /** 1997: OTP for transactions on (q20 1) or off (q20 0, with a code in h13); n8 the new state. */
    private Msg otpOnOff(Player player, JsonObject request) {
        boolean on = request.getInt("q20") == 1;
        Msg reply = new Msg(1997).put("j21", 0);
        if (!phoneBound(player)) {
            return reply.put("i13", 0).put("n14", "No phone number is bound to this account").put("n8", 0);
        } else if (on == player.otpOn) {
            return reply.put("i13", 0).put("n14", on ? "OTP is already on" : "OTP is already off")
                    .put("n8", player.otpOn ? 1 : 0);
        } else if (!on && !useOtp(player, text(request, "h13"))) {
            return reply.put("i13", 0).put("n14", "Wrong OTP code").put("n8", 1);
        }
        player.otpOn = on;
        return reply.put("i13", 1).put("n14", on ? "OTP is on" : "OTP is off").put("n8", on ? 1 : 0);
    }

    /**
     * 2076: OTP at login on (q20 1) or off (q20 0, with a code in h13). The client flips its own
     * state on success, so asking for the state the account has already is refused.
     */
    private Msg otpLoginOnOff(Player player, JsonObject request) {
        boolean on = request.getInt("q20") == 1;
        if (!phoneBound(player)) {
            return failure(2076, "No phone number is bound to this account");
        } else if (on == player.otpLogin) {
            return failure(2076, on ? "OTP login is already on" : "OTP login is already off");
        } else if (!on && !useOtp(player, text(request, "h13"))) {
            return failure(2076, "Wrong OTP code");
        }
        player.otpLogin = on;
        return success(2076, on ? "Logins now ask for an OTP code" : "Logins no longer ask for an OTP code");
    }

    /**
     * 1999: a phone change. t5 1: the code sent to the old phone (h13) and the new phone (p6); a
     * code then goes to the new phone. t5 2: that code and the new phone again.
     */
    private Msg changePhone(Player player, JsonObject request) {
        String code = text(request, "h13");
        String phone = text(request, "p6");
        if (!phoneBound(player)) {
            return failure(1999, "No phone number is bound to this account");
        }
        if (request.getInt("t5") == 1) {
            if (!phone.matches("\\d{10,13}")) {
                return failure(1999, "Not a valid phone number");
            } else if (phone.equals(player.phone)) {
                return failure(1999, "This is your phone number already");
            } else if (!useOtp(player, code)) {
                return failure(1999, "Wrong OTP code");
            }
            newPhones.put(player, phone);
            otp(player, phone);
            return success(1999, "The OTP code was sent to " + phone);
        }
        if (!phone.equals(newPhones.get(player))) {
            return failure(1999, "Start the phone change again");
        } else if (!useOtp(player, code)) {
            return failure(1999, "Wrong OTP code");
        }
        newPhones.remove(player);
        player.phone = phone;
        return success(1999, "Your phone number is now " + phone);
    }

    /** 2002: the inbox, newest first; r14 (a letter's id) marks that letter read first. */
    private Msg inbox(Player player, JsonObject request) {
        long read = request.getLong("r14");
        List<Object> rows = new ArrayList<Object>();
        for (Home.Letter letter : server.home.letters(player)) {
            if (letter.id == read) {
                letter.read = true;
            }
            rows.add(0, letter.toMsg());
        }
        return success(2002, "").put("x1", rows);
    }

    /** 2001: deletes the letters whose ids r14 lists ("12,40"). */
    private Msg deleteLetters(Player player, JsonObject request) {
        Set<String> ids = new HashSet<String>(Arrays.asList(text(request, "r14").split(",")));
        List<Home.Letter> letters = server.home.letters(player);
        int before = letters.size();
        letters.removeIf(letter -> ids.contains(String.valueOf(letter.id)));
        if (letters.size() == before) {
            return failure(2001, "No such letter");
        }
        return success(2001, "Deleted " + (before - letters.size()) + " letter(s)");
    }

    /** 1509: the card list with the store's rules and the balance a purchase must leave (c2). */
    private Msg store() {
        List<Object> rows = new ArrayList<Object>();
        for (Card card : cards) {
            rows.add(new Msg().put("r11", card.id).put("i13", card.provider).put("o0", card.faceValue)
                    .put("i7", card.cost).put("i18", card.name()).put("s20", "").put("q20", 1));
        }
        return new Msg(1509).put("i13", 1).put("n14", "").put("r13", rows).put("q15", rows.size())
                .put("r12", STORE_RULES).put("c2", KEEP_AFTER_PURCHASE);
    }

    /**
     * 1508: buys card r11 with game money; with OTP on the code h13 must be the one sent for it.
     * The card's serial and PIN come in the reply, by mail and in the purchase history.
     */
    private Msg buyCard(Player player, JsonObject request) {
        Card card = null;
        for (Card each : cards) {
            if (each.id == request.getInt("r11")) {
                card = each;
            }
        }
        Msg refusal = new Msg(1508).put("i13", 0).put("s10", player.balance).put("r11", request.getInt("r11"));
        if (card == null) {
            return refusal.put("n14", "No such card");
        } else if (player.balance - card.cost < KEEP_AFTER_PURCHASE) {
            return refusal.put("n14", "Not enough money: " + Home.money(card.cost) + " and "
                    + Home.money(KEEP_AFTER_PURCHASE) + " left in the wallet are needed");
        } else if (player.otpOn && text(request, "h13").isEmpty()) {
            return refusal.put("n14", "Enter the OTP code sent to your phone");
        } else if (player.otpOn && !useOtp(player, text(request, "h13"))) {
            return refusal.put("n14", "Wrong OTP code");
        }
        player.balance -= card.cost;
        Purchase purchase = new Purchase(nextPurchase++, card, digits(12), digits(14));
        purchases.computeIfAbsent(player, p -> new ArrayList<Purchase>()).add(purchase);
        String text = "You bought " + card.name() + ": serial " + purchase.serial + ", PIN " + purchase.pin;
        server.home.deliver(player, "Card " + card.name(), text + ".");
        return success(1508, text).put("s10", player.balance).put("r11", card.id);
    }

    /** 2013: the player's purchases, newest first. */
    private Msg purchaseHistory(Player player, JsonObject request) {
        List<Object> rows = new ArrayList<Object>();
        for (Purchase purchase : purchases.getOrDefault(player, Collections.<Purchase>emptyList())) {
            rows.add(0, new Msg().put("y6", purchase.id).put("o0", purchase.card.faceValue)
                    .put("i18", purchase.description()).put("p14", 1).put("s4", purchase.time));
        }
        return success(2013, "").put("m14", rows);
    }

    /** 1507: a gift code r6 (any case); each player redeems each code once. */
    private Msg giftCode(Player player, JsonObject request) {
        String code = text(request, "r6").toUpperCase();
        Long value = GIFT_CODES.get(code);
        Set<String> used = redeemed.computeIfAbsent(player, p -> new HashSet<String>());
        Msg reply = new Msg(1507).put("i7", player.balance).put("r8", 1);
        if (value == null) {
            return reply.put("i13", 0).put("n14", "The gift code " + code + " does not exist").put("m5", 0);
        } else if (!used.add(code)) {
            return reply.put("i13", 0).put("n14", "You have already used the gift code " + code).put("m5", 0);
        }
        player.balance += value;
        return reply.put("i13", 1).put("n14", "Gift code " + code + ": you received " + Home.money(value))
                .put("i7", player.balance).put("m5", value);
    }

    static boolean phoneBound(Player player) {
        return !player.phone.isEmpty() && player.phoneConfirmed;
    }

    /** A fresh six-digit code for the player, "sent by SMS" to the phone. */
    private void otp(Player player, String phone) {
        player.otp = String.valueOf(100000 + server.random.nextInt(900000));
        System.out.println("stand-in: SMS to " + phone + ": your OTP code is " + player.otp);
    }

    /** Whether the code is the player's last OTP code; a matching code is used up. */
    static boolean useOtp(Player player, String code) {
        if (player.otp.isEmpty() || !player.otp.equals(code)) {
            return false;
        }
        player.otp = "";
        return true;
    }

    private String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(server.random.nextInt(10));
        }
        return text.toString();
    }

    private static Msg success(int mid, String text) {
        return new Msg(mid).put("i13", 1).put("n14", text);
    }

    private static Msg failure(int mid, String text) {
        return new Msg(mid).put("i13", 0).put("n14", text);
    }

    private static String text(JsonObject request, String key) {
        String value = request.getString(key);
        return value == null ? "" : value.trim();
    }
}
