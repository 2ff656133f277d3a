/*
 * Counts over short half-open int ranges and returns 0 for any input outside the accepted bounds.
 */
package org.cocos2dx.javascript.calendar;

public class CalendarUtil {
    /**
     * Accepts start in 1000..2000, an end above start and a span of at most 30, then counts leap
     * years in [start, end); for example, 1896 to 1905 counts 1896 and 1904 but not 1900, giving
     * 2.
     */
    public static int countLeapYears(int start, int end) {
        int count = 0;
        if (start < 1000 || start > 2000)
            return count;
        if (start >= end)
            return 0;
        if (end - start > 30)
            return 0;
        while (start < end) {
            if ((start % 4 == 0 && start % 100 != 0) || (start % 400 == 0))
                count++;
            start++;
        }
        return count;
    }

    /**
     * Counts numbers in [n, m) whose last digit equals digit, over a span of at most 10; for
     * example, 3 to 13 with digit 7 matches only 7, giving 1.
     */
    public static int countDigitOccurrences(int n, int m, int digit) {
        int count = 0;
        if (digit < 0 || digit > 9)
            return count;
        if (n < 0 || m < 0)
            return count;
        if (n >= m)
            return 0;
        if (m - n > 10)
            return 0;
        while (n < m) {
            if (n % 10 == digit)
                count++;
            n++;
        }
        return count;
    }
}
