/*
 * Stand-in for the game's server (not the real one, which can't be had): one small program that
 * speaks the client's protocol on loopback, keeps players and balances in memory, draws results at
 * random and pays them by one plain rule per game. Started by the README's start command (main)
 * and in-process by the tests on a free port. It also serves the images it names by URL over HTTP.
 */
package pl86.dovo.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import pl86.dovo.game.json.JsonObject;

public class StandInServer {
    /** Answers one request of a mid. */
    public interface Handler {
        void handle(Session session, JsonObject request) throws Exception;
    }

    /** One connected client. */
    public class Session {
        final Socket socket;
        final DataOutputStream out;
        /** The player logged in on this link, or null. */
        public Player player;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        /** Sends one message: a 4-byte length, then the gzip-compressed UTF-8 JSON text. */
        public void send(Msg message) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(bytes);
                gzip.write(message.toString().getBytes(StandardCharsets.UTF_8));
                gzip.close();
                byte[] payload = bytes.toByteArray();
                synchronized (out) {
                    out.writeInt(payload.length);
                    out.write(payload);
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public final Random random = new Random();
    /** Players by lower-case user name. */
    public final Map<String, Player> players = new ConcurrentHashMap<String, Player>();
    public final List<Session> sessions = new CopyOnWriteArrayList<Session>();
    /** One result a player had in a game; the winners lists and event tables are read from these. */
    public static class Result {
        public final int gameId;
        public final Player player;
        public final long stake;
        public final long win;
        /** What the game shows of the result (a hand, a grid, dice). */
        public final String detail;
        public final long time = System.currentTimeMillis();
        /** The bet the winners list files the result under (a room's line bet); else the stake. */
        public long level;

        Result(int gameId, Player player, long stake, long win, String detail) {
            this.gameId = gameId;
            this.player = player;
            this.stake = stake;
            this.win = win;
            this.detail = detail;
            this.level = stake;
        }
    }

    /** Every game's results, oldest first. */
    public final List<Result> results = new CopyOnWriteArrayList<Result>();
    /**
     * The three super jackpot pots (bronze, silver, gold) that the games show on their carousel
     * (s5) and percent bar (b12).
     */
    public final long[] superPots = {1000000, 5000000, 20000000};
    /** The super jackpot's turns and turn progress, once SuperJackpot is installed. */
    SuperJackpot superJackpot;
    /** The lobby's part (letters, notifications, the login reply's lobby fields). */
    public Home home;
    /** The wallet's part (transfers, the safe, the cash flow, recharge), once Wallet is installed. */
    public Wallet wallet;
    /** The config's j3: 1 leads the splash to the lobby login, 0 to the offline name login. */
    public int loginPath = 1;
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<Integer, Handler>();
    private final List<AutoCloseable> parts = new ArrayList<AutoCloseable>();
    private int nextUid = 100001;
    private ServerSocket serverSocket;
    private HttpServer httpServer;
    /** The session whose request is being answered (under the server's lock), or null. */
    private Session answering;

    /** Keeps a game result for the winners lists and event tables. */
    public void recordResult(int gameId, Player player, long stake, long win, String detail) {
        recordResult(gameId, player, stake, win, detail, stake);
    }

    /** Keeps a game result filed under a bet level (a room's line bet) for the winners list. */
    public void recordResult(int gameId, Player player, long stake, long win, String detail, long level) {
        Result result = new Result(gameId, player, stake, win, detail);
        result.level = level;
        results.add(result);
        if (superJackpot != null) {
            superJackpot.staked(gameId, player, stake);
        }
        if (wallet != null) {
            wallet.played(result);
        }
    }

    /** The super jackpot pots as the carousel reads them (s5): "bronze|silver|gold". */
    public String superPotsText() {
        return superPots[0] + "|" + superPots[1] + "|" + superPots[2];
    }

    /**
     * How far the player whose request is being answered is towards the next super jackpot turn
     * of each tier, in percent (b12, shown by the percent bar beside the turns): "bronze|silver|gold".
     */
    public String superPercentText() {
        return superPercentText(answering == null ? null : answering.player);
    }

    /** How far the player is towards the next super jackpot turn of each tier (b12). */
    public String superPercentText(Player player) {
        return superJackpot == null || player == null ? "0|0|0" : superJackpot.percentText(player);
    }

    /** Registers the answer to a mid; a later registration of the same mid replaces it. */
    public void on(int mid, Handler handler) {
        handlers.put(mid, handler);
    }

    /**
     * The answer registered for a mid, or null: a part that answers only some requests of a mid
     * hands the others on to it.
     */
    public Handler handler(int mid) {
        return handlers.get(mid);
    }

    /** Stops a part (a round timer, say) with the server. */
    public void own(AutoCloseable part) {
        parts.add(part);
    }

    /** Sends the message to every connected client. */
    public void broadcast(Msg message) {
        for (Session session : sessions) {
            session.send(message);
        }
    }

    /** Sends the message to every client a player is logged in on. */
    public void sendTo(Player player, Msg message) {
        for (Session session : sessions) {
            if (session.player == player) {
                session.send(message);
            }
        }
    }

    public synchronized Player addPlayer(String name, String password, long balance) {
        Player player = new Player(nextUid++, name, password, balance);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Player findPlayer(String name) {
        return name == null ? null : players.get(name.toLowerCase());
    }

    public Player findPlayer(long uid) {
        for (Player player : players.values()) {
            if (player.uid == uid) {
                return player;
            }
        }
        return null;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The base URL of the images the stand-in serves, ending with a slash. */
    public String imageUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/images/";
    }

    /**
     * Starts listening on loopback (port 0 takes a free one) and registers every answer the
     * stand-in knows.
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server.startImages();
        Lobby.install(server);
        Account.install(server);
        TaiXiu.install(server);
        DragonEggs.install(server);
        Sailor.install(server);
        Egypt.install(server);
        ThienLong.install(server);
        TamQuoc.install(server);
        Leaderboards.install(server);
        MiniPoker.install(server);
        SuperJackpot.install(server);
        Home.install(server);
        Wallet.install(server);
        Thread acceptor = new Thread(server::acceptLoop, "stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public void stop() {
        for (AutoCloseable part : parts) {
            try {
                part.close();
            } catch (Exception ignored) {
            }
        }
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session session : sessions) {
            session.close();
        }
        httpServer.stop(0);
    }

    /** Serves /images/NAME from the classpath folder the client's own art lives in. */
    private void startImages() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpServer.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            InputStream in = name.contains("..") ? null
                    : StandInServer.class.getResourceAsStream("/" + name);
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] data = in.readAllBytes();
                in.close();
                exchange.sendResponseHeaders(200, data.length);
                OutputStream body = exchange.getResponseBody();
                body.write(data);
                body.close();
            }
            exchange.close();
        });
        httpServer.start();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread reader = new Thread(() -> readLoop(session), "stand-in-session");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the client's frames (a 4-byte length, then UTF-8 JSON text) and answers each. */
    private void readLoop(Session session) {
        try {
            DataInputStream in = new DataInputStream(session.socket.getInputStream());
            while (true) {
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                JsonObject request = new JsonObject(new String(payload, StandardCharsets.UTF_8));
                int mid = request.getInt("mid");
                Handler handler = handlers.get(mid);
                if (handler == null) {
                    System.out.println("stand-in: no answer for mid " + mid + ": " + request);
                    continue;
                }
                try {
                    synchronized (this) {
                        answering = session;
                        try {
                            handler.handle(session, request);
                        } finally {
                            answering = null;
                        }
                    }
                } catch (Exception e) {
                    System.out.println("stand-in: mid " + mid + " failed: " + e);
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            session.close();
        }
    }

    /**
     * Starts the stand-in: -Ddovo.port (default 2096) for the game link, -Ddovo.j3=0 for the
     * offline path. A player "demo" with password "demo123" (phone 0900000000) is there from the
     * start.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.getInteger("dovo.port", 2096));
        server.loginPath = Integer.getInteger("dovo.j3", 1);
        server.addPlayer("demo", "demo123", 5000000).phone = "0900000000";
        System.out.println("stand-in server on 127.0.0.1:" + server.getPort() + ", images at "
                + server.imageUrl());
        Thread.currentThread().join();
    }
}
