package pl86.dovo.game.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.GzipUtil;
import pl86.dovo.game.json.JsonObject;

/**
 * The one link to the game server (BaseGame.session and BaseGame.connection). A link is made on a
 * background thread, which then reads the server's frames; a second thread writes the queued
 * requests. Every frame is a 4-byte big-endian length followed by that many bytes: requests are
 * the UTF-8 JSON text of a JsonObject, replies the gzip-compressed UTF-8 JSON text of one object.
 *
 * Replies are handed to the screens in batches: a batch is added to GameState.pendingEffects, and
 * GameState.loggedIn raised, only while that vector is empty, that is once the screen shown has
 * handled and cleared the previous batch on the render thread. So no reply is cleared unseen.
 */
public class SocketClient {
    /** Raised when the link is lost or could not be made; a new link lowers it. */
    public static volatile boolean closed = false;
    /**
     * Raised when every attempt of a connect failed. Raising it from outside stops the attempts
     * still to come; a new connect lowers it.
     */
    public static volatile boolean linkAttemptsExhausted = false;

    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int MAX_FRAME = 16 * 1024 * 1024;
    /** Hands the writer thread the end of its link. */
    private static final String END = new String("end");

    private Link link;
    /** Replies read and not yet handed to the screens, oldest first. */
    private final LinkedBlockingQueue<JsonObject> inbox = new LinkedBlockingQueue<JsonObject>();
    private Thread delivery;

    /**
     * Starts a new link unless one is up or being made and the link is not marked closed. A link
     * marked closed is dropped first.
     */
    public synchronized void connect() {
        if (link != null && !link.ended && !closed) {
            return;
        }
        if (link != null) {
            link.end();
        }
        if (delivery == null) {
            delivery = new Thread(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            }, "SocketClient-delivery");
            delivery.setDaemon(true);
            delivery.start();
        }
        linkAttemptsExhausted = false;
        link = new Link();
        Thread thread = new Thread(link, "SocketClient");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Queues the request on the current link; it goes out once the link is up. Without a link, or
     * for a null request (a builder that failed), nothing is sent.
     */
    public synchronized void send(JsonObject message) {
        if (message == null) {
            System.err.println("SocketClient: no request to send");
            return;
        }
        if (link == null || link.ended) {
            System.err.println("SocketClient: not connected, dropped " + message);
            return;
        }
        link.outbox.add(message.toString());
    }

    /**
     * Waits for replies, then for the screens to have emptied GameState.pendingEffects, and hands
     * over every reply read by then.
     */
    private void deliver() {
        try {
            while (true) {
                ArrayList<JsonObject> batch = new ArrayList<JsonObject>();
                batch.add(inbox.take());
                while (true) {
                    synchronized (GameState.pendingEffects) {
                        if (GameState.pendingEffects.isEmpty()) {
                            inbox.drainTo(batch);
                            GameState.pendingEffects.addAll(batch);
                            GameState.loggedIn = true;
                            break;
                        }
                    }
                    Thread.sleep(10);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private synchronized boolean isCurrent(Link candidate) {
        return link == candidate;
    }

    /**
     * Reads one frame: the length, then that many bytes. A failure here means the link is lost.
     */
    static byte[] readFrame(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        return payload;
    }

    /** The reply in a frame: gzip-compressed UTF-8 JSON text of one object. */
    static JsonObject decode(byte[] payload) throws IOException {
        return new JsonObject(new String(GzipUtil.decompress(payload), StandardCharsets.UTF_8));
    }

    static void writeFrame(DataOutputStream out, String text) throws IOException {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    /**
     * One attempt to be connected: connects, writes and reads until the socket fails or end is
     * called. Only the client's current link changes the static flags.
     */
    private class Link implements Runnable {
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<String>();
        volatile Socket socket;
        volatile boolean ended;

        @Override
        public void run() {
            Socket connected = open();
            if (connected == null) {
                if (!ended && isCurrent(this)) {
                    linkAttemptsExhausted = true;
                    closed = true;
                }
                ended = true;
                outbox.clear();
                return;
            }
            socket = connected;
            if (ended) {
                closeSocket();
                return;
            }
            if (isCurrent(this)) {
                closed = false;
            }
            Thread writer = new Thread(new Runnable() {
                @Override
                public void run() {
                    write();
                }
            }, "SocketClient-writer");
            writer.setDaemon(true);
            writer.start();
            read();
            // ended is only raised by end(): a link that was not ended on purpose was lost.
            boolean lost = !ended;
            end();
            if (lost && isCurrent(this)) {
                closed = true;
            }
        }

        /**
         * GameConfig.retryCount rounds, each trying fosHost:serverPort and then
         * foHost:fallbackPort, one second apart. Null when all failed or the attempts were
         * stopped.
         */
        private Socket open() {
            String[] hosts = {GameConfig.fosHost, GameConfig.foHost};
            int[] ports = {GameConfig.serverPort, GameConfig.fallbackPort};
            for (int round = 0; round < GameConfig.retryCount; round++) {
                for (int i = 0; i < hosts.length; i++) {
                    if (ended || (linkAttemptsExhausted && isCurrent(this))) {
                        return null;
                    }
                    Socket candidate = new Socket();
                    try {
                        candidate.setTcpNoDelay(true);
                        candidate.connect(new InetSocketAddress(hosts[i], ports[i]), CONNECT_TIMEOUT_MS);
                        return candidate;
                    } catch (IOException e) {
                        System.err.println("SocketClient: " + hosts[i] + ":" + ports[i] + " " + e);
                        try {
                            candidate.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (round + 1 < GameConfig.retryCount) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }
            return null;
        }

        private void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (!ended) {
                    byte[] payload = readFrame(in);
                    JsonObject message;
                    try {
                        message = decode(payload);
                    } catch (Exception e) {
                        // A frame that holds no JSON object is skipped; the link goes on.
                        e.printStackTrace();
                        continue;
                    }
                    inbox.add(message);
                }
            } catch (IOException e) {
                if (!ended) {
                    System.err.println("SocketClient: link lost: " + e);
                }
            }
        }

        private void write() {
            try {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    String text = outbox.take();
                    if (text == END) {
                        return;
                    }
                    writeFrame(out, text);
                }
            } catch (IOException e) {
                // The reader then fails on the closed socket and reports the link lost.
                closeSocket();
            } catch (InterruptedException e) {
                closeSocket();
            }
        }

        /** Ends the link on purpose: no loss is reported for it. */
        void end() {
            ended = true;
            outbox.clear();
            outbox.add(END);
            closeSocket();
        }

        private void closeSocket() {
            Socket current = socket;
            if (current != null) {
                try {
                    current.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
