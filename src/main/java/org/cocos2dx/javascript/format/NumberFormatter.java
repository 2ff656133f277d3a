/*
 * Turns ints into short display strings: whole ten-thousands with a W suffix, whole millions or
 * billions, or a numeral built from the decade and unit tables for 1 to 99.
 */
package org.cocos2dx.javascript.format;

public class NumberFormatter {
    public static String formatWan(int number) {
        // Integer division drops the remainder, so 25000 gives "2W" and -25000 gives "-2W"; values
        // from -9999 to 9999 print as they are.
        if (number >= 10000) {
            return (number / 10000) + "W";
        } else if (number <= -10000) {
            number = number * -1;
            int integral = number / 10000;
            return "-" + integral + "W";
        }

        return number + "";
    }

    public static String formatBigNumber(int number) {
        String result = number + "";
        // Above 999999999 divides by 10^9, and above 999999 by 10^6, e.g. 5000000 → "5million".
        if (number > 999999999) {
            result = (number / 1000000000) + "billion";
        } else if (number > 999999) {
            result = (number / 1000000) + "million";
        }

        return result;
    }

    public static String toChineseNumeral(int number) {
        String result = "";

        // Only 1 to 99 are converted; anything else yields the empty string.
        if (number <= 0 || number >= 100) {
            return result;
        }

        final String[] decades = {"十", "二十", "三十", "四十", "五十", "六十", "七十", "八十", "九十"};
        final String[] digits = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

        int ten = number / 10;
        int unit = number % 10;

        if (ten > 0) {
            // decades start at ten, so the index is shifted by one
            result += decades[ten - 1];
        }

        // digits[0] is empty, so multiples of ten end with the decade alone, while 1 to 9 have no
        // decade part.
        result += digits[unit];

        return result;
    }
}
