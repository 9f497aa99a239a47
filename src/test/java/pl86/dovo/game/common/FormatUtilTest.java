/*
 * Pins two FormatUtil rules: dots group every three digits with the minus sign kept, and 999,999
 * in compact form with two decimals reads as one million.
 */
package pl86.dovo.game.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilTest {
    @Test
    public void groupsThousandsWithDots() {
        assertEquals("1.234.567", FormatUtil.formatGrouped(1234567));
        assertEquals("-1.000", FormatUtil.formatGrouped(-1000));
    }

    @Test
    public void compactAmountJustUnderAMillionReadsAsAMillion() {
        assertEquals(String.format("%.2fM", 1.0), FormatUtil.formatCompact(999999, 2));
    }
}
