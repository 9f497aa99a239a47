/*
 * Part of the stand-in game server (see StandInServer): the client check, the heartbeat and the
 * account answers the way from the splash to the lobby needs: login (with its OTP step for an
 * account that asks for one), register, forgot password, the Facebook (open id) login, the
 * player's data and logout. OTP codes go "by SMS": the stand-in prints them and keeps the last one
 * in Player.otp.
 */
package pl86.dovo.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.net.ResultCode;

final class Lobby {
    /** The games the lobby shows and the mini-game menu opens; every other id is off. */
    static final int[] GAMES_ON = {30, 31, 32, 33, 34, 37, 40};
    /** The Facebook app id the config hands the client (GameState.sessionKey). */
    static final String FACEBOOK_APP_ID = "standin-facebook-app";
    /** The wallet a new account (registered or open id) starts with. */
    static final long NEW_PLAYER_BALANCE = 1000000;

    private final StandInServer server;
    /** Accounts made by an open id login, by that id. */
    private final Map<String, Player> openIds = new ConcurrentHashMap<String, Player>();
    /** Links whose login went through but waits for the OTP code (mid 2004). */
    private final Map<StandInServer.Session, Player> awaitingOtp =
            new ConcurrentHashMap<StandInServer.Session, Player>();

    private Lobby(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        Lobby lobby = new Lobby(server);
        server.on(99, (session, request) -> session.send(config(server)));
        server.on(1120, (session, request) -> session.send(new Msg(1120)));
        server.on(1000, lobby::login);
        server.on(1115, lobby::register);
        server.on(2202, lobby::forgotPassword);
        server.on(2211, lobby::sendLoginOtp);
        // 2004 carries the login OTP while a login waits for it, else the display name the lobby
        // asks a player without one for (home/ConfirmPopup).
        server.on(2004, lobby::codeOrName);
        server.on(2007, lobby::openIdLogin);
        server.on(1210, lobby::userInfo);
        server.on(1505, (session, request) -> {
            lobby.awaitingOtp.remove(session);
            session.player = null;
        });
    }

    /** The mid-99 config: game switches, the login path and the texts the splash copies. */
    static Msg config(StandInServer server) {
        Msg games = new Msg();
        for (int id : GAMES_ON) {
            games.put(String.valueOf(id), 1);
        }
        Object levels = Msg.list(new Msg().put("n5", 1).put("o3", "Bronze").put("i7", 0).put("y0", 1));
        return new Msg(99).put("i13", 1).put("k2", true).put("s11", "Gold").put("s10", "Gold")
                .put("s1", "1900.0000").put("n9", levels).put("s0", 2)
                .put("r21", games.toString()).put("t3", "127.0.0.1").put("j3", server.loginPath)
                .put("a18", 0).put("a19", "").put("x10", "").put("x11", "").put("k1", FACEBOOK_APP_ID)
                .put("k0", Home.OTP_APP_URL);
    }

    /** A successful login reply for the player (BinLoginResponse's keys). */
    static Msg login(Player player, int mid) {
        return new Msg(mid).put("i13", ResultCode.SUCCESS.code).put("n14", "")
                .put("q21", player.uid).put("r1", player.name).put("x16", player.fullName)
                .put("i7", player.balance).put("s10", player.balance).put("h20", player.avatar)
                .put("n5", player.level).put("i10", player.vip).put("n6", "s" + player.uid)
                .put("n7", player.phone.isEmpty() || !player.phoneConfirmed ? 0 : 1).put("n8", player.otpOn ? 1 : 0)
                .put("j8", player.otpLogin ? 1 : 0)
                .put("a9", player.password.isEmpty() ? 0 : 1).put("h9", player.password.isEmpty() ? 1 : 0)
                .put("h1", "1").put("h2", "1").put("a20", "1").put("a21", "1").put("h3", "1")
                .put("h4", "1").put("h5", "1").put("h6", "1").put("h7", "1").put("t6", "1")
                .put("c12", "1").put("c13", "1").put("c14", "1").put("c21", "1").put("k3", "1")
                .put("u15", "1");
    }

    /** 1000: name and password; an account with OTP login waits for its code before the lobby. */
    private void login(StandInServer.Session session, JsonObject request) {
        Player player = server.findPlayer(request.getString("r1"));
        if (player == null || player.password.isEmpty() || !player.password.equals(request.getString("p2"))) {
            session.send(new Msg(1000).put("i13", 1).put("n14", "Wrong user name or password"));
            return;
        }
        if (player.otpLogin) {
            awaitingOtp.put(session, player);
        } else {
            session.player = player;
        }
        session.send(server.home.header(player, login(player, 1000)));
    }

    /** 1115: a new account; the client then logs in with it. */
    private void register(StandInServer.Session session, JsonObject request) {
        String name = text(request, "r1");
        String password = text(request, "p2");
        Msg reply = new Msg(1115);
        if (name.isEmpty() || password.isEmpty()) {
            reply.put("i13", 0).put("n14", "Enter a user name and a password");
        } else if (server.findPlayer(name) != null) {
            reply.put("i13", 0).put("n14", "The user name " + name + " is taken");
        } else {
            server.addPlayer(name, password, NEW_PLAYER_BALANCE);
            reply.put("i13", 1).put("n14", "Account " + name + " created: log in");
        }
        session.send(reply);
    }

    /**
     * 2202, t5 1: the user name and the phone bound to it; the reset code goes to that phone.
     * t5 2: the same with the code (h13) and the new password (p2).
     */
    private void forgotPassword(StandInServer.Session session, JsonObject request) {
        Player player = server.findPlayer(request.getString("r1"));
        Msg reply = new Msg(2202);
        if (player == null || player.phone.isEmpty() || !player.phone.equals(text(request, "p6"))) {
            reply.put("i13", 0).put("n14", "The user name and phone number do not match");
        } else if (request.getInt("t5") == 1) {
            sendOtp(player);
            reply.put("i13", 1).put("n14", "The OTP code was sent to " + player.phone);
        } else if (player.otp.isEmpty() || !player.otp.equals(text(request, "h13"))) {
            reply.put("i13", 0).put("n14", "Wrong OTP code");
        } else if (text(request, "p2").isEmpty()) {
            reply.put("i13", 0).put("n14", "Enter a new password");
        } else {
            player.otp = "";
            player.password = text(request, "p2");
            reply.put("i13", 1).put("n14", "Your password was changed");
        }
        session.send(reply);
    }

    /** 2211: the login OTP by SMS, for the account the OTP dialog logs in with. */
    private void sendLoginOtp(StandInServer.Session session, JsonObject request) {
        Player player = server.findPlayer(request.getString("r1"));
        Msg reply = new Msg(2211);
        if (player == null || !player.password.equals(text(request, "p2"))) {
            reply.put("i13", 0).put("n14", "Wrong user name or password");
        } else if (player.phone.isEmpty()) {
            reply.put("i13", 0).put("n14", "No phone number is bound to this account");
        } else {
            sendOtp(player);
            reply.put("i13", 1).put("n14", "The OTP code was sent to " + player.phone);
        }
        session.send(reply);
    }

    /** 2004: the login OTP of a waiting login (1 lets it in), else the player's display name. */
    private void codeOrName(StandInServer.Session session, JsonObject request) {
        String text = text(request, "x16");
        Player waiting = awaitingOtp.remove(session);
        Msg reply = new Msg(2004);
        if (waiting != null) {
            if (!waiting.otp.isEmpty() && waiting.otp.equals(text)) {
                waiting.otp = "";
                session.player = waiting;
                reply.put("i13", 1).put("n14", "");
            } else {
                reply.put("i13", 0).put("n14", "Wrong OTP code");
            }
        } else if (session.player == null) {
            reply.put("i13", 0).put("n14", "Log in first");
        } else if (text.isEmpty()) {
            reply.put("i13", 0).put("n14", "Enter a display name");
        } else {
            session.player.fullName = text.toLowerCase();
            reply.put("i13", 1).put("n14", "Display name saved");
        }
        session.send(reply);
    }

    /**
     * 2007: the open id login the Facebook sign-in leads to (w6 the id, i21 the e-mail); the first
     * login of an id makes its account.
     */
    private void openIdLogin(StandInServer.Session session, JsonObject request) {
        String openId = text(request, "w6");
        if (openId.isEmpty()) {
            session.send(new Msg(2007).put("i13", 1).put("n14", "Facebook sign-in failed"));
            return;
        }
        Player player = openIds.get(openId);
        if (player == null) {
            player = server.addPlayer("fb" + openId, "", NEW_PLAYER_BALANCE);
            player.email = text(request, "i21");
            openIds.put(openId, player);
        }
        awaitingOtp.remove(session);
        session.player = player;
        session.send(server.home.header(player, login(player, 2007)).put("w6", openId));
    }

    /** 1210: a player's data (UserInfo's keys); the number of plays counts the recorded results. */
    private void userInfo(StandInServer.Session session, JsonObject request) {
        Player player = server.findPlayer(request.getLong("q21"));
        if (player == null) {
            session.send(new Msg(1210).put("i13", 0).put("n14", "No such player"));
            return;
        }
        int plays = 0;
        for (StandInServer.Result result : server.results) {
            if (result.player == player) {
                plays++;
            }
        }
        session.send(new Msg(1210).put("i13", 1).put("q21", player.uid).put("r1", player.name)
                .put("h20", player.avatar).put("n5", player.level).put("i21", player.email)
                .put("p6", player.phone).put("p9", plays).put("s10", player.balance)
                .put("i7", player.balance).put("n16", player.safe).put("i10", player.vip)
                .put("d6", Account.SECURITY_RULES));
    }

    /** A fresh six-digit code, "sent by SMS" to the player's phone. */
    private void sendOtp(Player player) {
        player.otp = String.valueOf(100000 + server.random.nextInt(900000));
        System.out.println("stand-in: SMS to " + player.phone + ": your OTP code is " + player.otp);
    }

    private static String text(JsonObject request, String key) {
        String value = request.getString(key);
        return value == null ? "" : value.trim();
    }
}
