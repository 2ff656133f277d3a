/*
 * Two static helpers: a repeated digit sum and a circle area.
 */
package org.cocos2dx.javascript.digits;

public class DigitMath {
    public static int digitRoot(int n) {
        // Sums digits until one remains, for example 9875 → 29 → 11 → 2; inputs below 10,
        // negatives included, come back unchanged.
        while (n >= 10) {
            int sum = 0;
            while (n > 0) {
                sum += n % 10;
                n = n / 10;
            }
            n = sum;
        }
        return n;
    }

    public static float circleArea(int radius) {
        return radius * radius * 3.14f;
    }
}
