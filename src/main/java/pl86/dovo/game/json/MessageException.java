package pl86.dovo.game.json;

/**
 * Thrown when a message cannot be filled or read: a put without a key, or a value that a reader
 * needs and the message does not hold.
 */
public class MessageException extends Exception {
    private static final long serialVersionUID = 1L;

    public MessageException(String message) {
        super(message);
    }
}
