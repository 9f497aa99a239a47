/*
 * Part of the stand-in game server (see StandInServer): Dragon Eggs (game 33, mid 2049), the 3x3
 * slot window with rooms 10, 11 and 12 and 15 lines (slot/LineBoard.linePatterns), played by the
 * rule the two 3x3 windows share (SmallSlot) with slot/GuideItemList's table.
 */
package pl86.dovo.standin;

final class DragonEggs {
    /** For each line, the row it crosses on each reel (0 top). */
    static final int[][] LINES = {{1, 1, 1}, {0, 0, 0}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0}, {1, 0, 1},
            {1, 2, 1}, {0, 0, 1}, {2, 2, 1}, {1, 0, 0}, {1, 2, 2}, {2, 0, 2}, {0, 2, 0}, {0, 1, 1},
            {2, 1, 1}};

    private DragonEggs() {
    }

    static void install(StandInServer server) {
        new SmallSlot(server, 2049, 33, new int[]{10, 11, 12}, new long[]{100, 1000, 10000}, LINES).install();
    }
}
