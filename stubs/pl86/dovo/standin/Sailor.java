/*
 * Part of the stand-in game server (see StandInServer): Sailor (game 40, mid 2204), the 3x3 slot
 * window with rooms 30, 31 and 32 and 10 lines (sailor/SailorLineBoard.PAYLINES), played by the
 * rule the two 3x3 windows share (SmallSlot) with sailor/ItemGuidePanel's table.
 */
package pl86.dovo.standin;

final class Sailor {
    /** For each line, the row it crosses on each reel (0 top). */
    static final int[][] LINES = {{1, 1, 1}, {0, 0, 0}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0}, {2, 0, 2},
            {0, 2, 0}, {0, 0, 1}, {2, 2, 1}, {1, 0, 0}};

    private Sailor() {
    }

    static void install(StandInServer server) {
        new SmallSlot(server, 2204, 40, new int[]{30, 31, 32}, new long[]{100, 1000, 10000}, LINES).install();
    }
}
