/*
 * Reads every public field of the main package's R$id class by reflection and checks that this
 * package's R.id has a field of the same name with the same int value. It also checks the field
 * count, so adding or removing an id fails the test.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

/** Numeric ids in the code (such as @OnClick values) must reach the views aapt numbers. */
public class ResourceIdPinningTest {

    @Test
    public void everyPinnedIdKeepsItsNumber() throws Exception {
        Class<?> pinned = Class.forName("com.valtabex.android.main.R$id");
        int count = 0;
        for (Field field : pinned.getFields()) {
            assertEquals(field.getName(), field.getInt(null), R.id.class.getField(field.getName()).getInt(null));
            count++;
        }
        assertEquals(855, count);
    }
}
