/*
 * Wall-clock helpers returning epoch milliseconds, epoch seconds, and seconds elapsed since an
 * epoch-seconds value.
 */
package pl86.dovo.game.common;

public class TimeUtil {
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long secondsSince(long value) {
        return nowMillis() / 1000L - value;
    }
}
