/*
 * Part of the stand-in game server (see StandInServer): the one plain rule the stand-in pays its
 * line slots by. A grid of random symbols; a selected line pays when the symbol on its first reel
 * runs on over the next reels, by the game's multiplier for that symbol and run length, times the
 * bet per line. A game's wild, if it has one, stands for every other symbol on a line.
 */
package pl86.dovo.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LineSlot {
    /** The multiplier of a run of count like symbols (0 for none); see {@link LineSlot}. */
    public interface PayTable {
        long multiplier(int symbol, int count);
    }

    /** One spin: the grid by reel then row, the winning line indexes and the total win. */
    public static class Spin {
        public final int[][] grid;
        public final List<Integer> winningLines = new ArrayList<Integer>();
        /** The symbol and run length of each winning line, in the order of winningLines. */
        public final List<int[]> runs = new ArrayList<int[]>();
        public long win;

        Spin(int[][] grid) {
            this.grid = grid;
        }

        /** The grid as a JSON-ready list of reels, each a list of its rows' symbols. */
        public List<Object> gridList() {
            List<Object> reels = new ArrayList<Object>();
            for (int[] reel : grid) {
                List<Object> rows = new ArrayList<Object>();
                for (int symbol : reel) {
                    rows.add(symbol);
                }
                reels.add(rows);
            }
            return reels;
        }
    }

    private final int reels;
    private final int rows;
    private final int symbols;
    /** For each line, the row it crosses on each reel. */
    private final int[][] lines;
    private final int minimumRun;
    private final PayTable payTable;
    /** A symbol that stands for every other on a line, -1 for none. */
    int wild = -1;

    public LineSlot(int reels, int rows, int symbols, int[][] lines, int minimumRun, PayTable payTable) {
        this.reels = reels;
        this.rows = rows;
        this.symbols = symbols;
        this.lines = lines;
        this.minimumRun = minimumRun;
        this.payTable = payTable;
    }

    public int lineCount() {
        return lines.length;
    }

    /**
     * Parses a selection such as "0,3,4" into line indexes; base is the number the client gives
     * the first line (0 or 1). Unknown or repeated entries are dropped.
     */
    public List<Integer> parseLines(String selection, int base) {
        List<Integer> selected = new ArrayList<Integer>();
        if (selection == null) {
            return selected;
        }
        for (String part : selection.split(",")) {
            try {
                int line = Integer.parseInt(part.trim()) - base;
                if (line >= 0 && line < lines.length && !selected.contains(line)) {
                    selected.add(line);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return selected;
    }

    public Spin spin(Random random, List<Integer> selectedLines, long lineBet) {
        int[][] grid = new int[reels][rows];
        for (int reel = 0; reel < reels; reel++) {
            for (int row = 0; row < rows; row++) {
                grid[reel][row] = random.nextInt(symbols);
            }
        }
        Spin spin = new Spin(grid);
        for (int line : selectedLines) {
            int[] run = run(grid, line);
            long multiplier = run[1] >= minimumRun ? payTable.multiplier(run[0], run[1]) : 0;
            if (multiplier > 0) {
                spin.winningLines.add(line);
                spin.runs.add(run);
                spin.win += multiplier * lineBet;
            }
        }
        return spin;
    }

    /**
     * The symbol of a line, the first on it that is not the wild, and how many reels from the
     * first it or the wild run over.
     */
    int[] run(int[][] grid, int line) {
        int symbol = grid[0][lines[line][0]];
        for (int reel = 1; symbol == wild && reel < reels; reel++) {
            symbol = grid[reel][lines[line][reel]];
        }
        int run = 1;
        while (run < reels && (grid[run][lines[line][run]] == symbol || grid[run][lines[line][run]] == wild)) {
            run++;
        }
        return new int[]{symbol, run};
    }
}
