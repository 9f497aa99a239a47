/*
 * Part of the stand-in game server (see StandInServer): the client check, the heartbeat and the
 * account answers the way from the splash to the lobby needs.
 */
package pl86.dovo.standin;

import pl86.dovo.game.net.ResultCode;

final class Lobby {
    /** The games the lobby shows and the mini-game menu opens; every other id is off. */
    static final int[] GAMES_ON = {30, 31, 32, 33, 34, 37, 40};

    private Lobby() {
    }

    static void install(StandInServer server) {
        server.on(99, (session, request) -> session.send(config(server)));
        server.on(1120, (session, request) -> session.send(new Msg(1120)));
        server.on(1000, (session, request) -> {
            Player player = server.findPlayer(request.getString("r1"));
            if (player == null || !player.password.equals(request.getString("p2"))) {
                session.send(new Msg(1000).put("i13", 1).put("n14", "Wrong user name or password"));
                return;
            }
            session.player = player;
            session.send(login(player, 1000));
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
                .put("s1", "Support: 1900 0000").put("n9", levels).put("s0", 2)
                .put("r21", games.toString()).put("t3", "127.0.0.1").put("j3", server.loginPath)
                .put("a18", 0).put("a19", "").put("x10", "").put("x11", "");
    }

    /** A successful login reply for the player (BinLoginResponse's keys). */
    static Msg login(Player player, int mid) {
        return new Msg(mid).put("i13", ResultCode.SUCCESS.code).put("n14", "")
                .put("q21", player.uid).put("r1", player.name).put("x16", player.fullName)
                .put("i7", player.balance).put("s10", player.balance).put("h20", player.avatar)
                .put("n5", player.level).put("i10", player.vip).put("n6", "s" + player.uid)
                .put("h1", "1").put("h2", "1").put("a20", "1").put("a21", "1").put("h3", "1")
                .put("h4", "1").put("h5", "1").put("h6", "1").put("h7", "1");
    }
}
