/*
 * Checks MTimeUtils: formatTime turns milliseconds into unpadded h:m:s, dropping the hour below
 * one hour, and getYear reads the leading year and returns 0 when there is none.
 */
package com.valrorex.lawyer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MTimeUtilsTest {

    @Test
    public void formatTimeDropsTheHourUnderAnHourAndWritesZeroMinutes() {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, written "1:2:5".
        assertEquals("1:2:5", MTimeUtils.formatTime(3725000));
        assertEquals("1:0:5", MTimeUtils.formatTime(3605000));
        assertEquals("1:5", MTimeUtils.formatTime(65000));
        // 59999 ms truncates to 59 s, and the zero minutes are still written: "0:59".
        assertEquals("0:59", MTimeUtils.formatTime(59999));
    }

    @Test
    public void getYearReadsTheFirstPartAndZeroForNothing() {
        assertEquals(2024, MTimeUtils.getYear("2024-05-01"));
        assertEquals(0, MTimeUtils.getYear(""));
        // An empty part before the first dash gives 0, just as an empty string does.
        assertEquals(0, MTimeUtils.getYear("-05-01"));
    }
}
