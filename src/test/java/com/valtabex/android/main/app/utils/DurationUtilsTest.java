package com.valtabex.android.main.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A call's running time is shown as mm:ss, and as hh:mm:ss from one hour on. */
public class DurationUtilsTest {

    @Test
    public void underAnHourShowsMinutesAndSeconds() {
        assertEquals("00:00", DurationUtils.format(0));
        assertEquals("02:05", DurationUtils.format(125));
        assertEquals("59:59", DurationUtils.format(3599));
    }

    @Test
    public void fromAnHourShowsHoursToo() {
        assertEquals("01:00:00", DurationUtils.format(3600));
        assertEquals("01:02:05", DurationUtils.format(3725));
    }
}
