/*
 * Starts TimingActivity and checks the stopwatch it records and applies, then the shared
 * NumberPool that fillPool grows and computeAverage sums. The second test drives NumberPool alone,
 * through its list, average and size limit.
 */
package org.cocos2dx.javascript.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.cocos2dx.javascript.ActivitiesTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimingActivityTest {
    @Test
    public void timingActivity() {
        ActivitiesTest.create(TimingActivity.class);
        TimingActivity.recordStopwatch();
        TimingActivity.applyStopwatch();
        assertTrue(TimingActivity.stopwatch.stopTime > 0);
        // applyStopwatch leaves the stop time and the date's time equal.
        assertEquals(TimingActivity.stopwatch.stopTime, TimingActivity.stopwatch.date.getTime());
        assertFalse(TimingActivity.readStopwatch().isEmpty());

        int before = NumberPool.values.size();
        // Repeated up to twenty times because one fillPool call may leave the pool's size
        // unchanged.
        for (int i = 0; i < 20 && NumberPool.values.size() == before; i++) TimingActivity.fillPool();
        assertTrue(NumberPool.values.size() > before);
        TimingActivity.computeAverage();
        int sum = 0;
        for (int value : NumberPool.values) sum += value;
        assertEquals(sum, NumberPool.sum);
        // Integer division, so the average is truncated.
        assertEquals(sum / NumberPool.values.size(), NumberPool.average);
    }

    @Test
    public void numberPool() {
        NumberPool.values = new ArrayList<Integer>(Arrays.asList(2, 4, 9));
        // 2+4+9 = 15, and 15/3 = 5.
        NumberPool.computeAverage();
        assertEquals(5, NumberPool.average);

        NumberPool.values.clear();
        // An empty list sets sum to 0 and leaves the previous average of 5 in place.
        NumberPool.computeAverage();
        assertEquals(5, NumberPool.average);
        assertEquals(0, NumberPool.sum);

        // Twelve additions to the emptied list leave only eleven values.
        for (int i = 0; i < 12; i++) NumberPool.addValue(i);
        assertEquals(11, NumberPool.values.size());
    }
}
