/*
 * Converts numbers, dates and delimited strings to and from display text. formatGrouped inserts a
 * dot every three digits, and parseGrouped strips the dots again, so each undoes the other for
 * plain values. formatCompact and formatShort shorten large amounts with K, M and B, and
 * formatCompact also uses T. parseIntArray builds on splitString to read "#"-separated integers.
 */
package pl86.dovo.game.common;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtil {
    private static String TAG = "Utility";
    /**
     * A leading 0 followed by nine or ten digits, so ten or eleven characters in all.
     */
    public static final Pattern phonePattern = Pattern.compile("^0\\d{9,10}$");
    public static final Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static boolean isValidEmail(String input) {
        Matcher matcher = emailPattern.matcher(input);
        // find still has to match the whole input because the pattern is anchored with ^ and $;
        // letters match in either case.
        return matcher.find();
    }

    public static String formatGrouped(long amount) {
        String result = "";

        try {
            String sign = "";
            if (amount < 0) {
                sign = "-";
                amount = Math.abs(amount);
            }

            result = String.valueOf(amount);
            int groupCount = 0;
            String temp = "";

            // Walks the digits right to left and adds a dot after every third one unless it is the
            // leading digit, so the text is built reversed: 1234567 becomes "765.432.1".
            for (int i = result.length() - 1; i >= 0; --i) {
                temp = temp + result.charAt(i);
                ++groupCount;
                if (groupCount == 3 && i != 0) {
                    temp = temp + ".";
                    groupCount = 0;
                }
            }

            result = "";

            // Reversing restores the order, giving "1.234.567". The sign is added afterwards, so
            // it never lands inside a group.
            for (int i = temp.length() - 1; i >= 0; --i) {
                result = result + temp.charAt(i);
            }

            result = sign + result;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return result;
    }

    public static long parseGrouped(String amount) {
        long result;
        // Strings of three characters or fewer are parsed as they are. Longer ones have every dot
        // removed first, so "1.234.567" gives 1234567. Any other non-digit reaches Long.parseLong,
        // which throws NumberFormatException.
        if (amount.length() <= 3) {
            result = Long.parseLong(amount);
        } else {
            String clean = "";
            for (int i = 0; i < amount.length(); ++i) {
                if (!String.valueOf(amount.charAt(i)).equals(".")) {
                    clean = clean + String.valueOf(amount.charAt(i));
                }
            }

            result = Long.parseLong(clean);
        }

        return result;
    }

    public static String formatCompact(long amount, int precision) {
        long[] thresholds = new long[]{1000000000000L, 1000000000L, 1000000L, 1000L, 1L};
        String[] suffixes = new String[]{"T", "B", "M", "K", ""};
        String result = "";

        if (amount >= 1L) {
            // Thresholds run from largest to smallest, so the first one not above the amount picks
            // the unit: 2_500_000 with precision 1 gives "2.5M".
            for (int i = 0; i < thresholds.length; ++i) {
                long threshold = thresholds[i];
                if (amount >= threshold) {
                    result = formatScaled(amount, threshold, suffixes[i], precision);
                    // Rounding can push a value up to the next unit: 999_999 with precision 1
                    // first gives "1000.0K", so it is redone with M as "1.0M".
                    if (i > 0 && result.startsWith("1000")) {
                        result = formatScaled(amount, thresholds[i - 1], suffixes[i - 1], precision);
                    }
                    if ("1000K".equals(result)) {
                        result = "1M";
                    }

                    return result;
                }
            }

            return null;
        } else {
            // Zero and negative amounts are not shortened; they come back as plain digits.
            result += amount;
            return result;
        }
    }

    public static String formatShort(long amount) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        String result;
        if (amount >= 1000L && amount < 1000000L) {
            // The #.# pattern keeps at most one decimal for thousands: 1500 gives "1.5K", and
            // 999_999 rounds to "1000K", which is replaced by "1M".
            result = decimalFormat.format((float) amount / 1000.0F) + "K";
            if ("1000K".equals(result)) {
                result = "1M";
            }
        } else if (amount >= 1000000L && amount < 1000000000L) {
            // Millions and billions use integer division and so cut off the remainder: 1_999_999
            // gives "1M".
            result = amount / 1000000L + "M";
        } else if (amount >= 1000000000L) {
            result = amount / 1000000000L + "B";
        } else {
            result = "" + amount;
        }

        return result;
    }

    private static String formatScaled(long amount, long unit, String suffix, int precision) {
        // The precision is placed into the format string, and String.format uses the default
        // locale's decimal separator. A unit of 1 prints the amount itself, so 5 with precision 2
        // gives "5.00".
        return String.format("%." + precision + "f%s", unit > 1L ? (double) amount / (double) unit : (double) amount, suffix);
    }

    public static String formatDate(Date date) {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // callers; a null date gives an empty string.
        return date != null ? new SimpleDateFormat("dd/MM/yyyy").format(date) : "";
    }

    public static String formatTime(Date date) {
        // HH'h'mm prints 24-hour time with a literal h between hours and minutes, such as "09h05".
        return date != null ? new SimpleDateFormat("HH'h'mm").format(date) : "";
    }

    public static String[] splitString(String data, String delimiter) {
        int iv = 0;
        String tmpStr = data;

        // The first pass only counts delimiters. When none is found the method returns null, not a
        // one-element array.
        while (tmpStr.indexOf(delimiter) >= 0) {
            tmpStr = tmpStr.substring(tmpStr.indexOf(delimiter) + 1);
            ++iv;
        }

        if (iv == 0) {
            return null;
        } else {
            String tmpStr2 = data;
            String[] split = new String[iv + 1];

            // The second pass cuts at each delimiter in turn and keeps empty pieces, so "a##b"
            // gives ["a", "", "b"]. The last slot takes whatever follows the final delimiter.
            for (int i = 0; i < iv + 1; ++i) {
                if (i == iv) {
                    split[i] = tmpStr2;
                } else {
                    split[i] = tmpStr2.substring(0, tmpStr2.indexOf(delimiter));
                    tmpStr2 = tmpStr2.substring(tmpStr2.indexOf(delimiter) + 1);
                }

            }

            return split;
        }
    }

    public static int[] parseIntArray(String input) {
        int[] result = null;
        if (input == null || input.length() == 0) {
            return result;
        }

        String[] parts = splitString(input, "#");
        // splitString returns null when the input has no "#", so the whole input is parsed as a
        // single value: "42" gives [42].
        if ((parts == null || parts.length == 0) && input.length() != 0) {
            result = new int[]{Integer.parseInt(input)};
            return result;
        }

        result = new int[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            // Blank pieces keep the default 0, so "3#7##9" gives [3, 7, 0, 9].
            if (parts[i] != null && !parts[i].trim().equals("")) {
                result[i] = Integer.parseInt(parts[i]);
            }
        }

        return result;
    }
}
