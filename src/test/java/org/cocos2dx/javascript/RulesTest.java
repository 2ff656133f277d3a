/*
 * Fixes the results of the pure helper classes for chosen inputs, with no Android runtime.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.calendar.CalendarUtil;
import org.cocos2dx.javascript.digits.DigitMath;
import org.cocos2dx.javascript.format.NumberFormatter;
import org.cocos2dx.javascript.guess.MastermindScorer;
import org.cocos2dx.javascript.roman.RomanNumerals;
import org.junit.Test;

/** The rules that the six activities rest on. */
public class RulesTest {
    @Test
    public void calendarLeapYearsAndDigitCount() {
        // 1896..1905 holds 1896 and 1904 but not 1900, a century year not divisible by 400, so 2;
        // 1996..2001 holds 1996 and 2000.
        assertEquals(2, CalendarUtil.countLeapYears(1896, 1905));
        assertEquals(2, CalendarUtil.countLeapYears(1996, 2001));
        // These ranges must give 0, including a single leap year given as both ends.
        assertEquals(0, CalendarUtil.countLeapYears(999, 1005));
        assertEquals(0, CalendarUtil.countLeapYears(2001, 2005));
        assertEquals(0, CalendarUtil.countLeapYears(1900, 1931));
        assertEquals(0, CalendarUtil.countLeapYears(1904, 1904));
        // Between 120 and 130 only 127 contains a 7; a digit of 10 or a negative start gives 0.
        assertEquals(1, CalendarUtil.countDigitOccurrences(120, 130, 7));
        assertEquals(0, CalendarUtil.countDigitOccurrences(120, 131, 7));
        assertEquals(0, CalendarUtil.countDigitOccurrences(120, 130, 10));
        assertEquals(0, CalendarUtil.countDigitOccurrences(-3, 5, 2));
    }

    @Test
    public void digitRoot() {
        // 9+8+7 = 24, then 2+4 = 6; a negative input comes back unchanged.
        assertEquals(6, DigitMath.digitRoot(987));
        assertEquals(-987, DigitMath.digitRoot(-987));
    }

    @Test
    public void numberFormatter() {
        // Values are cut down to whole ten-thousands, so 25000 gives 2W and -25000 gives -2W,
        // while 9999 stays as it is.
        assertEquals("2W", NumberFormatter.formatWan(25000));
        assertEquals("-2W", NumberFormatter.formatWan(-25000));
        assertEquals("9999", NumberFormatter.formatWan(9999));
        assertEquals("50000", NumberFormatter.formatBigNumber(50000));
        // 50000 stays plain; whole millions and billions take their word.
        assertEquals("5million", NumberFormatter.formatBigNumber(5000000));
        assertEquals("2billion", NumberFormatter.formatBigNumber(2000000000));
        assertEquals("十", NumberFormatter.toChineseNumeral(10));
        assertEquals("四十二", NumberFormatter.toChineseNumeral(42));
        assertEquals("四十", NumberFormatter.toChineseNumeral(40));
        // 0 and 100 give an empty string; only 1 to 99 are written as numerals.
        assertEquals("", NumberFormatter.toChineseNumeral(0));
        assertEquals("", NumberFormatter.toChineseNumeral(100));
    }

    @Test
    public void mastermindScoresLongDigitStrings() {
        // Twenty digits, more than a long holds. Twelve positions match, and the eight leftover
        // digits on each side are the same set, so 8B.
        assertEquals("12A8B", MastermindScorer.score("12345678901234567890", "12345098765432167890"));
    }

    @Test
    public void romanNumerals() {
        assertEquals("IV", RomanNumerals.toRoman(4));
        assertEquals("IX", RomanNumerals.toRoman(9));
        assertEquals("XII", RomanNumerals.toRoman(12));
        // Only 1 to 12 are converted; 13 gives an empty string, as does symbolAt(13), and
        // valueAt(-1) gives -1.
        assertEquals("", RomanNumerals.toRoman(13));
        assertEquals("", RomanNumerals.symbolAt(13));
        assertEquals(-1, RomanNumerals.valueAt(-1));
        // These three pairs fix safeModulo's results as shown, including the argument order.
        assertEquals(1, RomanNumerals.safeModulo(10, 3));
        assertEquals(1, RomanNumerals.safeModulo(3, 10));
        assertEquals(6, RomanNumerals.safeModulo(0, 3));
    }
}
