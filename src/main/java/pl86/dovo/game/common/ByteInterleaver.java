/*
 * Reorders bytes by splitting the input into two halves and alternating them, taking one byte from
 * the first half and then one from the second.
 */
package pl86.dovo.game.common;

public final class ByteInterleaver {

    public static byte[] interleave(byte[] raw) {
        // An odd length gets one zero byte appended so both halves match: [1,2,3] pads to
        // [1,2,3,0] and gives [1,3,2,0].
        int padding = raw.length % 2;
        byte[] padded = new byte[raw.length + padding];
        System.arraycopy(raw, 0, padded, 0, raw.length);
        byte[] left = new byte[padded.length / 2];
        byte[] right = new byte[padded.length / 2];
        System.arraycopy(padded, 0, left, 0, left.length);
        System.arraycopy(padded, left.length, right, 0, right.length);
        byte[] merged = new byte[padded.length];
        int mergedIndex = 0;
        for (int i = 0; i < left.length; i++) {
            merged[mergedIndex++] = left[i];
            merged[mergedIndex++] = right[i];
        }

        return merged;
    }
}
