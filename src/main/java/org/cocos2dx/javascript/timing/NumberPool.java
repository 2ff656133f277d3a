/*
 * Keeps one list of integers in static fields shared by every instance, with sum and average
 * derived from it on demand. Creating an instance replaces the list with a random one.
 * computeAverage refreshes sum before dividing, and addValue caps how far the list grows.
 */
package org.cocos2dx.javascript.timing;

import java.util.ArrayList;
import java.util.List;

public class NumberPool {
    public static List<Integer> values;
    public static int sum;
    public static int average;
    public static int baseline;

    NumberPool() {
        values = new ArrayList<Integer>();
        // refill discards the list just created and builds a new one holding 0 to 9 values, each
        // in 0..19.
        refill();
    }

    public static void computeAverage() {
        ensureList();
        if (values == null)
            return;
        int count = values.size();
        computeSum();
        // An empty list sets sum to 0 and leaves average as it was; otherwise integer division
        // applies, so a sum of 17 over 4 values gives 4.
        if (count <= 0)
            return;
        average = sum / count;
    }

    public static void computeSum() {
        ensureList();
        if (values == null)
            return;
        int current = 0;
        for (int index = 0; index < values.size(); index++) {
            current += values.get(index);
        }
        sum = current;
    }

    public static void refill() {
        if (values != null) {
            values.clear();
            values = null;
        }
        ensureList();
        int extra = (int) (Math.random() * 10.0);
        if (values == null)
            return;
        for (int index = 0; index < extra; index++) {
            values.add((int) (Math.random() * 20.0));
        }
    }

    public static void ensureList() {
        if (values == null) {
            values = new ArrayList<Integer>();
        }
    }

    public static void addValue(int value) {
        if (values == null) {
            ensureList();
        }
        if (values == null)
            return;
        // The check runs before adding, so the list can reach 11 entries: size 10 accepts a value,
        // size 11 rejects it.
        if (values.size() > 10)
            return;
        values.add(value);
    }
}
