package com.valtabex.android.main.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Call history times are shown to the minute, in the device's time zone. */
public class TimeUtilsTest {

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void formatsMillisToTheMinuteInTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2021-03-04 05:06", TimeUtils.formatTime(1614834367000L));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        assertEquals("2021-03-04 08:06", TimeUtils.formatTime(1614834367000L));
    }
}
