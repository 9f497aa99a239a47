package pl86.dovo.game.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.model.PacketFactory;

/**
 * Starts the link to the game server and asks it for the client configuration; also signs the
 * requests that carry a signature (w7).
 */
public class ServerConfig {
    /**
     * The loading tip the splash shows, as "title#subtitle". Empty title and subtitle until one is
     * set.
     */
    public static String tips = "#";

    /**
     * Connects the shared client (BaseGame.session, which is also BaseGame.connection) when it has
     * no link or its link is marked closed, and sends the client check (mid 99). The check goes
     * out as soon as the link is up; the splash applies the reply.
     */
    public void checkVersion() {
        SocketClient client = BaseGame.session;
        if (client == null) {
            client = new SocketClient();
            BaseGame.session = client;
            BaseGame.connection = client;
        }
        client.connect();
        client.send(PacketFactory.buildClientCheck());
    }

    /**
     * The signature of text: the MD5 digest of text followed by GameConfig.keyString, as 32
     * lower-case hex digits. A null text is signed as "null".
     */
    public static String encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text + GameConfig.keyString).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
