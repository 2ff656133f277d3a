/*
 * Converts small ints to Roman numerals greedily from two parallel tables sorted by descending
 * value. Also offers bounds-checked lookups into those tables and two small int helpers.
 */
package org.cocos2dx.javascript.roman;

public class RomanNumerals {
    /**
     * symbols[i] pairs with values[i]. The loop in toRoman relies on this descending order, which
     * includes subtractive pairs such as CM and IV.
     */
    public static String symbols[] = new String[]{"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
    public static int values[] = new int[]{1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};

    public static String toRoman(int number) {
        // Only 0 to 12 pass, since values has 13 entries; 0 yields the empty string.
        if (number < 0 || number >= values.length)
            return "";
        if (number >= symbols.length)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            int value = values[i];
            String symbol = symbols[i];
            while (number >= value) {
                number -= value;
                sb.append(symbol);
            }
            // Returning once the remainder reaches 0 skips scanning the smaller symbols.
            if (number == 0) {
                return sb.toString();
            }
        }
        return sb.toString();
    }

    public static String symbolAt(int i) {
        if (i < 0 || i >= symbols.length)
            return "";
        return symbols[i];
    }

    public static int valueAt(int i) {
        if (i < 0 || i >= values.length)
            return -1;
        return values[i];
    }

    public static int lengthOf(String string) {
        return string.length();
    }

    public static int safeModulo(int left, int right) {
        // Non-positive input returns 6. Otherwise the larger value is taken modulo the smaller, so
        // (17, 5) and (5, 17) both give 2, and equal values give 0.
        if (left <= 0 || right <= 0)
            return 6;
        if (left > right)
            return left % right;
        return right % left;
    }
}
