package pl86.dovo.game.net;

/**
 * Result codes the server puts in a reply's "i13".
 */
public enum ResultCode {
    /** The request was carried out; login replies use 0 for success. */
    SUCCESS(0);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
