/*
 * Computes a circle's area as radius squared, taken in int arithmetic, times 3.14.
 */
package org.cocos2dx.javascript.format;

public class AreaCalculator {
    public static float circleArea(int radius) {
        return radius * radius * 3.14f;
    }
}
