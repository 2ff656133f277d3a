/*
 * Keeps one running int that adjust shifts by a delta and returns; combine and isValid use only
 * their arguments, not that state.
 */
package org.cocos2dx.javascript.calendar;

/**
 * Holds one value that adjust moves.
 */
public class PictureState {
    int value = 0;

    public int adjust(int delta) {
        value += delta;
        return value;
    }

    public int combine(int a, int b) {
        return a + b;
    }

    public boolean isValid(int value) {
        return value >= 0;
    }
}
