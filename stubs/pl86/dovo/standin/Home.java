/*
 * Part of the stand-in game server (see StandInServer): what the lobby (home/HomeScreen) reads
 * beside the games. 2030 the news board (the games' events, the jackpot news and the player's
 * notifications, with images the stand-in serves over HTTP), 1207 the top list by balance, 2078
 * the jackpot feed read from the games' results, the lobby fields of the login reply (unread
 * letters, new notifications, the notice bar's text, the support links) and the server notices
 * (1602): a new letter or notification, the notice bar's text when a jackpot falls, a balance the
 * stand-in changed, and the dialog of a session that a second login of the same account pushed out.
 * It keeps each player's letters (the mail the header's badge counts) and notifications.
 */
package pl86.dovo.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public final class Home {
    /** The news board's tabs, by the names the client files them under. */
    static final String EVENTS = "Su kien", NEWS = "Tin tuc", NOTIFICATIONS = "Thong bao";
    /** The support popup's links (login t4 and k4) and the OTP app's page (config k0). */
    static final String FANPAGE_URL = "https://example.org/dovo.fanpage";
    static final String TELEGRAM_URL = "https://example.org/dovo_support";
    static final String OTP_APP_URL = "https://example.org/dovo-otp";
    /** Server notice (1602) codes the client tells apart; any other code sets the balance (s10). */
    static final int KICKED = 1003, NOTIFICATION = 1006, LETTER = 1007, NOTICE_TEXT = 1012, BALANCE = 1000;
    /** A win is a jackpot for the feed and the news when it pays at least this many stakes. */
    static final long JACKPOT_STAKES = 100;
    /** Rows of the jackpot feed, the top list and the news. */
    static final int FEED_ROWS = 20, TOP_ROWS = 20, NEWS_ITEMS = 10;
    /** How often the results are read for new jackpots, in milliseconds. */
    static final long WATCH_PERIOD = 1000;

    /** One letter of a player's inbox, as the mail tab reads it (2002 x1). */
    static final class Letter {
        final long id;
        final String subject;
        final String content;
        final String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final String sender;
        boolean read;

        Letter(long id, String subject, String content, String sender) {
            this.id = id;
            this.subject = subject;
            this.content = content;
            this.sender = sender;
        }

        Msg toMsg() {
            return new Msg().put("y6", id).put("c16", subject).put("i14", content).put("c17", date)
                    .put("r1", sender).put("y2", read);
        }
    }

    private final StandInServer server;
    private final Map<Player, List<Letter>> letters = new ConcurrentHashMap<Player, List<Letter>>();
    /** Each player's notifications (board items), newest first. */
    private final Map<Player, List<Msg>> notifications = new ConcurrentHashMap<Player, List<Msg>>();
    /** Notifications a player got since the board was last fetched (the header's badge). */
    private final Map<Player, Integer> unseen = new ConcurrentHashMap<Player, Integer>();
    private long nextId = 1;
    /** How many of the server's results the jackpot watch has read. */
    private int resultsRead;

    private Home(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        Home home = new Home(server);
        server.home = home;
        server.on(2030, (session, request) -> session.send(home.board(session.player)));
        server.on(1207, (session, request) -> session.send(home.top()));
        server.on(2078, (session, request) -> session.send(home.feed()));
        // A login (name and password, the login OTP, the open id) that lets a player in pushes any
        // earlier session of the same account out.
        for (int mid : new int[] {1000, 2004, 2007}) {
            StandInServer.Handler login = server.handler(mid);
            server.on(mid, (session, request) -> {
                Player before = session.player;
                login.handle(session, request);
                if (session.player != null && session.player != before) {
                    home.pushOut(session);
                }
            });
        }
        Timer watch = new Timer("stand-in-jackpot-watch", true);
        watch.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (server) {
                    home.readResults();
                }
            }
        }, WATCH_PERIOD, WATCH_PERIOD);
        server.own(watch::cancel);
    }

    /** The lobby's fields of a login reply: letters, notifications, notice bar, support links. */
    Msg header(Player player, Msg reply) {
        int unread = 0;
        for (Letter letter : letters(player)) {
            if (!letter.read) {
                unread++;
            }
        }
        return reply.put("h15", unread).put("h17", unseen.getOrDefault(player, 0))
                .put("o12", noticeText()).put("t4", FANPAGE_URL).put("k4", TELEGRAM_URL);
    }

    /** A player's letters, oldest first; a new account finds two welcome letters there. */
    List<Letter> letters(Player player) {
        return letters.computeIfAbsent(player, p -> {
            List<Letter> inbox = new ArrayList<Letter>();
            inbox.add(new Letter(nextId++, "Chao mung " + p.name,
                    "Chao mung ban den voi tro choi. Tai khoan " + p.name + " da san sang, chuc ban choi vui!",
                    "Admin"));
            inbox.add(new Letter(nextId++, "Quà tân thủ",
                    "Nhập mã " + Account.WELCOME_CODE + " ở mục Giftcode để nhận quà tân thủ.", "Admin"));
            return inbox;
        });
    }

    /** Puts a letter in the player's inbox and tells their open sessions (badge and toast). */
    public void deliver(Player player, String subject, String content) {
        letters(player).add(new Letter(nextId++, subject, content, "Admin"));
        server.sendTo(player, notice(LETTER, subject, player.balance));
    }

    /** Adds a notification to the player's board and tells their open sessions (badge and toast). */
    public void notify(Player player, String text) {
        notifications.computeIfAbsent(player, p -> new ArrayList<Msg>()).add(0,
                item(text, time(System.currentTimeMillis()), text, ""));
        unseen.merge(player, 1, Integer::sum);
        server.sendTo(player, notice(NOTIFICATION, text, player.balance));
    }

    /** Tells the player's open sessions the wallet the stand-in changed, with a toast. */
    public void balanceChanged(Player player, String text) {
        server.sendTo(player, notice(BALANCE, text, player.balance));
    }

    static Msg notice(int code, String text, long balance) {
        return new Msg(1602).put("i13", code).put("n14", text).put("s10", balance);
    }

    /** Tells the other sessions of the session's player that it logged in elsewhere, and drops them. */
    void pushOut(StandInServer.Session session) {
        for (StandInServer.Session other : server.sessions) {
            if (other != session && other.player == session.player) {
                other.send(notice(KICKED, "Tai khoan da dang nhap o noi khac", other.player.balance).put("s8", true));
                other.player = null;
            }
        }
    }

    /**
     * 2030: the news board. Events: each game's players ranked by what they won there; news: the
     * latest jackpots; notifications: the player's own. Item images are the games' tiles.
     */
    Msg board(Player player) {
        List<Object> events = new ArrayList<Object>();
        for (int gameId : Lobby.GAMES_ON) {
            events.add(item("Su kien " + Leaderboards.gameName(gameId), time(System.currentTimeMillis()),
                    leaders(gameId), tile(gameId)));
        }
        List<Object> news = new ArrayList<Object>();
        for (StandInServer.Result result : jackpots(NEWS_ITEMS)) {
            news.add(item(displayName(result.player) + " no hu " + Leaderboards.gameName(result.gameId),
                    time(result.time), displayName(result.player) + " no hu " + money(result.win) + " tai "
                            + Leaderboards.gameName(result.gameId) + ".", tile(result.gameId)));
        }
        List<Object> own = new ArrayList<Object>();
        if (player != null) {
            own.addAll(notifications.getOrDefault(player, new ArrayList<Msg>()));
            unseen.remove(player);
        }
        return new Msg(2030).put("i13", 1).put("s20", server.imageUrl() + "images/new_images/home/logo.png")
                .put("n17", Msg.list(new Msg().put("t0", EVENTS).put("n17", events),
                        new Msg().put("t0", NEWS).put("n17", news),
                        new Msg().put("t0", NOTIFICATIONS).put("n17", own)));
    }

    private Msg item(String title, String date, String content, String image) {
        return new Msg().put("y6", nextId++).put("c16", title).put("i18", "").put("c17", date)
                .put("s20", image).put("i14", content);
    }

    /** The three players who won most in a game, or how the event goes when nobody played yet. */
    private String leaders(int gameId) {
        Map<Player, Long> won = new LinkedHashMap<Player, Long>();
        for (StandInServer.Result result : server.results) {
            if (result.gameId == gameId) {
                won.merge(result.player, result.win, Long::sum);
            }
        }
        if (won.isEmpty()) {
            return "Chua co ai choi " + Leaderboards.gameName(gameId) + ": nguoi thang nhieu nhat se dung dau.";
        }
        List<Map.Entry<Player, Long>> ranked = new ArrayList<Map.Entry<Player, Long>>(won.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        StringBuilder text = new StringBuilder("Dan dau:");
        for (int i = 0; i < Math.min(3, ranked.size()); i++) {
            text.append("\n").append(i + 1).append(". ").append(displayName(ranked.get(i).getKey())).append(": ")
                    .append(money(ranked.get(i).getValue()));
        }
        return text.toString();
    }

    /** 1207: the players with the largest balances. */
    Msg top() {
        List<Player> ranked = new ArrayList<Player>(server.players.values());
        ranked.sort((a, b) -> Long.compare(b.balance, a.balance));
        List<Object> rows = new ArrayList<Object>();
        for (Player player : ranked.subList(0, Math.min(TOP_ROWS, ranked.size()))) {
            rows.add(new Msg().put("q21", player.uid).put("r1", displayName(player)).put("h20", player.avatar)
                    .put("n5", player.level).put("s10", player.balance).put("i7", player.balance));
        }
        return new Msg(1207).put("i13", 1).put("n17", rows);
    }

    /** 2078: the latest jackpots of every game, newest first. */
    Msg feed() {
        List<Object> rows = new ArrayList<Object>();
        long now = System.currentTimeMillis();
        for (StandInServer.Result result : jackpots(FEED_ROWS)) {
            rows.add(new Msg().put("x16", displayName(result.player)).put("m1", result.win)
                    .put("w21", result.gameId).put("s4", ago(now - result.time)));
        }
        return new Msg(2078).put("i13", 1).put("m14", rows);
    }

    /** The latest results that paid at least JACKPOT_STAKES stakes, newest first. */
    private List<StandInServer.Result> jackpots(int count) {
        List<StandInServer.Result> found = new ArrayList<StandInServer.Result>();
        for (int i = server.results.size() - 1; i >= 0 && found.size() < count; i--) {
            if (isJackpot(server.results.get(i))) {
                found.add(server.results.get(i));
            }
        }
        return found;
    }

    static boolean isJackpot(StandInServer.Result result) {
        return result.stake > 0 && result.win >= result.stake * JACKPOT_STAKES;
    }

    /**
     * Reads the results recorded since the last look: a jackpot sends its winner a letter, the
     * other players a notification, and every lobby the new notice bar text.
     */
    void readResults() {
        boolean fell = false;
        while (resultsRead < server.results.size()) {
            StandInServer.Result result = server.results.get(resultsRead++);
            if (isJackpot(result)) {
                fell = true;
                String game = Leaderboards.gameName(result.gameId);
                deliver(result.player, "Chuc mung no hu " + game,
                        "Ban da no hu " + game + " va nhan " + money(result.win) + ".");
                for (StandInServer.Session session : server.sessions) {
                    if (session.player != null && session.player != result.player) {
                        notify(session.player, displayName(result.player) + " no hu " + money(result.win) + " tai " + game);
                    }
                }
            }
        }
        if (fell) {
            String text = noticeText();
            for (StandInServer.Session session : server.sessions) {
                if (session.player != null) {
                    session.send(notice(NOTICE_TEXT, text + "|VN", session.player.balance));
                }
            }
        }
    }

    /** The notice bar's text: the latest jackpots, else who is playing now. */
    String noticeText() {
        StringBuilder text = new StringBuilder();
        for (StandInServer.Result result : jackpots(5)) {
            text.append("[#ffd200]").append(displayName(result.player)).append("[/][#ffffff] no hu ")
                    .append(money(result.win)).append(" tai ").append(Leaderboards.gameName(result.gameId))
                    .append("      [/]");
        }
        if (text.length() == 0) {
            int online = 0;
            for (StandInServer.Session session : server.sessions) {
                if (session.player != null) {
                    online++;
                }
            }
            text.append("[#ffffff]Chao mung! Dang co ").append(Math.max(online, 1)).append(" nguoi choi truc tuyen.[/]");
        }
        return text.toString();
    }

    private String tile(int gameId) {
        String name;
        switch (gameId) {
            case 30:
                name = "taixiu";
                break;
            case 31:
                name = "minipoker";
                break;
            case 32:
                name = "egypt";
                break;
            case 33:
                name = "trungrong";
                break;
            case 34:
                name = "three-kingdoms";
                break;
            case 37:
                name = "thienlong";
                break;
            case 40:
                name = "sailor";
                break;
            default:
                return "";
        }
        return server.imageUrl() + "images/new_images/home/ic-game-" + name + ".png";
    }

    static String displayName(Player player) {
        return player.fullName.isEmpty() ? player.name : player.fullName;
    }

    static String money(long amount) {
        return String.format(Locale.ROOT, "%,d", amount).replace(',', '.');
    }

    static String time(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(millis));
    }

    /** How long ago, as the feed shows it: "0" for under a minute (the client's "a few seconds"). */
    static String ago(long millis) {
        long minutes = millis / 60000;
        if (minutes < 1) {
            return "0";
        } else if (minutes < 60) {
            return minutes + " phut truoc";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + " gio truoc";
        }
        return minutes / (24 * 60) + " ngay truoc";
    }
}
